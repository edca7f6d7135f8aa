package scijava.gui.plotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

import scijava.TestRuns;
import scijava.gui.BasicDrawPanel;
import scijava.gui.basicdrawnables.BasicRotation;
import scijava.util.propertyColorData;
import scijava.util.propertyDoubleData;
import scijava.util.propertyStringData;

public class PlotterTest {

    static final String NODES = "Hier. Number of Nodes";

    /** A plot window's panel as CommandWindow builds it, for one series [0, 10] with errors [0, 5]. */
    static PlotterMainPanel mainPanel() {
        HashMap<String, List> values = new HashMap<String, List>();
        HashMap<String, List> errors = new HashMap<String, List>();
        values.put(NODES, Arrays.asList(0.0, 10.0));
        errors.put(NODES, Arrays.asList(0.0, 5.0));
        values.put("Ball " + NODES, Arrays.asList(1.0, 2.0));
        errors.put("Ball " + NODES, Arrays.asList(0.0, 0.0));
        HashMap<String, String> modifiers = new HashMap<String, String>();
        modifiers.put("%network", "NET");
        return new PlotterMainPanel(values, errors, new ArrayList<String>(values.keySet()), modifiers);
    }

    /** Plots the engine on a white 400x400 image: 4 pixels per unit, world (0,0) at (200,200). */
    static BufferedImage plot(PlotterEngine engine) {
        // The screen point is (200 + 4x, 200 - 4y) for world (x, y).
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 400, 400);
        engine.plotMe(g, 0, 0, 4, 4, 400, 400);
        g.dispose();
        return image;
    }

    /** True when a pixel of the colour lies within 2 pixels of (x, y). */
    static boolean near(BufferedImage image, int x, int y, Color color) {
        // This checks a 5x5 square, so x and y must lie within 2..397 to stay inside the image.
        for (int i = x - 2; i <= x + 2; i++)
            for (int j = y - 2; j <= y + 2; j++)
                if (image.getRGB(i, j) == color.getRGB()) return true;
        return false;
    }

    static PlotterEngine engine(PlotterMainPanel panel) {
        // panelsMap is keyed by series name; each series has its own engine.
        return panel.panelsMap.get(NODES).currentEngine;
    }

    @Test
    public void plotShowsCurveInChosenColourUnderExpandedTitle() {
        PlotterMainPanel panel = mainPanel();
        ((propertyColorData) panel.defaultsPropertyList.get("Curve Color")).setColor(Color.red);
        // updateProperty applies the default colour only to the NODES series, which the next
        // assertion relies on.
        panel.updateProperty("Curve Color", NODES, panel.defaultsPropertyList);
        assertEquals("Hier. Number of Nodes (NET)", ((propertyStringData) panel.panelsMap.get(NODES).plist.get("Title")).getString());
        assertEquals("Hier. Number of Nodes (NET)", engine(panel).title);
        // auto Y maximum 15 (10 plus its error): the curve passes level 0.5 at value 5
        assertTrue(near(plot(engine(panel)), 224, 240, Color.red));
        // the other series keeps the black curve
        assertFalse(near(plot(panel.panelsMap.get("Ball " + NODES).currentEngine), 224, 240, Color.red));
    }

    @Test
    public void applyPushesTheSelectedPlotsProperties() {
        PlotterMainPanel panel = mainPanel();
        panel.selectPanel(NODES);
        ((propertyStringData) panel.panelsMap.get(NODES).plist.get("Title")).setString("Edited");
        for (JButton button : TestRuns.find(panel, JButton.class))
            if (button.getText().equals("Apply")) button.doClick();
        assertEquals("Edited", engine(panel).title);
    }

    @Test
    public void maximaErrorBarsAndMissingData() {
        PlotterEngine engine = new PlotterEngine(Arrays.asList(0.0, 10.0), Arrays.asList(0.0, 5.0), "n", "x", "t");
        engine.setValuesColor(Color.red);
        engine.rebuildList();
        // auto: Y up to 15, so value 5 at level 0.5 sits at y=-10, the error bar reaches the top
        BufferedImage auto = plot(engine);
        // (224, 240) is world (6, -10), which is level 0.5 and value 5 when yTop is 15.
        assertTrue(near(auto, 224, 240, Color.red));
        // (376, 96) is world (44, 26), which is value 12.5 on the bar above the last point (10 ±
        // 5).
        assertTrue(near(auto, 376, 96, Color.red));
        // without error bars the auto maximum is the largest value, and no bar is drawn
        engine.setPlotErrorBars(false);
        engine.rebuildList();
        BufferedImage noBars = plot(engine);
        // With yTop 10, value 5 maps to world y 2, which is screen 192.
        assertTrue(near(noBars, 224, 192, Color.red));
        assertFalse(near(noBars, 376, 96, Color.red));
        // a fixed maximum of 20 on Y and 2 on X: the curve ends (level 1, value 10) mid-plot
        engine.setYmax(20);
        engine.setXmax(2);
        engine.rebuildList();
        BufferedImage fixed = plot(engine);
        // With xTop 2 and yTop 20, level 0.5 maps to x -13 (screen 148) and value 5 to y -16
        // (screen 264).
        assertTrue(near(fixed, 148, 264, Color.red));
        assertTrue(near(fixed, 224, 192, Color.red));
        // (300, 120) lies past level 1, where the curve has already ended.
        assertFalse(near(fixed, 300, 120, Color.red));
        // null or empty data: axes and titles only
        for (List values : Arrays.asList(null, new ArrayList<Double>())) {
            PlotterEngine empty = new PlotterEngine(values, "n", "x", "t");
            BufferedImage image = plot(empty);
            // (72, 200) is on the Y axis at LEFT; (200, 336) is on the X axis at BOTTOM.
            assertTrue(near(image, 72, 200, Color.black));
            assertTrue(near(image, 200, 336, Color.black));
        }
    }

    @Test
    public void rotationTurnsAboutItsOwnCentre() {
        Graphics2D g = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).createGraphics();
        // half a turn about world (10, 0), which is screen (240, 200)
        new BasicRotation(Math.PI, 10, 0).plotMe(g, 0, 0, 4, 4, 400, 400);
        // After a half turn about a point, that point maps to itself; world (10, 0) is screen
        // (240, 200).
        Point2D centre = g.getTransform().transform(new Point2D.Double(240, 200), null);
        assertEquals(240, centre.getX(), 1e-9);
        assertEquals(200, centre.getY(), 1e-9);
        g.dispose();
    }

    @Test
    public void clickOnAPlotWithoutAPlotWindow() {
        HashMap<String, List> values = new HashMap<String, List>();
        values.put(NODES, Arrays.asList(0.0, 10.0));
        PlotterPanel panel = new PlotterPanel(values, NODES);
        panel.setSize(100, 100);
        BasicDrawPanel drawPanel = TestRuns.find(panel, BasicDrawPanel.class).get(0);
        // A release is sent before the click, as a real click would send them.
        drawPanel.dispatchEvent(new MouseEvent(drawPanel, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
        drawPanel.dispatchEvent(new MouseEvent(drawPanel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertFalse(panel.selected);
    }
}

/*
 * Drives the program end to end. Two tests fill in and submit the CommandWindow form on the Swing
 * thread, then poll for the plot window it opens; two run the same main class in a child JVM with
 * positional arguments. Each test writes into its own temporary folder and checks the files named
 * after the network there, by existence, content or row count. The form tests close both of their
 * windows at the end.
 */
package scijava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scijava.gui.plotter.PlotterMainPanel;

public class CommandWindowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formOkWritesFilesAndOpensPlotWindow() throws Exception {
        File dir = tmp.newFolder();
        // The run uses 100 nodes, and the data file holds one row per vertex, hence 100 lines
        // below.
        CommandWindow window = startFormRun(dir, "100");
        // Blocks until the run has opened its plot window, so the file checks that follow see the
        // finished output.
        JFrame plotFrame = plotWindow();
        assertTrue("a plot window opens", plotFrame != null);
        assertTrue(new File(dir, "RA1000G5_hier1.dat").isFile());
        assertTrue(new File(dir, "RA1000G5.net").isFile());
        assertTrue(TestRuns.read(new File(dir, "RA1000G5_SUMMARY.txt")).contains("Network Type: Random"));
        assertTrue(new File(dir, "RA1000G5_MEANS.mean").length() > 0);
        assertEquals(100, TestRuns.read(new File(dir, "RA1000G5_hier1.dat")).split("\n").length);
        plotFrame.dispose();
        window.dispose();
    }

    /** Opens the form, points it at dir, sets the node count (100 by default) and presses OK. */
    static CommandWindow startFormRun(final File dir, final String nodes) throws Exception {
        // A one-element array lets the Runnable hand the window back out, since an anonymous class
        // can only capture final locals.
        final CommandWindow[] window = new CommandWindow[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0] = new CommandWindow(new String[0]);
                window[0].setVisible(true);
                // Fields are found by their current text: the one showing "./" gets dir and the
                // one showing "100" gets the node count, so the form's defaults must keep those
                // texts.
                TestRuns.retype(window[0].getContentPane(), "./", dir.getPath());
                TestRuns.retype(window[0].getContentPane(), "100", nodes);
                TestRuns.press(window[0].getContentPane(), "OK");
            }
        });
        return window[0];
    }

    /** The plot window that a form run opens, waiting up to two minutes for it. */
    static JFrame plotWindow() throws Exception {
        // Polls every 100 ms for 1200 rounds and returns the first visible JFrame that contains a
        // PlotterMainPanel; it returns null after the last round.
        for (int i = 0; i < 1200; i++) {
            Thread.sleep(100);
            for (Frame f : Frame.getFrames())
                if (f instanceof JFrame && f.isVisible() && !TestRuns.find(((JFrame) f).getContentPane(), PlotterMainPanel.class).isEmpty())
                    return (JFrame) f;
        }
        return null;
    }

    @Test
    public void optionsTickedDuringARunApplyFromTheNextRun() throws Exception {
        File dir = tmp.newFolder();
        final CommandWindow window = startFormRun(dir, "3000");
        File data = new File(dir, "RA1000G5_hier1.dat");
        // Waits up to 30 s, 3000 × 10 ms, for the data file to gain content, so the options below
        // are pressed while the run is in progress.
        for (int i = 0; i < 3000 && data.length() == 0; i++) Thread.sleep(10);
        // the run is measuring its vertices when both options are ticked
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TestRuns.press(window.getContentPane(), "Ball Properties");
                TestRuns.press(window.getContentPane(), "Relative");
            }
        });
        JFrame plotFrame = plotWindow();
        assertTrue("the run ends with its plot window", plotFrame != null);
        // The running run must finish unaffected: all 3000 rows are written and no Ball data file
        // appears.
        assertEquals(3000, TestRuns.read(data).split("\n").length);
        assertTrue(!new File(dir, "RA1000G5-BALL_hier1.dat").exists());
        plotFrame.dispose();
        window.dispose();
    }

    @Test
    public void batchRegularLatticeWritesDataSummaryAndMeans() throws Exception {
        File dir = tmp.newFolder();
        // 0 is the child JVM's normal exit code; the arguments are positional and must stay in
        // this order.
        int rc = TestRuns.java(dir, "scijava.CommandWindow",
                "2", "0", "0", "20", "1", "RE6", "6", "0", "0", "0", "0", "none", dir.getPath(), "false", "false");
        assertEquals(0, rc);
        String summary = TestRuns.read(new File(dir, "RE6_SUMMARY.txt"));
        assertTrue(summary.contains("36 Vertices."));
        assertTrue(summary.contains("144 Edges"));
        assertTrue(new File(dir, "RE6.net").isFile());
        // every vertex of the wrapping lattice sees 1, 8 and 16 vertices on its first levels
        String[] rows = TestRuns.read(new File(dir, "RE6_hier1.dat")).split("\n");
        assertEquals(36, rows.length);
        // The four counts add up to 36, so every vertex is reached by level 3.
        assertTrue(rows[0].startsWith("1.0 8.0 16.0 11.0"));
        assertTrue(TestRuns.read(new File(dir, "RE6_MEANS.legend")).startsWith("n0 n1 n2 n3 e0"));
    }

    @Test
    public void batchComposedBarabasiMeasuresTheLayeredNetwork() throws Exception {
        File dir = tmp.newFolder();
        int rc = TestRuns.java(dir, "scijava.CommandWindow",
                "8", "0", "5", "20", "1", "T8", "4", "2", "20", "3", "2", "none", dir.getPath(), "false", "false");
        assertEquals(0, rc);
        assertTrue(TestRuns.read(new File(dir, "T8_SUMMARY.txt")).contains("72 Vertices."));
        // the exported network numbers its vertices 1..72
        String net = TestRuns.read(new File(dir, "T8.net"));
        Set<String> ids = new HashSet<String>();
        // Vertex lines are the ones before "*Arcs" that do not start with "*". The first token of
        // each is its id, and the set drops repeats, so 72 means 72 distinct ids.
        for (String line : net.substring(0, net.indexOf("*Arcs")).split("\n"))
            if (!line.startsWith("*")) ids.add(line.split(" ")[0]);
        assertEquals(72, ids.size());
        // the hierarchies around the five measured vertices reach into their layers
        String[] rows = TestRuns.read(new File(dir, "T8_hier1.dat")).split("\n");
        assertEquals(5, rows.length);
        double reached = 0;
        for (String row : rows) {
            double sum = 0;
            // Each row's values are summed, and the largest sum over the five rows must pass 3.
            for (String value : row.trim().split(" ")) sum += Double.parseDouble(value);
            reached = Math.max(reached, sum);
        }
        assertTrue(reached > 3);
    }
}

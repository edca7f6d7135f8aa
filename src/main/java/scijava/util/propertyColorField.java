/*
 * Shows a Color property as a clickable swatch whose background is the current color.
 * setPropertyData loads the color and description from a propertyColorData. A click opens a
 * ColorPickerDialog seeded with that color, and fireChangedField paints the result, stores it
 * through setColor and then has the base class raise a property change on the registered editor.
 * setEnabled gates the dialog through chooseEnable.
 */
package scijava.util;

import com.bric.colorpicker.ColorPickerDialog;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

/**
 * Container class for displaying a propertyColorData in a propertyEditor. It contains a Color postage-stamp which pops up a color-chooser window.
 * The propertyColorData is broadcasted to the above-located propertyEditor.
 * 
 */
public class propertyColorField extends propertyField
{

    public propertyColorField()
    {
        super ();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        ColorPanel = new JPanel();
        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255)));
        ColorPanel.setBackground(new Color(255, 255, 255));
        ColorPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        ColorPanel.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked( MouseEvent evt )
            {
                ColorPanelMouseClicked(evt);
            }
        });
        GroupLayout ColorPanelLayout = new GroupLayout(ColorPanel);
        ColorPanel.setLayout(ColorPanelLayout);
        // The swatch has no children, so these empty gaps only give it a preferred size of 92 by
        // 14 that can shrink to 0 or grow without limit.
        ColorPanelLayout.setHorizontalGroup(ColorPanelLayout.createParallelGroup(GroupLayout.LEADING).add(0, 92, Short.MAX_VALUE));
        ColorPanelLayout.setVerticalGroup(ColorPanelLayout.createParallelGroup(GroupLayout.LEADING).add(0, 14, Short.MAX_VALUE));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(ColorPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(ColorPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    private void ColorPanelMouseClicked( MouseEvent evt )
    {
        Color c = null;
        if (chooseEnable)
        {
            try
            {
                // The editor set by registerEditor is used to find the dialog's owner frame. Any
                // exception from the dialog is swallowed and leaves c null.
                c = ColorPickerDialog.showDialog(JOptionPane.getFrameForComponent(parentEditor), selColor, true);
            } catch (Exception e)
            {
            }
            // A null result keeps the old color, yet fireChangedField below still runs, so the
            // editor is notified even when nothing changed.
            if (c != null) selColor = c;

            fireChangedField(this);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel ColorPanel;
    // End of variables declaration//GEN-END:variables
    protected Color selColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    /**
     * Package-private flag checked on every click; while false, clicks do nothing.
     */
    boolean chooseEnable = true;

    @Override
    public void setEnabled( boolean enabled )
    {
        chooseEnable = enabled;
        ColorPanel.setEnabled(enabled);
    }

    @Override
    public propertyData getPropertyData()
    {
        return propdata;
    }

    @Override
	public void setPropertyData( propertyData propdata )
    {
        this.propdata = (propertyColorData) propdata;

        selColor = this.propdata.getColor();
        ColorPanel.setBackground(selColor);
        ColorPanel.setToolTipText(this.propdata.getDescription());
    }

    @Override
    public void fireChangedField( propertyField caller )
    {
        ColorPanel.setBackground(selColor);
        // setColor calls back into setPropertyData, which reloads selColor and the background from
        // the same color.
        propdata.setColor(selColor);
        super.fireChangedField(caller);
    }

    private propertyColorData propdata;
}

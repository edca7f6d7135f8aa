package scijava.util;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

/**
 * Container class for displaying a propertyData in a propertyEditor. Its sole purpose is to hold together the data field
 * and its corresponding propertyData element. Its class is overwritten by subsequent Fields which
 * can hold various types of data and are used for display.
 * The propertyData is broadcasted to the above-located propertyEditor for data synchronization.
 * It holds within its fireChangedField the propertyChange exciter, which signalizes every time if its property value is changed.
 * 
 */
public class propertyField extends JPanel
{

    /**
     * Package-private; only propertyEditor sets the parent, from realign.
     */
    void registerEditor( propertyEditor parentEditor )
    {
        this.parentEditor = parentEditor;
    }

    void unRegisterEditor()
    {
        parentEditor = null;
    }

    /**
     * Creates new form propertyField
     */
    public propertyField()
    {
        super ();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(10, 22));
        setPreferredSize(new Dimension(100, 22));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(0, 100, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(0, 22, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    public propertyData getPropertyData()
    {
        return propdata;
    }

    public void setPropertyData( propertyData propdata )
    {
        this.propdata = propdata;
    }

    /**
     * Fires on this editor with the property name and false to true; old and new differ, so Swing
     * always delivers the event, and listeners must read the value from the data object.
     */
    public void fireChangedField( propertyField caller )
    {
        // Nothing is fired until the field has been placed in an editor.
        if (parentEditor != null) parentEditor.firePropertyChange(getPropertyData().getName(), false, true);
    }

    protected propertyEditor parentEditor = null;
    private propertyData propdata;
}

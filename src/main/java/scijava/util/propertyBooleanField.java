/*
 * Shows a boolean property as a check box and writes user changes back. setPropertyData copies the
 * value and description from a propertyBooleanData into the box. A click calls fireChangedField,
 * which stores the box state through setBoolean and then lets the base class raise a property
 * change on the registered editor.
 */
package scijava.util;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

import org.jdesktop.layout.GroupLayout;

/**
 * Container class for displaying a propertyBooleanData in a propertyEditor. It contains a JCheckBox.
 * The propertyBooleanData is broadcasted to the above-located propertyEditor.
 * 
 */
public class propertyBooleanField extends propertyField
{

    public propertyBooleanField()
    {
        super ();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        checkBox = new JCheckBox();
        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255)));
        checkBox.setBackground(new Color(255, 255, 255));
        checkBox.setBorder(null);
        checkBox.setMargin(new Insets(0, 0, 0, 0));
        checkBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt )
            {
                checkBoxActionPerformed(evt);
            }
        });
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(checkBox, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(checkBox, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    private void checkBoxActionPerformed( ActionEvent evt )
    {
        fireChangedField(this);
    }

    /**
     * Overridden because setPropertyData below never sets the base class's private reference, and
     * the inherited fireChangedField reads the property name through this getter.
     */
    @Override
    public propertyData getPropertyData()
    {
        return propdata;
    }

    @Override
    public void setEnabled( boolean enabled )
    {
        // Only the check box is toggled; the surrounding panel keeps its own enabled state.
        checkBox.setEnabled(enabled);
    }

    @Override
	public void setPropertyData( propertyData propdata )
    {
        // Any other propertyData subtype throws ClassCastException here.
        this.propdata = (propertyBooleanData) propdata;

        checkBox.setSelected(this.propdata.getBoolean());
        checkBox.setToolTipText(this.propdata.getDescription());
    }

    @Override
    public void fireChangedField( propertyField caller )
    {
        // setBoolean pushes the data back through setPropertyData, which calls setSelected with
        // the same state. setSelected fires no action event, so this does not recurse.
        propdata.setBoolean(checkBox.isSelected());
        super.fireChangedField(caller);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox checkBox;
    // End of variables declaration//GEN-END:variables
    private propertyBooleanData propdata;
}

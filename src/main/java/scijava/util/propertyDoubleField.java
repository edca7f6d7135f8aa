/*
 * Edits a double property in a borderless text field. setPropertyData writes the stored value as
 * text. Pressing Enter or moving focus away calls fireChangedField, which parses the text into the
 * propertyDoubleData and then has the base class raise a property change on the registered editor.
 */
package scijava.util;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;

/**
 * Container class for displaying a propertyDoubleData in a propertyEditor. It contains a JTextField in which
 * number values can be entered. If return is pressed or the focus is switched to another Field, the value
 * is broadcasted to the above-located propertyEditor.
 * 
 */
public class propertyDoubleField extends propertyField
{

    public propertyDoubleField()
    {
        super ();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        textField = new JTextField();
        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255)));
        textField.setBorder(null);
        textField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost( FocusEvent evt )
            {
                textfocuslost(evt);
            }
        });
        textField.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyTyped( KeyEvent evt )
            {
                textEnterkeytyped(evt);
            }
        });
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(textField, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(textField, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    private void textEnterkeytyped( KeyEvent evt )
    {
        char key = evt.getKeyChar();

        // keyTyped reports Enter as the newline character, which equals VK_ENTER. Pressing Enter
        // and then leaving the field therefore commits twice.
        if (key == KeyEvent.VK_ENTER)
        {
            fireChangedField(this);
        }

    }

    private void textfocuslost( FocusEvent evt )
    {
        fireChangedField(this);
    }

    @Override
    public void setEnabled( boolean enabled )
    {
        // Only the text field is toggled, not this panel.
        textField.setEnabled(enabled);
    }

    @Override
    public propertyData getPropertyData()
    {
        return propdata;
    }

    @Override
	public void setPropertyData( propertyData propdata )
    {
        this.propdata = (propertyDoubleData) propdata;

        textField.setText(Double.toString(this.propdata.getDouble()));
        textField.setToolTipText(this.propdata.getDescription());
    }

    @Override
    public void fireChangedField( propertyField caller )
    {
        try
        {
            // On success, setDouble rewrites the text in canonical form through setPropertyData,
            // so typing 3 leaves 3.0 in the field.
            propdata.setDouble(Double.parseDouble(textField.getText()));
        } catch (Exception e)
        {
            // Unparsable text such as abc is replaced by the last stored value, for example 2.5,
            // and the stored value stays unchanged.
            textField.setText(Double.toString(propdata.getDouble()));
        }
        // The editor is notified whether or not parsing succeeded or the value changed.
        super.fireChangedField(caller);
    }

    private JTextField textField;
    private propertyDoubleData propdata;
}

/*
 * Edits an integer property through a single bordered text field bound to a propertyIntData.
 * setPropertyData must be called first, since every commit reads and writes the bound data.
 * Pressing Enter or moving focus away commits the edit. A commit parses the text into the data, or
 * puts the stored value back into the field if parsing fails, and then hands the event to the
 * superclass.
 */
package scijava.util;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;

import javax.swing.JTextField;

public class propertyIntField extends propertyField
{
    private JTextField textField;
    /**
     * Bound data, held as propertyIntData because of the cast in setPropertyData; null until
     * setPropertyData runs.
     */
    private propertyIntData propdata;

    /** Creates new form propertyIntField */
    public propertyIntField()
    {
        initComponents ();
    }

    /**
     * Only the inner text field is enabled or disabled; the surrounding panel is left as it is.
     */
    public void setEnabled (boolean enabled)
    {
        textField.setEnabled (enabled);
    }

    private void initComponents ()
    {//GEN-BEGIN:initComponents
        textField = new JTextField ();
        this.setBorder (javax.swing.BorderFactory.createLineBorder (new Color (204, 204, 255)));
        textField.setBorder (null);
        textField.addFocusListener (new FocusAdapter ()
        {
            public void focusLost (java.awt.event.FocusEvent evt)
            {
                textfocuslost (evt);
            }
        }
        );
        textField.addKeyListener (new KeyAdapter ()
        {
            public void keyTyped (java.awt.event.KeyEvent evt)
            {
                textEnterkeytyped (evt);
            }
        }
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout (this);
        this.setLayout (layout);
        layout.setHorizontalGroup (
            layout.createParallelGroup (org.jdesktop.layout.GroupLayout.LEADING) .add (textField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE));
        layout.setVerticalGroup (
            layout.createParallelGroup (org.jdesktop.layout.GroupLayout.LEADING) .add (textField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE));
    }//GEN-END:initComponents


    private void textEnterkeytyped (java.awt.event.KeyEvent evt)
    {
        // keyTyped reports Enter as the '\n' character, so only Enter commits here; other keys
        // just edit the text.
        if (evt.getKeyChar () == '\n')
            fireChangedField (this);
    }

    private void textfocuslost (java.awt.event.FocusEvent evt)
    {
        fireChangedField (this);
    }

    public propertyData getPropertyData ()
    {
        return propdata;
    }

    public void setPropertyData (propertyData propdata)
    {
        // Throws ClassCastException if given any data that is not a propertyIntData.
        this.propdata = (propertyIntData) propdata;
        textField.setText (Integer.toString (this.propdata.getInt ()));
        textField.setToolTipText (this.propdata.getDescription ());
    }

    public void fireChangedField (propertyField caller)
    {

        try {
            // Text that parseInt rejects throws, and the old value is written back. For example,
            // if the data holds 7 and the user types "12a", " 5" (parseInt does not trim) or
            // "3000000000" (beyond int range), the field shows "7" again.
            propdata.setInt (Integer.parseInt (textField.getText ()));
        } catch (Exception e)   {
            textField.setText (Integer.toString (propdata.getInt ()));
        }

        // The superclass is notified whether or not the parse succeeded.
        super.fireChangedField (caller);

    }
}

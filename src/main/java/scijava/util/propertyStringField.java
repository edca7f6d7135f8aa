/*
 * Edits a string property through a bordered text field bound to a propertyStringData. Pressing
 * Enter or moving focus away copies the text into the data with setString. setString calls
 * setPropertyData on the data's own editor, which rewrites the field with the same string, and the
 * superclass is then notified. setPropertyData must be called before any commit.
 */
package scijava.util;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;

import javax.swing.JTextField;

public class propertyStringField extends propertyField
{
    private JTextField textField;
    private propertyStringData propdata;

    /** Creates new form propertyStringField */
    public propertyStringField()
    {
        initComponents ();
    }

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
                textEnterTyped (evt);
            }
        }
        );
        // The handler is empty, so caret movement and typing store nothing; only Enter or focus
        // loss commit.
        textField.addCaretListener (new javax.swing.event.CaretListener ()
        {
            public void caretUpdate (javax.swing.event.CaretEvent evt)
            {
                TextChanged (evt);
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


    private void textEnterTyped (java.awt.event.KeyEvent evt)
    {
        // keyTyped reports Enter as '\n', which is the only key that commits.
        if (evt.getKeyChar () == '\n')
            fireChangedField (this);
    }

    private void textfocuslost (java.awt.event.FocusEvent evt)
    {
        fireChangedField (this);
    }
    private void TextChanged (javax.swing.event.CaretEvent evt)
    {
    }

    public propertyData getPropertyData ()
    {
        return propdata;
    }

    public void setPropertyData (propertyData propdata)
    {
        // Throws ClassCastException for data that is not a propertyStringData.
        this.propdata = (propertyStringData) propdata;
        textField.setText (this.propdata.getString ());
        textField.setToolTipText (this.propdata.getDescription ());
    }

    public void fireChangedField (propertyField caller)
    {

        // Any text is accepted as is, including an empty string. setString writes the text back
        // through setPropertyData, and setText does not fire key or focus events, so no further
        // commit starts.
        propdata.setString (textField.getText ());

        super.fireChangedField (caller);
    }
}

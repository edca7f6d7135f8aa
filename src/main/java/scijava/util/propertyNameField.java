/*
 * Displays a name as read-only text inside a white panel with a light line border. The text is set
 * through the constructor or setNametext and read back with getNametext. No listeners are
 * attached, so the component only shows the name.
 */
package scijava.util;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class propertyNameField extends JPanel
{
    private JTextField textField;

    /** Creates new form propertyNameField */
    public propertyNameField()
    {
        initComponents ();
    }

    public propertyNameField(String xname)
    {
        initComponents ();
        textField.setText(xname);
    }

    public void setNametext(String xname)
    {
        textField.setText(xname);
    }

    public String getNametext()
    {
        return textField.getText();
    }
    /**
     * Only the inner text field is enabled or disabled, not the panel.
     */
    public void setEnabled (boolean enabled)
    {
        textField.setEnabled (enabled);
    }

    private void initComponents ()
    {//GEN-BEGIN:initComponents
        textField = new JTextField ();
        this.setBackground (new Color (255, 255, 255));
        this.setBorder (javax.swing.BorderFactory.createLineBorder (new Color (204, 204, 255)));
        this.setMinimumSize (new java.awt.Dimension (10, 22));
        // The one-pixel line border adds 2 to each dimension, so the text field's 98 by 20
        // preferred size plus the border gives this 100 by 22.
        this.setPreferredSize (new java.awt.Dimension (100, 22));
        // Not editable, so the text changes only through the constructor or setNametext.
        textField.setEditable (false);
        textField.setBorder (null);
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout (this);
        this.setLayout (layout);
        layout.setHorizontalGroup (
            layout.createParallelGroup (org.jdesktop.layout.GroupLayout.LEADING) .add (textField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE) );
        layout.setVerticalGroup (
            layout.createParallelGroup (org.jdesktop.layout.GroupLayout.LEADING) .add (textField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE) );
    }//GEN-END:initComponents

}

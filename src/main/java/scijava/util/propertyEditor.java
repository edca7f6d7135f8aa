/*
 * Shows the entries of a propertyList as a two-column property sheet: names on the left and each
 * entry's own editing field on the right, in a split pane inside a scroll pane. setPropertyList
 * stores the list and calls realign, which rebuilds both columns and registers every field with
 * this editor. When a field commits an edit, it calls firePropertyChange on this editor with the
 * property's name, old value false and new value true, so every commit fires. Callers listen for
 * edits by adding a PropertyChangeListener here.
 */
package scijava.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.jdesktop.layout.GroupLayout;

/**
 * Swing-based property-sheet editor based on the data stored in a propertyList.
 *
 */
public class propertyEditor extends JPanel
{

    /** Creates new form propertyEditor */
    public propertyEditor()
    {
        super ();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        jScrollPane1 = new JScrollPane();
        jSplitPane1 = new JSplitPane();
        propnamesPanel = new JPanel();
        propvaluePanel = new JPanel();
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized( ComponentEvent evt )
            {
                meResized(evt);
            }
        });
        jScrollPane1.setBorder(null);
        jSplitPane1.setBackground(new Color(204, 204, 255));
        jSplitPane1.setBorder(null);
        jSplitPane1.setDividerLocation(100);
        jSplitPane1.setDividerSize(2);
        jSplitPane1.setForeground(Color.lightGray);
        // Both columns use one-column grids with any number of equal-height rows, so the name and
        // field added at the same index sit side by side.
        propnamesPanel.setLayout(new GridLayout(0, 1));
        jSplitPane1.setLeftComponent(propnamesPanel);
        propvaluePanel.setLayout(new GridLayout(0, 1));
        jSplitPane1.setRightComponent(propvaluePanel);
        jScrollPane1.setViewportView(jSplitPane1);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Resizing does nothing.
     */
    private void meResized( ComponentEvent evt )
    {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane1;
    private JSplitPane jSplitPane1;
    private JPanel propnamesPanel;
    private JPanel propvaluePanel;
    // End of variables declaration//GEN-END:variables
    protected propertyList proplist = null;
    protected int listcount = 0;

    //getter
    public propertyList getPropertyList()
    {
        return proplist;
    }

    //setter
    public void setPropertyList( propertyList proplist )
    {
        this.proplist = proplist;

        // Align the panels
        realign();
    }

    @Override
    public void setEnabled( boolean enabled )
    {
        super.setEnabled(enabled);
        // Every name label and every field is toggled; the field classes override setEnabled to
        // pass this on to their inner control.
        Component[] comps = propnamesPanel.getComponents();
        for (int i = 0; i < comps.length; i++)
            comps[i].setEnabled(enabled);

        comps = propvaluePanel.getComponents();
        for (int i = 0; i < comps.length; i++)
            comps[i].setEnabled(enabled);

    }

    // Construct the Panels
    public void realign()
    {
        // With no list set, nothing is rebuilt, so rows from an earlier list stay on screen.
        if (proplist != null)
        {
            // remove all existing comps
            propvaluePanel.removeAll();
            propnamesPanel.removeAll();

            String[] sa = proplist.list();

            listcount = sa.length;

            for (int i = 0; i < listcount; i++)
            {
                propertyData pd = proplist.get(sa[i]);
                propertyNameField pnf = new propertyNameField(pd.getName());
                pnf.setToolTipText(pd.getDescription());
                propnamesPanel.add(pnf);
                // A Swing component has only one parent, so adding the field moves it out of any
                // other editor. registerEditor likewise replaces the field's previous editor, so
                // edits are reported only to the editor that realigned last.
                propvaluePanel.add(pd.getField());
                pd.getField().registerEditor(this);
            }
            // The children changed, so the layout must be recomputed and the panel redrawn.
            revalidate();
            repaint();
        }
    }
}

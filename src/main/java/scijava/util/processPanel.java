/*
 * Builds a 250 by 68 pixel status panel with a "Processing:" caption, a second label beside it, a
 * progress bar beneath them and an icon-only stop button on the right, arranged with GroupLayout.
 * All widgets are created and laid out once in the constructor and kept in private fields.
 */
package scijava.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * UI panel for process control.
 * 
 */
public class processPanel extends JPanel
{

    public processPanel()
    {
        super ();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        progressBar = new JProgressBar();
        processLabel1 = new JLabel();
        stopButton = new JButton();
        processLabel2 = new JLabel();
        setPreferredSize(new Dimension(250, 68));
        processLabel1.setText("Processing:");
        // Both icon images are loaded from the classpath root, so they must be present there for
        // construction to succeed.
        stopButton.setIcon(new ImageIcon(getClass().getResource("/Images/stopicon32.png")));
        stopButton.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Because border, content area and focus are not painted and the button cannot take focus,
        // it shows only its icon. That icon is swapped for the pressed image while the button is
        // held down.
        stopButton.setBorderPainted(false);
        stopButton.setContentAreaFilled(false);
        stopButton.setDefaultCapable(false);
        stopButton.setDoubleBuffered(true);
        stopButton.setFocusPainted(false);
        stopButton.setFocusable(false);
        stopButton.setPressedIcon(new ImageIcon(getClass().getResource("/Images/stopiconpressed32.png")));
        stopButton.setRequestFocusEnabled(false);
        // Every click is routed to stopButtonActionPerformed, where stop handling belongs.
        stopButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent evt )
            {
                stopButtonActionPerformed(evt);
            }
        });
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, a row of the caption (fixed at 68 px) and the stretchable second label
        // sits above the stretchable progress bar. The fixed 35 px stop button follows, with
        // container gaps at both edges.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(processLabel1, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(processLabel2, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)).add(progressBar,
                GroupLayout.DEFAULT_SIZE,
                189,
                Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(stopButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // Vertically, the two labels share a baseline above the progress bar, while the button
        // starts after a fixed 22 px gap beside them. The trailing gap stretches to absorb extra
        // height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.BASELINE).add(processLabel1).add(processLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(progressBar,
                GroupLayout.PREFERRED_SIZE,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)).add(layout.createSequentialGroup().add(22, 22, 22).add(stopButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }// </editor-fold>//GEN-END:initComponents

    private void stopButtonActionPerformed( ActionEvent evt )
    {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel processLabel1;
    private JLabel processLabel2;
    private JProgressBar progressBar;
    private JButton stopButton;
    // End of variables declaration//GEN-END:variables
}

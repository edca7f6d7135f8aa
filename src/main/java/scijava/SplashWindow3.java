package scijava;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Borderless window, centred on the screen, with the program's name and a link to the README
 * beside the program. It is shown as soon as it is created; a click closes it, and with a
 * positive waitTime it also closes by itself after that many milliseconds.
 */
public class SplashWindow3 extends JWindow
{
	public SplashWindow3(Frame owner, int waitTime)
	{
		super(owner);
		JPanel panel = new JPanel(new BorderLayout(10, 10));
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(20, 30, 20, 30)));
		// The owner must not be null: its component name becomes the title text.
		JLabel nameLabel = new JLabel(owner.getName(), SwingConstants.CENTER);
		nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD, 20f));
		panel.add(nameLabel, BorderLayout.CENTER);
		// The relative path resolves against the current working directory when the window is
		// built.
		panel.add(new HyperLinkLabel("README.md", null, new File("README.md").toURI().toString()), BorderLayout.SOUTH);
		getContentPane().add(panel);
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				dispose();
			}
		});
		// pack must come before centring, because setLocationRelativeTo(null) centres the window
		// by its current size.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// A zero or negative waitTime leaves the window open until it is clicked.
		if (waitTime > 0)
		{
			Timer timer = new Timer(waitTime, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					dispose();
				}
			});
			// A single firing is enough, since dispose has nothing left to do after the first.
			timer.setRepeats(false);
			timer.start();
		}
	}
}

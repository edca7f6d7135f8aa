/*
 * Link-styled label: blue text plus an optional icon, and a click passes the stored URL to
 * BareBonesBrowserLaunch.openURL. Hovering shows a hand cursor, and leaving restores the default
 * cursor and the color saved on entry.
 */
package scijava;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

class HyperLinkLabel extends JLabel
{
	String url;
	Color rc;

	public HyperLinkLabel(String text, Icon icon, String url)
	{
		super(text);
		setForeground(Color.blue);
		setIcon(icon);
		this.url=url;
		addListeners();
	}

	private void addListeners()
	{
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				BareBonesBrowserLaunch.openURL(url);
			}
			@Override
			public void mouseEntered(MouseEvent e)
			{
				// Saved so that mouseExited can put back whatever color was set before the hover.
				rc=getForeground();
				setCursor(new Cursor(Cursor.HAND_CURSOR));
				setForeground(Color.blue);
			}
			@Override
			public void mouseExited(MouseEvent e)
			{
				setForeground(rc);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}
}

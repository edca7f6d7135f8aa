package scijava;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * Opens a URL in the system's web browser: through java.awt.Desktop where it can browse, else
 * through xdg-open. A failure is shown to the user in a message dialog.
 */
public class BareBonesBrowserLaunch
{
	public static void openURL(String url)
	{
		try
		{
			// Desktop can exist without supporting BROWSE, so both are checked; otherwise xdg-open
			// gets the raw string without URI parsing.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(new URI(url));
			else
				new ProcessBuilder("xdg-open", url).start();
		}
		catch (Exception e)
		{
			// Any failure, including a malformed URI on the Desktop path, ends in this dialog and
			// is not rethrown.
			JOptionPane.showMessageDialog(null, "Error attempting to launch web browser:\n" + e.getLocalizedMessage());
		}
	}
}

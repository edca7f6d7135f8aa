/*
 * Checks both ways a SplashWindow3 closes: by its timer and by a click.
 */
package scijava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SplashWindow3Test {

    /**
     * Builds the window on the Swing thread, then returns the visible SplashWindow3 among the
     * owner's windows, or null if none is visible.
     */
    private static JWindow show(final JFrame owner, final int waitTime) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                new SplashWindow3(owner, waitTime);
            }
        });
        for (Window w : owner.getOwnedWindows())
            if (w instanceof SplashWindow3 && w.isVisible()) return (JWindow) w;
        return null;
    }

    @Test
    public void closesAfterTheWaitOrOnAClick() throws Exception {
        JFrame owner = new JFrame();
        owner.setName("Hierarchical Properties");
        final JWindow timed = show(owner, 300);
        assertTrue(timed != null && timed.isVisible());
        assertEquals(1, TestRuns.find(timed.getContentPane(), HyperLinkLabel.class).size());
        // 1500 ms leaves a wide margin over the 300 ms timer.
        Thread.sleep(1500);
        assertFalse(timed.isVisible());

        // A negative wait starts no timer, so the window must still be visible a second later.
        final JWindow info = show(owner, -1);
        Thread.sleep(1000);
        assertTrue(info.isVisible());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A MOUSE_CLICKED at (5, 5) reaches the window's mouse listener, which disposes of
                // it.
                info.dispatchEvent(new MouseEvent(info, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        });
        assertFalse(info.isVisible());
        owner.dispose();
    }
}

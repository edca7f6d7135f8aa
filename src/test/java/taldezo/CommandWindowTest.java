/*
 * Tests CommandWindow through its Swing form and through its command-line entry. The first test
 * drives the form on the event thread: a run that fails and a run that is cancelled must each
 * leave the OK button reading "Ok" and the worker thread stopped, with no file under the output
 * folder still open. The second runs the class in a separate JVM on a small Pajek network and
 * checks the summary and the per-level data files.
 */
package taldezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scijava.TestRuns;

public class CommandWindowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formButtonIsFreedWhenARunFailsOrIsCancelled() throws Exception {
        final File dir = tmp.newFolder();
        // One-element arrays let the anonymous Runnable store values that the test thread reads
        // after invokeAndWait returns.
        final CommandWindow[] window = new CommandWindow[1];
        final JButton[] ok = new JButton[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0] = new CommandWindow(new String[0]);
                window[0].setVisible(true);
                TestRuns.retype(window[0].getContentPane(), "./", dir.getPath());
                TestRuns.retype(window[0].getContentPane(), "20", "twenty");
                for (JButton button : TestRuns.find(window[0].getContentPane(), JButton.class))
                    if (button.getText().equals("OK")) ok[0] = button;
                ok[0].doClick();
            }
        });
        // the level count can't be read, so the run ends at once
        window[0].rodador.join(10000);
        assertEquals("Ok", ok[0].getText());
        assertTrue(!window[0].RODANDO);

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TestRuns.retype(window[0].getContentPane(), "twenty", "20");
                TestRuns.retype(window[0].getContentPane(), "100", "5000");
                ok[0].doClick();
            }
        });
        // Polls up to 3000 times at 10 ms, about 30 s, until the data file has content, so Cancel
        // is pressed while the run is writing.
        File data = new File(dir, "RA1000G5_hier1.dat");
        for (int i = 0; i < 3000 && data.length() == 0; i++) Thread.sleep(10);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A second click on the same button while the run is active takes the cancel path
                // checked below.
                ok[0].doClick();
            }
        });
        // Cancel ends the run with its files closed, before the plot
        window[0].rodador.join(30000);
        assertTrue(!window[0].rodador.isAlive());
        assertEquals("Ok", ok[0].getText());
        String path = dir.getCanonicalPath();
        // Each entry in /proc/self/fd is a symlink to a file this JVM holds open, so a target
        // under the canonical temp folder would mean an output file left open; NoSuchFileException
        // covers descriptors closed between listing and reading.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                assertTrue(!Files.readSymbolicLink(fd.toPath()).toString().startsWith(path));
            } catch (NoSuchFileException gone) {
            }
        }
        // Fewer than 5000 lines, the value entered above, shows the run stopped early.
        assertTrue(TestRuns.read(data).split("\n").length < 5000);
        window[0].dispose();
    }

    @Test
    public void batchFromPajekFileWithBallAndRelativeFiles() throws Exception {
        File dir = tmp.newFolder();
        File input = new File(dir, "ring.net");
        FileWriter w = new FileWriter(input);
        // A ring of six vertices, 1 through 6, plus the chord 1–4, giving seven edges.
        w.write("*Vertices 6\n1 \"a\"\n2 \"b\"\n3 \"c\"\n4 \"d\"\n5 \"e\"\n6 \"f\"\n*Edges\n1 2\n2 3\n3 4\n4 5\n5 6\n6 1\n1 4\n");
        w.close();
        // rc is the child JVM's exit status, expected to be 0.
        int rc = TestRuns.java(dir, "taldezo.CommandWindow",
                "10", "0", "0", "5", "1", "TAL", "0", "0", "0", "0", "0", input.getPath(), dir.getPath(), "true", "true");
        assertEquals(0, rc);
        String summary = TestRuns.read(new File(dir, "TAL_SUMMARY.txt"));
        assertTrue(summary.contains("Network Type: 10"));
        assertTrue(summary.contains("6 Vertices."));
        assertTrue(summary.contains("7 Edges"));
        // from vertex 1 (index 0): itself, then 2, 6 and 4, then 3 and 5
        assertEquals("1.0 3.0 2.0 ", TestRuns.read(new File(dir, "TAL_hier1.dat")).split("\n")[0]);
        assertEquals("1.0 4.0 6.0 ", TestRuns.read(new File(dir, "TAL-BALL_hier1.dat")).split("\n")[0]);
        // the balls hold 3 edges on 4 vertices, then all 7 on 6
        assertEquals("0.0 0.5 0.4666666666666667 ", TestRuns.read(new File(dir, "TAL-BALL_hier3.dat")).split("\n")[0]);
        assertEquals(6, TestRuns.read(new File(dir, "TAL-relative_hier1.dat")).split("\n").length);
        assertTrue(new File(dir, "TAL-BALL-relative_hier7.dat").isFile());
        // Ball files stop before hier4 while relative ball files reach hier7, so the two kinds
        // cover different level ranges.
        assertTrue(!new File(dir, "TAL-BALL_hier4.dat").exists());
    }
}

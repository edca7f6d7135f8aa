package taldezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scijava.TestRuns;

public class CommandWindowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void batchFromPajekFileWithBallAndRelativeFiles() throws Exception {
        File dir = tmp.newFolder();
        File input = new File(dir, "ring.net");
        FileWriter w = new FileWriter(input);
        w.write("*Vertices 6\n1 \"a\"\n2 \"b\"\n3 \"c\"\n4 \"d\"\n5 \"e\"\n6 \"f\"\n*Edges\n1 2\n2 3\n3 4\n4 5\n5 6\n6 1\n1 4\n");
        w.close();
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
        assertEquals(6, TestRuns.read(new File(dir, "TAL-relative_hier1.dat")).split("\n").length);
        assertTrue(new File(dir, "TAL-BALL-relative_hier7.dat").isFile());
        assertTrue(!new File(dir, "TAL-BALL_hier4.dat").exists());
    }
}

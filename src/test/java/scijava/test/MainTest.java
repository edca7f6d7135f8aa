/*
 * Runs scijava.test.main in a child JVM inside a temporary folder, once for a graph mode and once
 * for each of three file-conversion modes, and compares the files it writes with the exact
 * expected text.
 */
package scijava.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scijava.TestRuns;

public class MainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes with the platform's default encoding and closes the writer; the tests use only ASCII
     * text.
     */
    private static void write(File file, String text) throws Exception {
        FileWriter w = new FileWriter(file);
        w.write(text);
        w.close();
    }

    @Test
    public void regularGraphWritesOnlyTheChosenProperties() throws Exception {
        File dir = tmp.newFolder();
        // 4x4 lattice with borders, vertices 0..15, 5 columns, properties 1 and 3
        assertEquals(0, TestRuns.java(dir, "scijava.test.main", "3", "0", "16", "4", "1", "5", "1", "RE", "1", "3"));
        String[] rows = TestRuns.read(new File(dir, "hier1_tam-5_RE.dat")).split("\n");
        assertEquals(16, rows.length);
        // From a corner vertex, the level counts 1, 3, 5 and 7 add up to 16, all the vertices, so
        // the next level is empty; each value is followed by a space.
        assertEquals("1.0 3.0 5.0 7.0 0.0 ", rows[0]);
        assertTrue(new File(dir, "hier3_tam-5_RE.dat").isFile());
        // Only the chosen properties get a file, so property 2 has none.
        assertFalse(new File(dir, "hier2_tam-5_RE.dat").exists());
    }

    @Test
    public void fileConvertersWriteTheirOutputs() throws Exception {
        File dir = tmp.newFolder();
        // mode 5 keeps every step-th line of the range
        write(new File(dir, "lines.txt"), "l0\nl1\nl2\nl3\nl4\n");
        assertEquals(0, TestRuns.java(dir, "scijava.test.main", "5", "0", "5", "lines.txt", "0", "0", "2", "x", "0"));
        assertEquals("l0\nl2\nl4\n", TestRuns.read(new File(dir, "NAMESlines.txt")));
        // mode 6 numbers the vertices from 1 and drops edges to EXT
        write(new File(dir, "raw.txt"), "A nameA B nameB\nB nameB C  nameC\nEXT e C nameC\nshort line\n");
        assertEquals(0, TestRuns.java(dir, "scijava.test.main", "6", "0", "0", "raw.txt", "0", "0", "1", "x", "0"));
        // No edge is kept for EXT, so only A-B and B-C remain; "short line" yields nothing, and
        // the doubled space before nameC still yields the name.
        assertEquals("1 2 1\n2 3 1\n", TestRuns.read(new File(dir, "raw.txt.graph")));
        assertEquals("A 1 nameA\nB 2 nameB\nC 3 nameC\nVertices3\nEdges2\n", TestRuns.read(new File(dir, "NAMESraw.txt")));
        // mode 7 counts each distinct line
        write(new File(dir, "d.txt"), "x\ny\nx\n");
        assertEquals(0, TestRuns.java(dir, "scijava.test.main", "7", "0", "0", "d.txt", "0", "0", "1", "x", "0"));
        // After a header line, x is counted twice and y once.
        assertEquals("#### $#$$$ 0\nx 2\ny 1\n", TestRuns.read(new File(dir, "DISTId.txt")));
    }
}

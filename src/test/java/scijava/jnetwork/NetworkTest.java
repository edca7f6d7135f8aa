/*
 * Unit checks of the network classes: the links between modules of a generated graph, edge lookup
 * by direction in a directed graph, and the level limit of Sghr.
 */
package scijava.jnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import scijava.jnetwork.hierarchical.Sghr;

public class NetworkTest {

    @Test
    public void interModuleLinksJoinTwoModules() {
        // two modules of three vertices (vertices 0-2 and 3-5) and one link between them
        for (int build = 0; build < 100; build++) {
            // The graph is built and checked 100 separate times.
            BasicNetwork g = BasicNetwork.MulScaleFreeGraph(2, 1, 1, 2, 1);
            int crossing = 0;
            for (Object o : g.Edges) {
                Edge e = (Edge) o;
                // Integer division by 3 gives a vertex's module, 0 or 1, so an edge crosses when
                // the modules of its two ends differ.
                if (g.indexOf(e.From()) / 3 != g.indexOf(e.To()) / 3) crossing++;
            }
            assertEquals(1, crossing);
        }
    }

    @Test
    public void directedVertexFindsItsLinksByDirection() {
        BasicNetwork g = new BasicNetwork(true);
        Vertex a = g.newVertex();
        Vertex b = g.newVertex();
        Edge ab = g.newEdge(a, b);
        assertSame(ab, a.getEdgeLinkedTo(b));
        assertSame(ab, b.getEdgeLinkedFrom(a));
        // In a directed graph the reverse lookups find nothing.
        assertNull(b.getEdgeLinkedTo(a));
        assertNull(a.getEdgeLinkedFrom(b));
    }

    @Test
    public void hierarchyStopsAtItsMaximumLevel() {
        // the path 0-1-2-3-4 seen from vertex 0 has five levels
        BasicNetwork g = new BasicNetwork(false);
        for (int i = 0; i < 5; i++) g.newVertex();
        for (int i = 0; i < 4; i++) g.newEdge(g.getVertex(i), g.getVertex(i + 1));
        assertEquals(5, new Sghr(g, new int[] {0}).numofHiers());
        // A maximum level of 2 keeps levels 0, 1 and 2, hence 3.
        assertEquals(3, new Sghr(g, new int[] {0}, 2).numofHiers());
    }
}

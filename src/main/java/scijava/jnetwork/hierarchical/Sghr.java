/*
 * Splits a network into concentric levels around a set of center vertices and measures each level.
 * refreshSghr, run by every constructor, expands breadth-first from the centers and stores one
 * index array per level in sghrdata, each level holding the vertices first reached from the
 * previous one. The per-level measures (vertex counts, weights of edges inside a level or toward
 * the next one, degrees and densities) read those arrays back through getIndexesAt and
 * numofNodesAt, and two of them memoize results in Ecache and Kcache, which refreshSghr resets.
 * The list methods return one value per level, and the ball variants accumulate them from the
 * center outward.
 */
package scijava.jnetwork.hierarchical;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import scijava.jnetwork.BasicNetwork;
import scijava.jnetwork.Vertex;

public class Sghr {
    // One int[] of vertex indexes per hierarchical level (ring) around the center vertices
    public Vector sghrdata;
    public BasicNetwork basegraph;
    /**
     * Centers given as vertices are held in a copy of the caller's array, so later writes to that
     * array do not change the centers; the index constructors fill it through getVertex instead.
     */
    public Vertex[] vcenter;
    /**
     * Level limit for refreshSghr: with a positive n the loop runs passes with curH 1 through n,
     * so at most n + 1 levels are kept including the centers; for n = 2 that means levels 0, 1 and
     * 2.
     */
    public int maxhier = 0;

    // Per-level caches; -1 marks a value not computed yet
    public double[] Ecache;
    public double[] Kcache;

    public Sghr(BasicNetwork bgraph, Vertex[] v) {
        basegraph = bgraph;
        vcenter = v.clone();
        refreshSghr();
    }

    public Sghr(BasicNetwork bgraph, Vertex[] v, int mhier) {
        basegraph = bgraph;
        maxhier = mhier;
        vcenter = v.clone();
        refreshSghr();
    }

    /**
     * Each index is resolved with getVertex before the expansion, so the indexes must address
     * vertices of bgraph.
     */
    public Sghr(BasicNetwork bgraph, int[] vindex) {
        basegraph = bgraph;
        vcenter = new Vertex[vindex.length];
        for (int i = 0; i < vindex.length; i++) {
            vcenter[i] = basegraph.getVertex(vindex[i]);
        }
        refreshSghr();
    }

    public Sghr(BasicNetwork bgraph, int[] vindex, int mhier) {
        basegraph = bgraph;
        maxhier = mhier;
        vcenter = new Vertex[vindex.length];
        for (int i = 0; i < vindex.length; i++) {
            vcenter[i] = basegraph.getVertex(vindex[i]);
        }
        refreshSghr();
    }

    /**
     * Rebuilds the levels by breadth-first expansion from the center vertices:
     * each level holds the not yet reached neighbours of the previous level.
     */
    public void refreshSghr() {
        // R marks every vertex already placed in some level and persists across all passes, which
        // keeps each vertex in the first level that reaches it.
        boolean[] R = new boolean[basegraph.numofVertices()];
        for (int i = 0; i < R.length; i++) {
            R[i] = false;
        }
        int[] V = new int[vcenter.length];
        int curH = 0;
        sghrdata = new Vector();
        // Level 0 is the centers themselves, translated to graph indexes and marked as reached.
        for (int i = 0; i < V.length; i++) {
            V[i] = basegraph.indexOf(vcenter[i]);
            R[V[i]] = true;
        }
        if ((V != null) && (V.length > 0)) {
            sghrdata.addElement(V);

            // Each pass builds the next ring from the current one. The loop stops once a pass
            // finds no unreached neighbour, which leaves V empty, or once level maxhier is built
            // (a maxhier of 0 sets no limit).
            while ((V != null) && (V.length > 0) && (maxhier <= 0 || curH < maxhier)) {
                curH++;
                if (V.length > 0) {
                    // P[i] holds the neighbour indexes of the i-th vertex of the current level,
                    // with -1 in place of any neighbour already reached; Vtam counts the new ones
                    // so the next level can be sized exactly.
                    int[][] P = new int[V.length][];
                    int Vtam = 0;
                    for (int i = 0; i < V.length; i++) {
                        Vertex curV = basegraph.getVertex(V[i]);
                        P[i] = new int[curV.numofEdges()];
                        for (int j = 0; j < curV.numofEdges(); j++) {
                            P[i][j] = basegraph.indexOf(curV.nextAt(j));
                            // Marking at discovery keeps a vertex adjacent to two members of the
                            // current level from entering the next level twice: if a and b both
                            // touch c, c is taken under a and recorded as -1 under b.
                            if (!R[P[i][j]]) {
                                Vtam++;
                                R[P[i][j]] = true;
                            } else {
                                P[i][j] = -1;
                            }
                        }
                    }

                    // Compacts the surviving entries of P into the next level, keeping discovery
                    // order.
                    V = new int[Vtam];
                    int Vatual = 0;
                    for (int m = 0; m < P.length; m++) {
                        if ((P[m] != null) && (P[m].length > 0)) {
                            for (int n = 0; n < P[m].length; n++) {
                                if (P[m][n] != -1) {
                                    V[Vatual] = P[m][n];
                                    Vatual++;
                                }
                            }
                        }
                    }

                    // An empty result is not stored, so every stored level has at least one
                    // vertex, and the loop condition then ends the expansion.
                    if ((V != null) && (V.length > 0)) {
                        sghrdata.addElement(V.clone());
                    }
                }
            }
            // The caches are sized to the final level count and filled with -1 so the first call
            // for each level computes its value; with no centers they are not assigned, but
            // numofHiers is then 0 and every measure returns before reading them.
            Ecache = new double[sghrdata.size()];
            Kcache = new double[sghrdata.size()];
            for (int l = 0; l < sghrdata.size(); l++) {
                Ecache[l] = -1;
                Kcache[l] = -1;
            }
        }

    }

    public int numofHiers() {
        return sghrdata.size();
    }

    public int[] getIndexesAt(int d) {
        if (d >= numofHiers()) {
            return null;
        }
        // Returns a copy, so callers cannot alter a stored level.
        return ((int[]) sghrdata.get(d)).clone();
    }

    public Vertex[] getVerticesAt(int d) {
        // Out-of-range levels give null here, while numofNodesAt gives 0 for them.
        if (d >= numofHiers()) {
            return null;
        }
        int[] vindex = (int[]) sghrdata.get(d);
        Vertex[] hvertices = new Vertex[vindex.length];
        for (int i = 0; i < vindex.length; i++) {
            hvertices[i] = basegraph.getVertex(vindex[i]);
        }
        return hvertices;
    }

    public int numofNodesAt(int d) {
        if (d >= numofHiers()) {
            return 0;
        }
        return ((int[]) sghrdata.get(d)).length;
    }

    // Total weight of the edges joining two vertices of level d
    public double numofRingEdges(int d) {
        if (d >= numofHiers()) {
            return 0;
        }

        if (Ecache[d] != -1) {
            return Ecache[d];
        }

        // R flags the members of level d so each neighbour test is one array lookup. For level {a,
        // b, c} with edges a-b of weight 2 and b-c of weight 1, the sum is 2 + 3 + 1 = 6 and the
        // result is 3.
        boolean[] R = new boolean[basegraph.numofVertices()];

        int[] indexes = getIndexesAt(d);
        int numofnodes = numofNodesAt(d);
        for (int i = 0; i < numofnodes; i++) {
            R[indexes[i]] = true;
        }

        double num = 0;
        for (int i = 0; i < numofnodes; i++) {
            int iatual = indexes[i];
            Vertex vatual = basegraph.getVertex(iatual);
            int numofedges = vatual.numofEdges();
            for (int j = 0; j < numofedges; j++) {
                int r = basegraph.indexOf(vatual.nextAt(j));
                if (R[r]) {
                    num += vatual.edgeAt(j).getWeight();
                }
            }
        }

        // every ring edge was counted once from each end
        Ecache[d] = num / 2;
        return num / 2;

    }

    // Total weight of the edges going from level d to level d + 1
    public double calcHierDegree(int d) {
        // The last level has no next level and returns 0 without touching the cache.
        if ((d + 1) >= numofHiers()) {
            return 0;
        }

        if (Kcache[d] != -1) {
            return Kcache[d];
        }

        // Only level d + 1 is flagged and only the edges of level d are scanned, so each edge
        // between the two levels is seen from one end and needs no halving, and edges inside level
        // d are skipped.
        boolean[] R = new boolean[basegraph.numofVertices()];

        int[] indexes = getIndexesAt(d + 1);
        int numofnodes = numofNodesAt(d + 1);
        for (int i = 0; i < numofnodes; i++) {
            R[indexes[i]] = true;
        }

        double num = 0;

        int[] indexesback = getIndexesAt(d);
        int numofnodesback = numofNodesAt(d);
        for (int i = 0; i < numofnodesback; i++) {
            int iatual = indexesback[i];
            Vertex vatual = basegraph.getVertex(iatual);
            int vatualnumofedges = vatual.numofEdges();
            for (int j = 0; j < vatualnumofedges; j++) {
                int r = basegraph.indexOf(vatual.nextAt(j));
                if (R[r]) {
                    num += vatual.edgeAt(j).getWeight();
                }
            }
        }
        Kcache[d] = num;
        return num;

    }

    public double calcHierCommomDegree(int d) {
        if (d >= numofHiers()) {
            return 0;
        }

        double num = 0;

        int[] indexes = getIndexesAt(d);
        int numofnodes = numofNodesAt(d);
        for (int i = 0; i < numofnodes; i++) {
            int iatual = indexes[i];
            Vertex vatual = basegraph.getVertex(iatual);
            // Adds each vertex's degree divided by the level size rather than dividing the total
            // once; unlike the ring and hierarchy measures this reads getDegree and is not cached.
            num = num + (vatual.getDegree() / numofnodes);
        }
        return num;

    }

    public double calcHierTotalDegree(int d) {
        if (d >= numofHiers()) {
            return 0;
        }

        double num = 0;

        int[] indexes = getIndexesAt(d);
        int numofnodes = numofNodesAt(d);
        for (int i = 0; i < numofnodes; i++) {
            int iatual = indexes[i];
            Vertex vatual = basegraph.getVertex(iatual);
            // Whole degrees are summed, including edges leading to neighbouring levels, not only
            // edges inside level d.
            num = num + (vatual.getDegree());
        }
        return num;

    }

    public double calcClusteringCoefficient(int d) {
        if (d >= numofHiers()) {
            return 0;
        }

        // Ring edge weight over the n(n - 1)/2 possible pairs: a level of 3 vertices with ring
        // weight 3 gives 6 / 6 = 1, and a single-vertex level has no pairs and returns 0. The
        // product is formed in double, so it does not wrap as an int product could.
        double maxedges = ((double)numofNodesAt(d)) * (numofNodesAt(d) - 1);
        if(maxedges == 0) return 0;

        return 2 * numofRingEdges(d) / maxedges;

    }

    public double calcIntraRingDegree(int d) {
        if (d >= numofHiers()) {
            return 0;
        }
        // Mean weighted degree inside the ring, 2E / n; stored levels are never empty, so n is at
        // least 1.
        return (2.0 * numofRingEdges(d)) / numofNodesAt(d);
    }

    public double calcInterRingDegree(int d) {
        if ((d + 1) >= numofHiers()) {
            return 0;
        }
        // Edge weight to the next level per vertex of level d; calcConvergenceRatio divides the
        // same weight by the size of level d + 1. With 2 vertices on level d, 4 on level d + 1 and
        // weight 6 between them, these give 3 and 1.5.
        return calcHierDegree(d) / numofNodesAt(d);
    }
    public double calcConvergenceRatio(int d) {
        if ((d + 1) >= numofHiers()) {
            return 0;
        }
        return calcHierDegree(d) / numofNodesAt(d + 1);
    }

    public List numofNodesList() {
        // Each list method returns one Double per level, entry i for level i; for measures that
        // look at level d + 1 the last entry is 0.
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(numofNodesAt(i)));
        }
        return list;
    }

    public List numofRingEdgesList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(numofRingEdges(i)));
        }
        return list;
    }

    public List calcHierDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcHierDegree(i)));
        }
        return list;
    }
    public List calcHierTotalDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcHierTotalDegree(i)));
        }
        return list;
    }

    public List calcHierCommomDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcHierCommomDegree(i)));
        }
        return list;
    }

    public List calcClusteringCoefficientList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcClusteringCoefficient(i)));
        }
        return list;
    }

    public List calcIntraRingDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcIntraRingDegree(i)));
        }
        return list;
    }

    public List calcInterRingDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcInterRingDegree(i)));
        }
        return list;
    }

    public List calcConvergenceRatioList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
            list.add(new Double(calcConvergenceRatio(i)));
        }
        return list;
    }

    // Cumulative number of nodes from the center up to each level
    public List ballNumofNodesList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        double numofnodes = 0;
        for (int i = 0; i < count; i++) {
            numofnodes += numofNodesAt(i);
            list.add(new Double(numofnodes));
        }
        return list;
    }

    public List ballNumofRingEdgesList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        // Running totals of the per-level ring edge weight, filled through numofRingEdges and so
        // through Ecache.
        double numofringedges = 0;
        for (int i = 0; i < count; i++) {
            numofringedges += numofRingEdges(i);
            list.add(new Double(numofringedges));
        }
        return list;
    }

    public List ballCalcHierDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        int count = numofHiers();
        // Running total of the weight between consecutive levels; the last level adds 0.
        double hierdegree = 0;
        for (int i = 0; i < count; i++) {
            hierdegree += calcHierDegree(i);
            list.add(new Double(hierdegree));
        }
        return list;
    }

     public List ballCalcHierCommomDegreeList() {
        ArrayList list = new ArrayList(numofHiers());
        List<Double> totaldegrees = calcHierTotalDegreeList();
        List<Double> ballNumofNodes = ballNumofNodesList();
        int count = numofHiers();
        for (int i = 0; i < count; i++) {
           // Level i's own total degree is divided by the cumulative node count up to level i;
           // only the denominator accumulates.
           double hiercommondegree = totaldegrees.get(i) / ballNumofNodes.get(i);
           list.add(new Double(hiercommondegree));
        }
        return list;
    }

    public List ballCalcClusteringCoefficientList() {
        ArrayList list = new ArrayList(numofHiers());
        List<Double> ballRingEdges = ballNumofRingEdgesList();
        List<Double> ballHierDegrees = ballCalcHierDegreeList();
        List<Double> ballNumofNodes = ballNumofNodesList();
        int count = numofHiers();
        // Entry 0 is fixed at 0 rather than computed from the center level.
        list.add(new Double(0));
        for (int i = 1; i < count; i++) {
           
           // The ball's edges lie on its rings or join a ring to the next one.
           double e = ballRingEdges.get(i) + ballHierDegrees.get(i - 1);
           double n = ballNumofNodes.get(i).doubleValue();
           // Hierarchy weights are summed only up to level i - 1, which leaves out edges from
           // level i to level i + 1, outside the ball. With levels of 1 and 3 vertices, ring
           // weights 0 and 1 and weight 3 between them, entry 1 is 2 * 4 / (4 * 3) ≈ 0.667.
           double ClusteringCoefficient = ( 2* e ) / (n*(n-1));
           
           list.add(new Double(ClusteringCoefficient));
        }
        return list;
    }
}

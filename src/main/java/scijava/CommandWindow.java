/*
 * Builds or loads a network of a chosen type, then measures it one vertex at a time. For each
 * vertex in a chosen range it builds an Sghr from that single seed vertex and collects eight
 * per-level measures. Each measure is written as rows of text files and also kept in lists. Ok
 * runs the whole job from either the Swing form or fifteen command line arguments; the constructor
 * builds the form only when there are no arguments, so widget use in Ok sits behind the same
 * argument-count test. Optional ball measures and measures relative to a random reference graph
 * add more file families. The end results are per-level averages and standard deviations, written
 * to a means file and a legend file and, in form mode, shown in a PlotterMainPanel window; the OK
 * button runs Ok on a worker thread and a second press interrupts it.
 */
package scijava;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scijava.gui.plotter.PlotterMainPanel;
import scijava.jnetwork.BasicNetwork;
import scijava.jnetwork.hierarchical.Sghr;
import scijava.util.ListMath;

/**
 * Serves as the form and as the job runner in one class. In command line mode the frame is still
 * constructed, but it is never laid out or shown. The job settings live in package-private fields
 * that Ok resets at the start of each call.
 */
public class CommandWindow extends javax.swing.JFrame {

    /**
     * An empty array selects form mode. Otherwise Ok reads these indices: 0 network type, 1 and 2
     * the vertex range, 3 the level count, 4 the step, 5 the output prefix, 6 to 10 the five
     * network parameters, 11 the network file (read only for type 10), 12 the output directory,
     * and 13 and 14 the ball and relative switches, parsed with Boolean.parseBoolean.
     */
    public String[] inputArguments = new String[0];

    /**
     * Global Variables
     */
    int tamanho = 100;
    /**
     * Node count for the generated types that take one as their first parameter. It is a double
     * because the parameter fields are parsed as doubles, so idegree / N is a floating point
     * division.
     */
    double N = 5000;
    double n = 30;
    /**
     * Requested mean degree for the random, geographical and small world types; Ok divides it by N
     * to get an edge probability, or halves it for the small world builder.
     */
    double idegree = 15;
    double ddegree = 15;
    BasicNetwork G;
    int tam = 0;
    int hc = 0;
    /**
     * The Sghr of the vertex being measured. It is replaced for every vertex in both the reference
     * pass and the main loop, and set to null at the start of Ok.
     */
    Sghr sghrtest;
    /**
     * Index of the network type, in the same order as the entries of networklist; Ok and
     * networklistActionPerformed both switch on it with cases 0 to 10.
     */
    int mode = 3;
    /**
     * Together with ifinal, the half-open vertex range [inicial, ifinal) walked by the main loop.
     * A negative start, a non-positive end or an unchecked range box widens it to the whole
     * network.
     */
    int inicial = 0;
    int ifinal = (int) N;
    int borders = 0;
    int propriedades = 0;
    /**
     * Largest number of values written per row of each data file, and per measure in the means
     * file. Rows with fewer levels are written in full: with tamh 20, a 7-level list gives 7
     * values and a 30-level list gives its first 20.
     */
    int tamh = 0;
    /**
     * Stride of the main vertex loop. With inicial 0, ifinal 10 and step 3, the vertices 0, 3, 6
     * and 9 are measured. The remaining-time display also divides by it.
     */
    int step = 1;
    /**
     * Prefix of every output file name, taken from the Output Names field or from argument 5.
     */
    String modifier;
    String inbuffer;
    String inputfilename;
    BufferedReader breader;
    boolean oriented = false;
    boolean[] P = new boolean[8];
    /**
     * True while a run is active. It is volatile because button presses on the event thread set it
     * and the worker thread clears it when Ok ends.
     */
    volatile boolean RODANDO = false;
    /**
     * This flag and calcBallMeasurements below are flipped by the Relative and Ball Properties
     * checkboxes. Ok copies both into locals when it starts, so a click during a run affects only
     * the next run.
     */
    boolean relativeToRandom = false;
    boolean calcBallMeasurements = false;
    /**
     * The worker thread of the latest run. It is volatile so that the finally block of an older
     * worker sees a newer thread stored by a later press.
     */
    volatile Thread rodador;
    /**
     * names, compactNames, filenames and ballcalc are parallel arrays indexed by measure number k
     * from 0 to 7. names labels summary lines and plot series, compactNames prefixes legend
     * columns, and filenames forms data file names. An entry added to one array needs a matching
     * entry in all four, and the loops in Ok assume exactly eight.
     */
    String[] names = {"Hier. Number of Nodes", "Hier. Number of Edges on Ring", "Hier. Clustering Coefficient", "Intra Ring Degree", "Inter Ring Degree", "Hier. Node Degree", "Hier. Common Degree", "Hier. Convergence Ratio"};
    String[] compactNames = {"n", "e", "Cc", "A", "E", "k", "H", "Cr"};
    String[] filenames = {"hier1", "hier2", "hier3", "hier4", "hier5", "hier6", "hier7", "hier8"};
    /**
     * True for measures 0, 1, 2, 5 and 6, which are exactly the measures the ball blocks in Ok
     * compute. These entries decide which ball streams are opened and closed, so a change here has
     * to follow the ball blocks, and the reverse.
     */
    boolean[] ballcalc = {true, true, true, false, false, true, true, false};

    /**
     * Runs one whole job: reads the settings, builds the network, optionally measures a random
     * reference graph, and opens the output files. It then writes the network file and summary,
     * measures each vertex in the range, closes the files, and computes averages and standard
     * deviations for the means files and the plot. It returns before opening any file when the
     * type is outside 0 to 10. It stops with an error message when a data file can't be opened. In
     * command line mode it ends the process with System.exit(0).
     */
    public void Ok() {
        // Resets the shared fields to their defaults so a second press of OK starts from the same
        // state as the first; the settings read below then overwrite most of them.
        tamanho = 100;
        N = 5000;
        n = 30;
        idegree = 15;
        ddegree = 15;
        tam = 0;
        hc = 0;
        sghrtest = null;
        mode = 3;
        inicial = 0;
        ifinal = (int) N;
        borders = 0;
        propriedades = 0;
        tamh = 0;
        step = 1;
        modifier = "";
        inbuffer = "";
        inputfilename = "";
        breader = null;
        oriented = false;
        P = new boolean[8];
        // Starts as an empty network. It is kept only when loading a file for type 10 fails, and
        // the rest of the run then works on it.
        BasicNetwork GNetwork = new BasicNetwork();
        // Selects which of the eight measures are computed; the setup loop sets every entry to
        // true, so all eight are computed and a plain data file is opened for each.
        boolean[] Properties = new boolean[8];
        // The five network parameters are parsed as doubles even where a builder takes an int, and
        // the later casts truncate, so "5.7" becomes 5.
        double p1 = 0;
        double p2 = 0;
        double p3 = 0;
        double p4 = 0;
        double p5 = 0;
        // The run keeps the options it starts with; the checkboxes may change the fields meanwhile.
        boolean calcBallMeasurements = this.calcBallMeasurements;
        boolean relativeToRandom = this.relativeToRandom;
        // Form mode reads the widgets. Integer.valueOf and Double.valueOf throw
        // NumberFormatException on text such as "" or "abc". That ends the run before any file is
        // written, and the worker's finally block then resets the button.
        if (inputArguments.length == 0) {
            mode = networklist.getSelectedIndex();
            inicial = Integer.valueOf(initialfield.getText());
            ifinal = Integer.valueOf(finalfield.getText());
            tamh = Integer.valueOf(tamhfield.getText());
            step = Integer.valueOf(stepfield.getText());
            modifier = outputfield.getText();
            propriedades = 0;
            p1 = Double.valueOf(pfield1.getText());
            p2 = Double.valueOf(pfield2.getText());
            p3 = Double.valueOf(pfield3.getText());
            p4 = Double.valueOf(pfield4.getText());
            p5 = Double.valueOf(pfield5.getText());
        } else {
            // Command line mode needs at least fifteen arguments in the order listed at
            // inputArguments. Argument 11 must be present even when it is not used, because 12 to
            // 14 follow it.
            mode = Integer.valueOf(inputArguments[0]);
            inicial = Integer.valueOf(inputArguments[1]);
            ifinal = Integer.valueOf(inputArguments[2]);
            tamh = Integer.valueOf(inputArguments[3]);
            step = Integer.valueOf(inputArguments[4]);
            modifier = inputArguments[5];
            propriedades = 0;
            p1 = Double.valueOf(inputArguments[6]);
            p2 = Double.valueOf(inputArguments[7]);
            p3 = Double.valueOf(inputArguments[8]);
            p4 = Double.valueOf(inputArguments[9]);
            p5 = Double.valueOf(inputArguments[10]);
            // Only command line mode overrides the local ball and relative switches; in form mode
            // they keep the values copied from the checkbox fields.
            calcBallMeasurements = Boolean.parseBoolean(inputArguments[13]);
            relativeToRandom = Boolean.parseBoolean(inputArguments[14]);
        }

        // Builds the network for the chosen type. The case numbers follow the networklist entries:
        // Random, Barabasi, Regular w/o border, Regular w/ border, Regular Circular, Regular
        // Rectangular, Geographical, Layered-Barabasi, Composed-Barabasi, SmallWorld and Network
        // From File.
        switch (mode) {

            case 0:
                N = p1;
                idegree = p2;
                // The edge probability is the wanted degree over the node count: 100 nodes with
                // degree 5 give 0.05.
                GNetwork = BasicNetwork.RandomGraph(idegree / N, (int) N, false);
                break;
            case 1:
                // The three int arguments are the fields the form labels Initial Nodes, Degree
                // Growth and Iterations.
                GNetwork = BasicNetwork.ScaleFreeGraph((int) p1, (int) p2, (int) p3);
                break;
            case 2:
                N = p1;
                // Cases 2 to 4 differ only in the second argument passed to RegularGraph, and p1
                // is the value the form labels Number of rows.
                GNetwork = BasicNetwork.RegularGraph((int) N, 0);
                break;
            case 3:
                N = p1;
                GNetwork = BasicNetwork.RegularGraph((int) N, 1);
                break;
            case 4:

                N = p1;
                GNetwork = BasicNetwork.RegularGraph((int) N, 2);
                break;
            case 5:
                N = p1;
                // p2 is the value the form labels Number of columns.
                GNetwork = BasicNetwork.RegularRectangularGraph((int) N, (int) p2);
                break;
            case 6:
                N = p1;
                idegree = p2;
                // p3 and p4 are the values the form labels World Size and Max Distance; the edge
                // probability is formed as in case 0.
                double L = p3;
                double maxL = p4;
                GNetwork = BasicNetwork.GeographicalGraph(idegree / N, (int) N, L, maxL, new Vector<>());
                break;
            case 7:
                // Types 7 and 8 pass all five parameters as ints. The form labels them Initial
                // Nodes, Degree Growth, Iterations, Number Of Networks and Networks Edges.
                GNetwork = BasicNetwork.MulScaleFreeGraph((int) p1, (int) p2, (int) p3, (int) p4, (int) p5);
                break;
            case 8:
                GNetwork = BasicNetwork.MulScaleFreeGraphLayers((int) p1, (int) p2, (int) p3, (int) p4, (int) p5, false);
                break;
            case 9:
                N = p1;
                idegree = p2;
                // The second argument is half the degree, truncated: degree 6 gives 3 and degree 5
                // gives 2. p3 is the value the form labels Prob. of relink.
                GNetwork = BasicNetwork.WattzGraph((int) N, (int) (idegree / 2), p3);

                break;
            case 10:
                N = p1;
                // The path comes from the Input Network field or from argument 11. N is set from
                // p1 here but is not used for loading.
                try {
                    if (inputArguments.length == 0)
                    GNetwork = BasicNetwork.loadFromFile(inputfield.getText());
                    else GNetwork = BasicNetwork.loadFromFile(inputArguments[11]);
                } catch (Exception e) {
                    // A failed load only prints the stack trace; the run continues with the empty
                    // network created at the top.
                    e.printStackTrace();
                }
                break;
            default:
                // An unknown type returns before any file is opened; in form mode the worker's
                // finally block then frees the button.
                return;
        }


        boolean calculateall = false;

        // The checkbox reads "Calculate only for nodes from:", so an unchecked box means the whole
        // network. In command line mode calculateall stays false, and only the range test below
        // can widen the range.
        if (inputArguments.length == 0) calculateall = !calculateAllCheck.isSelected();

        // Any start below 0 or end of 0 or less means all vertices. With 500 vertices and inicial
        // -1, the loop then covers 0 to 499.
        if (inicial < 0 || ifinal <= 0 || calculateall) {
            inicial = 0;
            ifinal = GNetwork.numofVertices();
        }

        // Text built up through the setup. It is printed to standard output and written to
        // <prefix>_SUMMARY.txt before the measuring loop starts, so the file exists even for a run
        // cancelled later.
        String summary = "";


        summary += "File Columns: " + tamh + '\n';
        summary += "-------\n";

        File ffd;
        if (inputArguments.length == 0)
        ffd = new File(dirfield.getText());
        else
         ffd = new File(inputArguments[12]);

        // getCanonicalPath resolves "." and "..", so "./" is shown as the full working directory.
        // If it throws, the line is left out of the summary and the trace is printed.
        try {
            summary += "Working Dir: " + ffd.getCanonicalPath() + '\n';
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        // One stream slot per measure for each of the four file families: plain, ball, relative
        // and relative ball. A slot stays null when its family is off, and for the ball families
        // also when ballcalc is false for that measure.
        FileOutputStream[] out = new FileOutputStream[8];
        PrintStream[] pout = new PrintStream[8];
        FileOutputStream[] ballout = new FileOutputStream[8];
        PrintStream[] ballpout = new PrintStream[8];
        FileOutputStream[] relativeOut = new FileOutputStream[8];
        PrintStream[] relativePout = new PrintStream[8];
        FileOutputStream[] relativeBallout = new FileOutputStream[8];
        PrintStream[] relativeBallpout = new PrintStream[8];

        // For each measure k, a list of per-vertex level lists. These keep NaN values, unlike the
        // files. hierList is filled for every run, ballList only with ball measures on, and the
        // random and relative lists only with the relative option on.
        List<List<List<Double>>> hierList = new ArrayList<List<List<Double>>>();
        List<List<List<Double>>> ballList = new ArrayList<List<List<Double>>>();
        List<List<List<Double>>> relativeList = new ArrayList<List<List<Double>>>();
        List<List<List<Double>>> randomList = new ArrayList<List<List<Double>>>();
        List<List<List<Double>>> ballRandomList = new ArrayList<List<List<Double>>>();
        List<List<List<Double>>> ballRelativeList = new ArrayList<List<List<Double>>>();


        // Reference averages, one level list per measure k, used as divisors when the relative
        // values are formed.
        List<List<Double>> averageRandomList = new ArrayList<List<Double>>();
        List<List<Double>> averageBallRandomList = new ArrayList<List<Double>>();


        if (calcBallMeasurements) {
            ballout = new FileOutputStream[8];
            ballpout = new PrintStream[8];
        }

        // Each family list needs one inner list per measure before any get(k), so the inner lists
        // are created here under the same switches that later fill them.
        for (int k = 0; k < 8; k++) {
            Properties[k] = true;
            hierList.add(new ArrayList<List<Double>>());
            if (relativeToRandom) {
                randomList.add(new ArrayList<List<Double>>());
                relativeList.add(new ArrayList<List<Double>>());
            }
            if (calcBallMeasurements) {
                ballList.add(new ArrayList<List<Double>>());
                if (relativeToRandom) {
                    ballRandomList.add(new ArrayList<List<Double>>());
                    ballRelativeList.add(new ArrayList<List<Double>>());
                }
            }

        }
        BasicNetwork randomnetwork = null;

        // The reference graph is built and fully measured before any output file is opened or the
        // summary is written, so this pass delays everything else.
        if (relativeToRandom) {
            // reference measures taken on a random graph with the same size and mean degree
            randomnetwork = BasicNetwork.RandomGraph(GNetwork.calcMeanDegree() / GNetwork.numofVertices(), GNetwork.numofVertices(), true);
            double timeleft = 0, timeratio = 0;
            if (inputArguments.length == 0) progressbar.setMaximum(GNetwork.numofVertices());
            if (inputArguments.length == 0) progressbar.setValue(0);
            // The reference pass covers every vertex of the random graph regardless of the chosen
            // range and step, so its averages don't depend on inicial, ifinal or step.
            for (int i = 0; i < GNetwork.numofVertices(); i++) {
                // isInterrupted leaves the flag set. A cancel here therefore also makes the main
                // loop stop at its first check and makes Ok return before the plot.
                if (Thread.currentThread().isInterrupted()) break;
                long start = System.currentTimeMillis();
                long elapsed = 0;

                // Sghr is built from the network and a one-element seed array holding vertex i.
                int[] v = {i};

                // The small bar tracks progress inside one vertex on a scale of 0 to 18; the
                // values 10 to 18 are set as the measures finish.
                if (inputArguments.length == 0) miniprogressbar.setMaximum(18);
                if (inputArguments.length == 0) miniprogressbar.setValue(0);
                sghrtest = new Sghr(randomnetwork, v);


                tam = 0;
                hc = 0;

                if (inputArguments.length == 0) miniprogressbar.setValue(10);

                // Measures are computed in the order 0, 1, 5, 2, 3, 4, 6, 7, but each result goes
                // into its own slot k, so that order does not change how the lists line up with
                // names.
                if (Properties[0]) {
                    List<Double> list = sghrtest.numofNodesList();
                     randomList.get(0).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(11);
                if (Properties[1]) {
                     List<Double> list = sghrtest.numofRingEdgesList();
                    randomList.get(1).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(12);
                if (Properties[5]) {
                     List<Double> list = sghrtest.calcHierDegreeList();
                    randomList.get(5).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(13);
                if (Properties[2]) {
                    List<Double> list = sghrtest.calcClusteringCoefficientList();
                    randomList.get(2).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(14);
                if (Properties[3]) {
                     List<Double> list = sghrtest.calcIntraRingDegreeList();
                    randomList.get(3).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(15);
                if (Properties[4]) {
                     List<Double> list = sghrtest.calcInterRingDegreeList();
                    randomList.get(4).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(16);
                if (Properties[6]) {
                     List<Double> list = sghrtest.calcHierCommomDegreeList();
                    randomList.get(6).add(list);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(17);
                if (Properties[7]) {
                     List<Double> list = sghrtest.calcConvergenceRatioList();
                    randomList.get(7).add(list);
                }
                // Prints " /n|" for each reference vertex to standard output, where n is the
                // vertex index plus one, as a console progress trace.
                System.out.print(" /" + (i + 1) + "|");
                System.out.flush();
                if (inputArguments.length == 0) miniprogressbar.setValue(18);
                // Ball measures are computed only for the five measures whose ballcalc entry is
                // true.
                if (calcBallMeasurements) {
                    {
                        if (Properties[0]) {
                             List<Double> list = sghrtest.ballNumofNodesList();
                            ballRandomList.get(0).add(list);
                        }
                        if (Properties[1]) {
                             List<Double> list = sghrtest.ballNumofRingEdgesList();
                            ballRandomList.get(1).add(list);
                        }
                        if (inputArguments.length == 0) miniprogressbar.setValue(12);
                        if (Properties[5]) {
                             List<Double> list = sghrtest.ballCalcHierDegreeList();
                            ballRandomList.get(5).add(list);
                        }
                        if (inputArguments.length == 0) miniprogressbar.setValue(13);
                        if (Properties[2]) {
                             List<Double> list = sghrtest.ballCalcClusteringCoefficientList();
                            ballRandomList.get(2).add(list);
                        }
                        if (Properties[6]) {
                             List<Double> list = sghrtest.ballCalcHierCommomDegreeList();
                            ballRandomList.get(6).add(list);
                            if (inputArguments.length == 0) progressbar.setValue(i);
                        }
                    }
                }

                elapsed = System.currentTimeMillis() - start;
                // Running mean of milliseconds per vertex. With 200 ms at i = 0 and 400 ms at i =
                // 1, it becomes (200 × 1 + 400) / 2 = 300.
                timeratio = (timeratio * i + elapsed) / (i + 1.0);
                // Remaining seconds: with 1000 vertices, i = 400 and 300 ms per vertex, it is 600
                // × 0.3 = 180 s.
                timeleft = (GNetwork.numofVertices() - i) * (timeratio / 1000.0);
                // Splits the estimate into hours, minutes and seconds. With step 1, 7500 s gives 2
                // h, then 125 − 120 = 5 min, then 7500 − 7200 − 300 = 0 s, shown as 2:5:0.
                int timeh = (int) (timeleft / (3600.0 * step));
                int timemin = (int) (timeleft / (60.0 * step)) - (timeh * 60);
                int timesec = (int) (timeleft / (1.0 * step)) - (timeh * 60 * 60) - (timemin * 60);
                // Percent done is measured over all vertices of the reference pass. With 200
                // vertices and i = 50 this shows 25%.
                if (inputArguments.length == 0) timefield.setText((int) (100 * i / (GNetwork.numofVertices() * 1.0)) + "% (" + (timeh) + ":" + (timemin) + ":" + (timesec) + ")");

            }
        }

        if (relativeToRandom) {
            for (int k = 0; k < 8; k++) {
                // Averages the reference lists per measure with ListMath.calcAverage. These
                // averages must exist before the main loop, which uses them for every relative
                // value.
                averageRandomList.add(ListMath.calcAverage(randomList.get(k)));
                if (calcBallMeasurements) averageBallRandomList.add(ListMath.calcAverage(ballRandomList.get(k)));
            }
        }

        /**
         * ******************initiate all measure files***********************
         */
        for (int k = 0; k < Properties.length; k++) {
            if (Properties[k]) {
                try {

                    String fname = modifier + "_" + filenames[k] + ".dat";
                    summary += fname + " <- " + names[k] + '.' + '\n';

                    File ff;
                    if (inputArguments.length == 0) ff = new File(dirfield.getText(), fname);
                    else ff = new File(inputArguments[12], fname);

                    out[k] = new FileOutputStream(ff.getCanonicalPath());
                    pout[k] = new PrintStream(out[k]);
                    if (calcBallMeasurements) if (ballcalc[k]) {
                        String ballfname = modifier + "-BALL_" + filenames[k] + ".dat";
                        summary += ballfname + " <- " + "Ball-" + names[k] + '.' + '\n';
                        File ballff;
                        if (inputArguments.length == 0) ballff = new File(dirfield.getText(), ballfname);
                        else ballff = new File(inputArguments[12], ballfname);

                        ballout[k] = new FileOutputStream(ballff.getCanonicalPath());
                        ballpout[k] = new PrintStream(ballout[k]);

                    }
                } catch (Exception e) {
                    // Any file that can't be opened ends the run. Every stream opened so far in
                    // all four families is closed first, and the network file, summary file and
                    // measuring are all skipped.
                    System.err.println("Error writing to file");
                    for (PrintStream[] opened : new PrintStream[][] {pout, ballpout, relativePout, relativeBallpout})
                        for (PrintStream p : opened) if (p != null) p.close();
                    return;
                }
            }
        }
        /**
         * ******************end initiate all measure files*******************
         */

        /**
         * ******************initiate relative measure files******************
         */
        if (relativeToRandom) {
            for (int k = 0; k < Properties.length; k++) {
                if (Properties[k]) {
                    try {

                        // Relative files use the -relative_ and -BALL-relative_ infixes, for
                        // example RA1000G5-relative_hier3.dat and
                        // RA1000G5-BALL-relative_hier3.dat.
                        String fname = modifier + "-relative_" + filenames[k] + ".dat";
                        summary += fname + " <- Relative-" + names[k] + '.' + '\n';


                        File ff;
                        if (inputArguments.length == 0) ff = new File(dirfield.getText(), fname);
                        else ff = new File(inputArguments[12], fname);

                        relativeOut[k] = new FileOutputStream(ff.getCanonicalPath());
                        relativePout[k] = new PrintStream(relativeOut[k]);

                        if (calcBallMeasurements) if (ballcalc[k]) {
                            String ballfname = modifier + "-BALL-relative_" + filenames[k] + ".dat";
                            summary += ballfname + " <- " + "Ball-Relative-" + names[k] + '.' + '\n';
                            File ballff;
                            if (inputArguments.length == 0) ballff = new File(dirfield.getText(), ballfname);
                            else ballff = new File(inputArguments[12], ballfname);

                            relativeBallout[k] = new FileOutputStream(ballff.getCanonicalPath());

                            relativeBallpout[k] = new PrintStream(relativeBallout[k]);

                        }
                    } catch (Exception e) {
                        // The cleanup also closes the plain and ball streams opened in the
                        // previous block.
                        System.err.println("Error writing to file");
                        for (PrintStream[] opened : new PrintStream[][] {pout, ballpout, relativePout, relativeBallpout})
                            for (PrintStream p : opened) if (p != null) p.close();
                        return;
                    }
                }
            }
        }
        /**
         * ******************end initiate relative measure files**************
         */

        /**
         * *****************create summary file*******************************
         */

        summary += "-------\n";
        summary += "SUMMARY:\n";


        File ff;
        try {

            // Saves the measured network as <prefix>.net in the output directory. Any failure is
            // ignored, and the summary still names the file.
            if (inputArguments.length == 0) ff = new File(dirfield.getText(), modifier + ".net");
            else ff = new File(inputArguments[12], modifier + ".net");

            GNetwork.writeToFile(ff.getCanonicalPath());
        } catch (Exception e) {
        }

        // Form mode names the type by its list text; command line mode names it by its index.
        if (inputArguments.length == 0) summary += "Network Type: " + (String) networklist.getSelectedItem() + '\n';
        else
        summary += "Network Type: " + mode + '\n';

        summary += "Exported Network File: " + modifier + ".net" + '\n';


        summary += GNetwork.numofVertices() + " Vertices." + '\n';
        summary += GNetwork.numofEdges() + " Edges" + '\n';
        // Mean degree rounded to two decimals: 4.987 becomes round(498.7) / 100 = 4.99.
        summary += "Average Degree: " + ((double) Math.round((100) * GNetwork.calcMeanDegree())) / 100 + '\n';
        summary += "-------\n";

        System.out.println(summary);


        try {
            // Writes the summary to <prefix>_SUMMARY.txt in the output directory; errors are
            // ignored.
            if (inputArguments.length == 0) ff = new File(dirfield.getText(), modifier + "_SUMMARY.txt");
            else ff = new File(inputArguments[12], modifier + "_SUMMARY.txt");
            Writer output = null;

            output = new BufferedWriter(new FileWriter(ff));
            output.write(summary);
            output.close();
        } catch (Exception e) {
        }

        /**
         * ******************end summary file*********************************
         */

        if (inputArguments.length == 0) progressbar.setMaximum(ifinal - inicial);
        if (inputArguments.length == 0) progressbar.setValue(0);
        double timeleft = 0, timeratio = 0;
        // Measures every step-th vertex from inicial up to, but not including, ifinal. Each open
        // data file gets one line per vertex, so the n-th line of any two files from this run
        // refers to the same vertex.
        for (int i = inicial; i < ifinal; i += step) {
            if (Thread.currentThread().isInterrupted()) break;

            long start = System.currentTimeMillis();
            long elapsed = 0;

            int[] v = {i};

            if (inputArguments.length == 0) miniprogressbar.setMaximum(18);
            if (inputArguments.length == 0) miniprogressbar.setValue(0);
            // A new Sghr for each vertex. The relative block below asks this same object again, so
            // the plain and relative values for a vertex come from one instance.
            sghrtest = new Sghr(GNetwork, v);

            double aux;

            tam = 0;
            hc = 0;

            if (inputArguments.length == 0) miniprogressbar.setValue(10);

            if (Properties[0]) {
                 List<Double> list = sghrtest.numofNodesList();
                // Writes at most tamh levels, separated by spaces, then ends the row. Measures 0
                // and 1 are written as they are, while the other measures below print NaN as 0.
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    pout[0].print(aux + " ");
                }
                // The stored list is the full, unmodified one, so the averages see every level and
                // any NaN, not just the tamh values written.
                hierList.get(0).add(list);
                pout[0].println("");
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(11);
            if (Properties[1]) {
                 List<Double> list = sghrtest.numofRingEdgesList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    pout[1].print(aux + " ");
                }
                hierList.get(1).add(list);
                pout[1].println("");
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(12);
            if (Properties[5]) {
                 List<Double> list = sghrtest.calcHierDegreeList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    // The NaN-to-0 replacement applies only to the printed value; the list stored
                    // below keeps the NaN.
                    if (Double.isNaN(aux)) aux = 0;
                    pout[5].print(aux + " ");
                }
                hierList.get(5).add(list);
                pout[5].println("");
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(13);
            if (Properties[2]) {
                 List<Double> list = sghrtest.calcClusteringCoefficientList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    if (Double.isNaN(aux)) aux = 0;
                    pout[2].print(aux + " ");
                }
                hierList.get(2).add(list);
                pout[2].println("");
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(14);
            if (Properties[3]) {
                 List<Double> list = sghrtest.calcIntraRingDegreeList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    if (Double.isNaN(aux)) aux = 0;
                    pout[3].print(aux + " ");
                }
                hierList.get(3).add(list);
                pout[3].println("");
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(15);
            if (Properties[4]) {
                 List<Double> list = sghrtest.calcInterRingDegreeList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    if (Double.isNaN(aux)) aux = 0;
                    pout[4].print(aux + " ");
                }
                hierList.get(4).add(list);
                pout[4].println("");
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(16);
            if (Properties[6]) {
                 List<Double> list = sghrtest.calcHierCommomDegreeList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    if (Double.isNaN(aux)) aux = 0;
                    pout[6].print(aux + " ");
                }
                hierList.get(6).add(list);
                pout[6].println("");
                // The overall bar moves inside measure 6's block, by the offset from inicial. With
                // inicial 100 and i 150 it shows 50 of a maximum of ifinal − inicial.
                if (inputArguments.length == 0) progressbar.setValue(i - inicial);
            }
            if (inputArguments.length == 0) miniprogressbar.setValue(17);
            if (Properties[7]) {
                 List<Double> list = sghrtest.calcConvergenceRatioList();
                for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                    aux = list.get(h);
                    if (Double.isNaN(aux)) aux = 0;
                    pout[7].print(aux + " ");
                }
                hierList.get(7).add(list);
                pout[7].println("");
            }
            System.out.print(" /" + (i + 1) + "|");
            // Starts a new console line after each vertex whose index is a multiple of 10.
            if (i % 10 == 0) System.out.print("\n");
            System.out.flush();
            if (inputArguments.length == 0) miniprogressbar.setValue(18);
            // Ball rows for the five ballcalc measures, written and stored the same way as the
            // plain rows.
            if (calcBallMeasurements) {
                {
                    if (Properties[0]) {
                         List<Double> list = sghrtest.ballNumofNodesList();
                        for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                            aux = list.get(h);
                            ballpout[0].print(aux + " ");
                        }
                        ballList.get(0).add(list);
                        ballpout[0].println("");
                    }
                    if (Properties[1]) {
                         List<Double> list = sghrtest.ballNumofRingEdgesList();
                        for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                            aux = list.get(h);

                            ballpout[1].print(aux + " ");
                        }
                        ballList.get(1).add(list);
                        ballpout[1].println("");
                    }
                    if (inputArguments.length == 0) miniprogressbar.setValue(12);
                    if (Properties[5]) {
                         List<Double> list = sghrtest.ballCalcHierDegreeList();
                        for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                            aux = list.get(h);
                            if (Double.isNaN(aux)) aux = 0;
                            ballpout[5].print(aux + " ");
                        }
                        ballList.get(5).add(list);
                        ballpout[5].println("");
                    }
                    if (inputArguments.length == 0) miniprogressbar.setValue(13);
                    if (Properties[2]) {
                         List<Double> list = sghrtest.ballCalcClusteringCoefficientList();
                        for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                            aux = list.get(h);
                            if (Double.isNaN(aux)) aux = 0;
                            ballpout[2].print(aux + " ");
                        }
                        ballList.get(2).add(list);
                        ballpout[2].println("");
                    }

                    if (Properties[6]) {
                         List<Double> list = sghrtest.ballCalcHierCommomDegreeList();
                        for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                            aux = list.get(h);
                            if (Double.isNaN(aux)) aux = 0;
                            ballpout[6].print(aux + " ");
                        }
                        ballList.get(6).add(list);
                        ballpout[6].println("");

                        if (inputArguments.length == 0) progressbar.setValue(i - inicial);
                    }
                }
            }

            // With relative on, each measure's list for this vertex is passed to ListMath.divide
            // together with the reference average for the same measure. The result is written and
            // stored like the plain values.
            if (relativeToRandom) {
                //relative begin here!!!!!!!
                if (Properties[0]) {
                     List<Double> list1 = sghrtest.numofNodesList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(0));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        relativePout[0].print(aux + " ");
                    }
                    relativeList.get(0).add(list);
                    relativePout[0].println("");

                }

                if (inputArguments.length == 0) miniprogressbar.setValue(11);
                if (Properties[1]) {
                     List<Double> list1 = sghrtest.numofRingEdgesList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(1));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        relativePout[1].print(aux + " ");
                    }
                    relativeList.get(1).add(list);
                    relativePout[1].println("");
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(12);
                if (Properties[5]) {
                     List<Double> list1 = sghrtest.calcHierDegreeList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(5));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        if (Double.isNaN(aux)) aux = 0;
                        relativePout[5].print(aux + " ");
                    }
                    relativeList.get(5).add(list);
                    relativePout[5].println("");
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(13);
                if (Properties[2]) {
                     List<Double> list1 = sghrtest.calcClusteringCoefficientList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(2));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        if (Double.isNaN(aux)) aux = 0;
                        relativePout[2].print(aux + " ");
                    }
                    relativeList.get(2).add(list);
                    relativePout[2].println("");
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(14);
                if (Properties[3]) {
                     List<Double> list1 = sghrtest.calcIntraRingDegreeList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(3));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        if (Double.isNaN(aux)) aux = 0;
                        relativePout[3].print(aux + " ");
                    }
                    relativeList.get(3).add(list);
                    relativePout[3].println("");
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(15);
                if (Properties[4]) {
                     List<Double> list1 = sghrtest.calcInterRingDegreeList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(4));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        if (Double.isNaN(aux)) aux = 0;
                        relativePout[4].print(aux + " ");
                    }
                    relativeList.get(4).add(list);
                    relativePout[4].println("");
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(16);
                if (Properties[6]) {
                     List<Double> list1 = sghrtest.calcHierCommomDegreeList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(6));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        if (Double.isNaN(aux)) aux = 0;
                        relativePout[6].print(aux + " ");
                    }
                    relativeList.get(6).add(list);
                    relativePout[6].println("");
                    if (inputArguments.length == 0) progressbar.setValue(i - inicial);
                }
                if (inputArguments.length == 0) miniprogressbar.setValue(17);
                if (Properties[7]) {
                     List<Double> list1 = sghrtest.calcConvergenceRatioList();
                     List<Double> list = ListMath.divide(list1, averageRandomList.get(7));
                    for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                        aux = list.get(h);
                        if (Double.isNaN(aux)) aux = 0;
                        relativePout[7].print(aux + " ");
                    }
                    relativeList.get(7).add(list);
                    relativePout[7].println("");
                }
                // When relative is on, the console trace is printed a second time for each vertex.
                System.out.print(" /" + (i + 1) + "|");
                if (i % 10 == 0) System.out.print("\n");
                System.out.flush();
                if (inputArguments.length == 0) miniprogressbar.setValue(18);
                // Relative ball values use the ball reference averages, which exist only because
                // the same ball switch filled them in the reference pass.
                if (calcBallMeasurements) {
                    {
                        if (Properties[0]) {
                             List<Double> list1 = sghrtest.ballNumofNodesList();
                             List<Double> list = ListMath.divide(list1, averageBallRandomList.get(0));
                            for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                                aux = list.get(h);
                                relativeBallpout[0].print(aux + " ");
                            }
                            ballRelativeList.get(0).add(list);
                            relativeBallpout[0].println("");
                        }
                        if (Properties[1]) {
                             List<Double> list1 = sghrtest.ballNumofRingEdgesList();
                             List<Double> list = ListMath.divide(list1, averageBallRandomList.get(1));
                            for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                                aux = list.get(h);

                                relativeBallpout[1].print(aux + " ");
                            }
                            ballRelativeList.get(1).add(list);
                            relativeBallpout[1].println("");
                        }
                        if (inputArguments.length == 0) miniprogressbar.setValue(12);
                        if (Properties[5]) {
                             List<Double> list1 = sghrtest.ballCalcHierDegreeList();
                             List<Double> list = ListMath.divide(list1, averageBallRandomList.get(5));
                            for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                                aux = list.get(h);
                                if (Double.isNaN(aux)) aux = 0;
                                relativeBallpout[5].print(aux + " ");
                            }
                            ballRelativeList.get(5).add(list);
                            relativeBallpout[5].println("");
                        }
                        if (inputArguments.length == 0) miniprogressbar.setValue(13);
                        if (Properties[2]) {
                             List<Double> list1 = sghrtest.ballCalcClusteringCoefficientList();
                             List<Double> list = ListMath.divide(list1, averageBallRandomList.get(2));
                            for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                                aux = list.get(h);
                                if (Double.isNaN(aux)) aux = 0;
                                relativeBallpout[2].print(aux + " ");
                            }
                            ballRelativeList.get(2).add(list);
                            relativeBallpout[2].println("");
                        }

                        if (Properties[6]) {
                             List<Double> list1 = sghrtest.ballCalcHierCommomDegreeList();
                             List<Double> list = ListMath.divide(list1, averageBallRandomList.get(6));
                            for (int h = 0; h < Math.min(list.size(), tamh); h++) {
                                aux = list.get(h);
                                if (Double.isNaN(aux)) aux = 0;
                                relativeBallpout[6].print(aux + " ");
                            }
                            ballRelativeList.get(6).add(list);
                            relativeBallpout[6].println("");

                           if (inputArguments.length == 0) progressbar.setValue(i - inicial);
                        }
                    }
                }

            }


            elapsed = System.currentTimeMillis() - start;

            // Running mean of milliseconds per vertex, weighting the old mean by i − inicial. With
            // step 1, inicial 100 and i 101, the old mean counts once against the new time.
            timeratio = (timeratio * (i - inicial) + elapsed) / ((i - inicial) + 1.0);
            // Remaining seconds are counted over ifinal − i vertices, and the split below divides
            // by step because only every step-th vertex is measured. For example, 800 vertices
            // left at 500 ms with step 4 gives 400 s / 4 = 100 s, shown as 0:1:40.
            timeleft = (ifinal - i) * (timeratio / 1000.0);

            int timeh = (int) (timeleft / (3600.0 * step));
            int timemin = (int) (timeleft / (60.0 * step)) - (timeh * 60);
            int timesec = (int) (timeleft / (1.0 * step)) - (timeh * 60 * 60) - (timemin * 60);
            // Percent of the range done: inicial 100, ifinal 300 and i 150 show 25%.
            if (inputArguments.length == 0) timefield.setText((int) (100 * (i - inicial) / (ifinal - inicial * 1.0)) + "% (" + (timeh) + ":" + (timemin) + ":" + (timesec) + ")");

        }

        // Closes the streams in the same pattern in which they were opened, so a ball stream is
        // closed only where ballcalc caused one to be made.
        for (int k = 0; k < Properties.length; k++) {
            if (Properties[k]) {
                try {
                    pout[k].close();
                    if (calcBallMeasurements) if (ballcalc[k]) ballpout[k].close();
                } catch (Exception e) {
                    System.err.println("Error closing to file");
                }
            }
        }

        // Closes the relative streams under the same conditions as those that opened them.
        if (relativeToRandom) {
            for (int k = 0; k < Properties.length; k++) {
                if (Properties[k]) {
                    try {
                        relativePout[k].close();
                        if (calcBallMeasurements) if (ballcalc[k]) relativeBallpout[k].close();
                    } catch (Exception e) {
                        System.err.println("Error closing to file");
                    }
                }
            }
        }

        
            // Per-measure averages and standard deviations over all measured vertices, from
            // ListMath. They are computed before the interrupt check below, so a cancelled run
            // works them out but never uses them.
            List<List<Double>> hierAverages = new ArrayList<List<Double>>();
            List<List<Double>> hierStdDevs = new ArrayList<List<Double>>();
            List<List<Double>> ballHierAverages = new ArrayList<List<Double>>();
            List<List<Double>> ballHierStdDevs = new ArrayList<List<Double>>();
            List<List<Double>> relativeHierAverages = new ArrayList<List<Double>>();
            List<List<Double>> relativeHierStdDevs = new ArrayList<List<Double>>();
            List<List<Double>> relativeBallHierAverages = new ArrayList<List<Double>>();
            List<List<Double>> relativeBallHierStdDevs = new ArrayList<List<Double>>();

            for (int k = 0; k < 8; k++) {
                hierAverages.add(ListMath.calcAverage(hierList.get(k)));
                hierStdDevs.add(ListMath.calcStdDev(hierList.get(k)));
            }
            if (calcBallMeasurements)
            for (int k = 0; k < 8; k++) {
                ballHierAverages.add(ListMath.calcAverage(ballList.get(k)));
                ballHierStdDevs.add(ListMath.calcStdDev(ballList.get(k)));
            }

            if (relativeToRandom) {
                for (int k = 0; k < 8; k++) {
                    relativeHierAverages.add(ListMath.calcAverage(relativeList.get(k)));
                    relativeHierStdDevs.add(ListMath.calcStdDev(relativeList.get(k)));
                }
                if (calcBallMeasurements) {
                    for (int k = 0; k < 8; k++) {
                        relativeBallHierAverages.add(ListMath.calcAverage(ballRelativeList.get(k)));
                        relativeBallHierStdDevs.add(ListMath.calcStdDev(ballRelativeList.get(k)));
                    }
                }
            }
        
        // Clears the running state before the plot opens, so the button can start a new run while
        // the plot window is shown; the worker's finally block does the same.
        RODANDO = false;
        if (inputArguments.length == 0) processbutton.setText("Ok");

        System.out.println("-------END-----");
        System.out.println("-------END-----");
        if (inputArguments.length == 0) progressbar.setValue(0);
        if (inputArguments.length == 0) miniprogressbar.setValue(0);
        // A cancelled run stops here, with its data files closed: no means and no plot.
        if (Thread.currentThread().isInterrupted()) return;


        // Plot series are keyed by display name: the plain names, then names prefixed with "Ball
        // ", "Rel. " and "Rel. Ball ". smap holds averages, smapErrors holds the matching standard
        // deviations, and initialActive lists every key in the order it was added.
        HashMap<String, List> smap = new HashMap<String, List>();
        HashMap<String, List> smapErrors = new HashMap<String, List>();
        List<String> initialActive = new ArrayList<String>();

        String meansString = "";
        String legendString = "";

        // meansString and legendString are built in step, so the n-th number in the means file
        // belongs to the n-th label in the legend file. With tamh 2 and two levels for each
        // measure, the legend starts "n0 n1 e0 e1 Cc0 Cc1".
        for (int i = 0; i < 8; i++) {
            smap.put(names[i], hierAverages.get(i));
            for (int h = 0; h < Math.min(hierAverages.get(i).size(), tamh); h++) {
                meansString += hierAverages.get(i).get(h) + " ";
                legendString += compactNames[i] + h + " ";
            }
            smapErrors.put(names[i], hierStdDevs.get(i));
            initialActive.add(names[i]);
        }

        // The means and legend are also echoed to standard output, which is the only result output
        // a command line run prints besides the files.
        System.out.println(meansString);
        System.out.println(legendString);


        try {
            // Writes the means to <prefix>_MEANS.mean and, next, the labels to
            // <prefix>_MEANS.legend; write errors are ignored.
            if (inputArguments.length == 0) ff = new File(dirfield.getText(), modifier + "_MEANS.mean");
            else ff = new File(inputArguments[12], modifier + "_MEANS.mean");
            Writer output = null;

            output = new BufferedWriter(new FileWriter(ff));
            output.write(meansString);
            output.close();
        } catch (Exception e) {
        }

        try {
            if (inputArguments.length == 0) ff = new File(dirfield.getText(), modifier + "_MEANS.legend");
            else ff = new File(inputArguments[12], modifier + "_MEANS.legend");
            
            Writer output = null;
            output = new BufferedWriter(new FileWriter(ff));
            output.write(legendString);
            output.close();
        } catch (Exception e) {
        }


        // Ball series are added only for measures with ballcalc true, since only those lists were
        // filled.
        for (int i = 0; i < 8; i++) {
            if (calcBallMeasurements) {
                if (ballcalc[i]) {
                    smap.put("Ball " + names[i], ballHierAverages.get(i));
                    smapErrors.put("Ball " + names[i], ballHierStdDevs.get(i));
                    initialActive.add("Ball " + names[i]);
                }
            }
        }


        // Relative series are added for all eight measures.
        for (int i = 0; i < 8; i++) {
            if (relativeToRandom) {
                smap.put("Rel. " + names[i], relativeHierAverages.get(i));
                smapErrors.put("Rel. " + names[i], relativeHierStdDevs.get(i));
                initialActive.add("Rel. " + names[i]);
            }
        }
        
        for (int i = 0; i < 8; i++) {
            if (relativeToRandom) {
                if (calcBallMeasurements) {
                    if (ballcalc[i]) {
                        smap.put("Rel. Ball " + names[i], relativeBallHierAverages.get(i));
                        smapErrors.put("Rel. Ball " + names[i], relativeBallHierStdDevs.get(i));
                        initialActive.add("Rel. Ball " + names[i]);
                    }
                }
            }
        }

        // The plot opens only in form mode. The modifiers map supplies text for the %degree,
        // %network, %vertices and %edges placeholders. The degree is rounded to one decimal, so
        // 4.97 becomes round(49.7) / 10 = 5.0.
        if (inputArguments.length == 0) {
            HashMap<String, String> modifiers = new HashMap<String, String>();
            modifiers.put("%degree", ""+Math.round(10*GNetwork.calcMeanDegree())/10.0);
            modifiers.put("%network", ""+modifier);
            modifiers.put("%vertices", ""+GNetwork.numofVertices());
            modifiers.put("%edges", ""+GNetwork.numofEdges());

            javax.swing.JFrame drawFrame = new JFrame();
            drawFrame.add(new PlotterMainPanel(smap, smapErrors, initialActive, modifiers));
            drawFrame.setVisible(true);
            drawFrame.setBounds(10, 10, 700, 700);
         }

        // A command line run ends the process here.
        if (inputArguments.length != 0) System.exit(0);
    }

    /**
     * Creates the window; the form is only built when no command line arguments are given.
     */
    public CommandWindow(String[] args) {
        // The form is built only for an empty argument array. In command line mode every widget
        // field stays null, which is why Ok tests the argument count before each widget use.
        inputArguments = args;
        if (inputArguments.length == 0) initComponents();
        // In form mode the window shows SplashWindow3 at start, passing 2000 as its second
        // argument.
        if (inputArguments.length == 0)
        new SplashWindow3(this, 2000);
    }

    /**
     * Creates and wires the form widgets, then lays them out with the swing-layout GroupLayout.
     * The defaults match network type 0: 100 nodes and degree 5, with parameter fields 3 to 5
     * disabled. The vertex range fields stay disabled until the range box is checked.
     */
    private void initComponents() {

        processbutton = new javax.swing.JButton();
        dirfield = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        inputfield = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        outputfield = new javax.swing.JTextField();
        networklist = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        pfield1 = new javax.swing.JTextField();
        p1label = new javax.swing.JLabel();
        p2label = new javax.swing.JLabel();
        pfield2 = new javax.swing.JTextField();
        p3label = new javax.swing.JLabel();
        pfield3 = new javax.swing.JTextField();
        p4label = new javax.swing.JLabel();
        pfield4 = new javax.swing.JTextField();
        initialfield = new javax.swing.JTextField();
        finalfield = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        stepfield = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        tamhfield = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        pfield5 = new javax.swing.JTextField();
        p5label = new javax.swing.JLabel();
        progressbar = new javax.swing.JProgressBar();
        miniprogressbar = new javax.swing.JProgressBar();
        jSeparator2 = new javax.swing.JSeparator();
        timefield = new javax.swing.JLabel();
        directoryBrowse = new javax.swing.JButton();
        directoryBrowse1 = new javax.swing.JButton();
        calculateAllCheck = new javax.swing.JCheckBox();
        calcBallCheck = new javax.swing.JCheckBox();
        relativeCheck = new javax.swing.JCheckBox();
        jLabel5 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        // Closing the window ends the whole program, including any worker thread still measuring.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setName("Hierarchical Properties"); // NOI18N

        processbutton.setText("OK");
        processbutton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                processbuttonActionPerformed(evt);
            }
        });

        dirfield.setText("./");

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Input Network:");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Working Directory:");

        inputfield.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputfieldActionPerformed(evt);
            }
        });

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Output Names:");

        // Default output prefix for every file of a run.
        outputfield.setText("RA1000G5");

        // The position of each entry is the mode number used by both switch statements. Adding or
        // moving an entry needs the same change in Ok and in networklistActionPerformed, and in
        // the command line argument 0 values.
        networklist.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Random", "Barabasi", "Regular w/o border", "Regular w/ border", "Regular Circular", "Regular Rectangular", "Geographical", "Layered-Barabasi", "Composed-Barabasi", "SmallWorld", "Network From File"}));
        networklist.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                networklistActionPerformed(evt);
            }
        });

        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Network:");

        // Parameter fields 3 to 5 start at "0" even while disabled, because Ok parses all five
        // fields for every type.
        pfield1.setText("100");

        p1label.setHorizontalAlignment(SwingConstants.RIGHT);
        p1label.setText("Number of Nodes:");

        p2label.setHorizontalAlignment(SwingConstants.RIGHT);
        p2label.setText("Degree:");

        pfield2.setText("5");

        p3label.setHorizontalAlignment(SwingConstants.RIGHT);
        p3label.setText("-:");
        p3label.setEnabled(false);

        pfield3.setText("0");
        pfield3.setEnabled(false);

        p4label.setHorizontalAlignment(SwingConstants.RIGHT);
        p4label.setText("-:");
        p4label.setEnabled(false);

        pfield4.setText("0");
        pfield4.setEnabled(false);

        initialfield.setText("0");
        initialfield.setEnabled(false);

        finalfield.setText("100");
        finalfield.setEnabled(false);

        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("to:");

        stepfield.setText("1");
        stepfield.setEnabled(false);

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("step:");

        // Default of 20 levels per row.
        tamhfield.setText("20");
        tamhfield.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tamhfieldActionPerformed(evt);
            }
        });

        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("Max num of Levels:");

        pfield5.setText("0");
        pfield5.setEnabled(false);

        p5label.setHorizontalAlignment(SwingConstants.RIGHT);
        p5label.setText("-:");
        p5label.setEnabled(false);

        timefield.setText("100%/00:00:00");

        directoryBrowse.setText("Browse...");
        directoryBrowse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                directoryBrowseActionPerformed(evt);
            }
        });

        directoryBrowse1.setText("Browse...");
        directoryBrowse1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                directoryBrowse1ActionPerformed(evt);
            }
        });

        calculateAllCheck.setText("Calculate only for nodes from:");
        calculateAllCheck.setHorizontalAlignment(SwingConstants.RIGHT);
        calculateAllCheck.setHorizontalTextPosition(SwingConstants.RIGHT);
        // All four handlers run on each click; the last three enable the start, end and step
        // fields whenever the box is checked.
        calculateAllCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calculateAllCheckActionPerformed(evt);
                calculateAllCheckActionPerformed1(evt);
                calculateAllCheckActionPerformed2(evt);
                calculateAllCheckActionPerformed3(evt);
            }
        });

        calcBallCheck.setText("Ball Properties");
        calcBallCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                calcBallCheckActionPerformed(evt);
            }
        });

        relativeCheck.setText("Relative");
        relativeCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                relativeCheckActionPerformed(evt);
            }
        });

        jLabel5.setText("Calculate also:");

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getStyle() & ~java.awt.Font.BOLD, jButton1.getFont().getSize()-4));
        jButton1.setText("info");
        jButton1.setDefaultCapable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setIconTextGap(0);
        jButton1.setMargin(new java.awt.Insets(2, 2, 4, 2));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Horizontal layout: a label column on the left, fields to its right, and the two browse
        // buttons after the directory and input fields.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.LEADING, jLabel12, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel3, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel2, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, outputfield, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                            .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(dirfield, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                    .add(GroupLayout.TRAILING, inputfield, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                    .add(directoryBrowse1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(directoryBrowse, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .add(layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tamhfield, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE))))
                    .add(jSeparator2, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
                    .add(jSeparator1, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(GroupLayout.LEADING, p5label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(p1label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, p2label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, p3label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, p4label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(pfield4, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .add(pfield1, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, networklist, 0, 230, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, pfield3, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .add(pfield2, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, pfield5, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(progressbar, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                            .add(miniprogressbar, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(timefield, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(processbutton, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel10, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.LEADING, jLabel11, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE)
                            .add(calculateAllCheck, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(initialfield, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, finalfield, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                            .add(stepfield, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jLabel5, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(calcBallCheck, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(relativeCheck, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical layout, from top to bottom: working directory, input network, output names and
        // levels. Then come the three range rows, a separator, the network type and five
        // parameters, and another separator. The progress and button row and the checkbox row
        // close the form.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(19, 19, 19)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(directoryBrowse)
                    .add(dirfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(9, 9, 9)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel1)
                            .add(inputfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(directoryBrowse1)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(outputfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel12)
                    .add(tamhfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(initialfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(calculateAllCheck))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(finalfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel10))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(stepfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(networklist, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(pfield1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(p1label))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(p2label)
                    .add(pfield2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(p3label)
                    .add(pfield3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(pfield4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(p4label))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(p5label)
                    .add(pfield5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(processbutton)
                    .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                        .add(GroupLayout.LEADING, timefield, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, layout.createSequentialGroup()
                            .add(miniprogressbar, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(progressbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .add(6, 6, 6)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(calcBallCheck)
                    .add(relativeCheck)
                    .add(jButton1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes set in the layout.
        pack();
    }

    /**
     * The button toggles. The first press starts Ok on a worker thread, and the second asks that
     * thread to stop after its current vertex and resets the label.
     */
    private void processbuttonActionPerformed(java.awt.event.ActionEvent evt) {
        // RODANDO tells a start press from a cancel press.
        if (!RODANDO) {
            RODANDO = true;
            processbutton.setText("Cancel");
            // Ok runs off the event thread so the form stays responsive and the progress bars can
            // repaint during a long run.
            rodador = new Thread() {

                public void run() {
                    try {
                        Ok();
                    } finally {
                        // A run that ends early (bad field text, a file that can't be opened) frees
                        // the button too.
                        if (rodador == this) {
                            // Only the most recently started thread may reset the state. An older
                            // run that finishes after a cancel and a new start therefore leaves
                            // the new run marked as running.
                            RODANDO = false;
                            processbutton.setText("Ok");
                        }
                    }
                }

            };
            rodador.start();
        } else {
            // Cancel only sets the thread's interrupt flag. Ok checks that flag at the top of each
            // vertex, so the current vertex finishes and Ok still closes its files before
            // returning.
            RODANDO = false;
            processbutton.setText("Ok");
            rodador.interrupt();
        }
    }

    /**
     * Picks a directory for the working directory field; a cancelled dialog leaves the field
     * unchanged.
     */
    private void directoryBrowseActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = fc.showOpenDialog(CommandWindow.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            dirfield.setText(file.getPath());
        }

    }

    /**
     * Picks any file as the input network, switches the type to Network From File (index 10) and
     * relabels the parameter fields to match.
     */
    private void directoryBrowse1ActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            inputfield.setText(file.getPath());
            networklist.setSelectedIndex(10);
            networklistActionPerformed(null);
        }

    }

    /**
     * Keeps labels and enabled state in step with the chosen type, so the enabled fields are the
     * ones Ok reads for that type. Disabled fields are still parsed by Ok, so they must keep
     * numeric text.
     */
    private void networklistActionPerformed(java.awt.event.ActionEvent evt) {
        mode = networklist.getSelectedIndex();
        switch (mode) {
            case 0:
                p1label.setText("Number of Nodes:");
                p2label.setText("Node Degree:");
                p3label.setText("-:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(false);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(false);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 1:
                p1label.setText("Initial Nodes:");
                p2label.setText("Degree Growth:");
                p3label.setText("Iterations:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(true);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(true);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 2:
                p1label.setText("Number of rows:");
                p2label.setText("-:");
                p3label.setText("-:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(false);
                p3label.setEnabled(false);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(false);
                pfield3.setEnabled(false);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 3:
                p1label.setText("Number of rows:");
                p2label.setText("-:");
                p3label.setText("-:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(false);
                p3label.setEnabled(false);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(false);
                pfield3.setEnabled(false);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 4:
                p1label.setText("Number of rows:");
                p2label.setText("-:");
                p3label.setText("-:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(false);
                p3label.setEnabled(false);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(false);
                pfield3.setEnabled(false);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 5:
                p1label.setText("Number of rows:");
                p2label.setText("Number of columns:");
                p3label.setText("-:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(false);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(false);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 6:
                p1label.setText("Number of Nodes:");
                p2label.setText("Node Degree:");
                p3label.setText("World Size:");
                p4label.setText("Max Distance:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(true);
                p4label.setEnabled(true);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(true);
                pfield4.setEnabled(true);
                pfield5.setEnabled(false);
                break;
            case 7:
                p1label.setText("Initial Nodes:");
                p2label.setText("Degree Growth:");
                p3label.setText("Iterations:");
                p4label.setText("Number Of Networks:");
                p5label.setText("Networks Edges:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(true);
                p4label.setEnabled(true);
                p5label.setEnabled(true);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(true);
                pfield4.setEnabled(true);
                pfield5.setEnabled(true);
                break;
            case 8:
                p1label.setText("Initial Nodes:");
                p2label.setText("Degree Growth:");
                p3label.setText("Iterations:");
                p4label.setText("Number Of Networks:");
                p5label.setText("Networks Edges:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(true);
                p4label.setEnabled(true);
                p5label.setEnabled(true);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(true);
                pfield4.setEnabled(true);
                pfield5.setEnabled(true);
                break;
            case 9:
                p1label.setText("Number of Nodes:");
                p2label.setText("Node Degree:");
                p3label.setText("Prob. of relink:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(true);
                p2label.setEnabled(true);
                p3label.setEnabled(true);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(true);
                pfield2.setEnabled(true);
                pfield3.setEnabled(true);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            case 10:
                p1label.setText("-:");
                p2label.setText("-:");
                p3label.setText("-:");
                p4label.setText("-:");
                p5label.setText("-:");
                p1label.setEnabled(false);
                p2label.setEnabled(false);
                p3label.setEnabled(false);
                p4label.setEnabled(false);
                p5label.setEnabled(false);
                pfield1.setEnabled(false);
                pfield2.setEnabled(false);
                pfield3.setEnabled(false);
                pfield4.setEnabled(false);
                pfield5.setEnabled(false);
                break;
            default:
                return;
        }
    }

    private void calculateAllCheckActionPerformed(ActionEvent evt) {
    }

    /**
     * This handler and the two after it run together on each click of the range box.
     */
    private void calculateAllCheckActionPerformed1(ActionEvent evt) {
        initialfield.setEnabled(calculateAllCheck.isSelected());
    }

    private void calculateAllCheckActionPerformed2(ActionEvent evt) {
        finalfield.setEnabled(calculateAllCheck.isSelected());
    }

    private void calculateAllCheckActionPerformed3(ActionEvent evt) {
        stepfield.setEnabled(calculateAllCheck.isSelected());
    }

    private void tamhfieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Flips the field on each click instead of reading the box. Both start false, so they stay in
     * step as long as only clicks change them.
     */
    private void calcBallCheckActionPerformed(ActionEvent evt) {
        calcBallMeasurements = !calcBallMeasurements;
    }

    private void relativeCheckActionPerformed(ActionEvent evt) {
        relativeToRandom = !relativeToRandom;
    }

    private void inputfieldActionPerformed(ActionEvent evt) {
    }

    /**
     * The info button shows SplashWindow3 again, passing -1 as the second argument.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
            new SplashWindow3(this,-1);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // With no arguments it tries the Windows look and feel and ignores the exception when that
        // class is not available, keeping the default. Both modes then create the window on the
        // event thread.
        final String[] myArgs = args;
        if (myArgs.length == 0) {
            try {
                javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

            } catch (Exception ex) {
            }

        }

        /* Create and display the form, or run directly with the given arguments */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                CommandWindow commandWindow = new CommandWindow(myArgs);
                if (myArgs.length == 0)
                commandWindow.setVisible(true);
                else {
                    // Command line mode runs Ok on the event thread itself, without a worker
                    // thread, and Ok exits the process when it finishes.
                    commandWindow.Ok();
                }
               
            }
        });
    }
    // Variables declaration
    private javax.swing.JCheckBox calcBallCheck;
    /**
     * These widgets are created by initComponents and stay null in command line mode.
     */
    private javax.swing.JCheckBox calculateAllCheck;
    private javax.swing.JButton directoryBrowse;
    private javax.swing.JButton directoryBrowse1;
    private javax.swing.JTextField dirfield;
    private javax.swing.JTextField finalfield;
    private javax.swing.JTextField initialfield;
    private javax.swing.JTextField inputfield;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JProgressBar miniprogressbar;
    private javax.swing.JComboBox networklist;
    private javax.swing.JTextField outputfield;
    private javax.swing.JLabel p1label;
    private javax.swing.JLabel p2label;
    private javax.swing.JLabel p3label;
    private javax.swing.JLabel p4label;
    private javax.swing.JLabel p5label;
    private javax.swing.JTextField pfield1;
    private javax.swing.JTextField pfield2;
    private javax.swing.JTextField pfield3;
    private javax.swing.JTextField pfield4;
    private javax.swing.JTextField pfield5;
    private javax.swing.JButton processbutton;
    private javax.swing.JProgressBar progressbar;
    private javax.swing.JCheckBox relativeCheck;
    private javax.swing.JTextField stepfield;
    private javax.swing.JTextField tamhfield;
    private javax.swing.JLabel timefield;
    // End of variables declaration
}

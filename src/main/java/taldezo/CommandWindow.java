/*
 * Builds or loads a network in one of eleven ways, then runs an Sghr for each vertex in a chosen
 * range and writes eight value lists per vertex to .dat files. It can also write ball variants,
 * and values divided by averages taken from a random network with the same vertex count and mean
 * degree. With no program arguments the window collects the settings, and the process button
 * starts Ok on a worker thread that ends by opening a plot of averages and standard deviations.
 * With arguments, main calls Ok on the event thread, which reads settings from fixed argument
 * positions and exits the process when it reaches its end. Ok works in a fixed order: settings,
 * network, random baseline, output files, per-vertex loop, closing, statistics, plot. RODANDO and
 * rodador are shared between the button handler and the worker to start, cancel and release a run.
 */
package taldezo;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scijava.SplashWindow3;
import scijava.gui.plotter.PlotterMainPanel;
import scijava.jnetwork.BasicNetwork;
import scijava.jnetwork.hierarchical.Sghr;
import scijava.util.ListMath;

/**
 * One JFrame subclass serves both modes. Its Swing fields are built only when there are no
 * arguments, so each GUI access in Ok sits behind a test that inputArguments is empty.
 */
public class CommandWindow extends javax.swing.JFrame {

	/**
	 * Program arguments; empty selects window mode. Otherwise Ok reads positions 0 to 14 in this
	 * order: mode, start vertex, end vertex, values per row, step, output prefix, five network
	 * parameters, input file, working directory, ball flag and relative flag.
	 */
	public String[] inputArguments = new String[0];

	int tamanho = 100;
	/**
	 * Node count for the modes that take it from the first parameter. Its initial value also gives
	 * ifinal's default through the field initializer below.
	 */
	double N = 5000;
	double n = 30;
	/**
	 * Target degree. Divided by N it gives the edge probability for modes 0 and 6, for example 5
	 * over 100 nodes gives 0.05.
	 */
	double idegree = 15;
	double ddegree = 15;
	BasicNetwork G;
	int tam = 0;
	int hc = 0;
	Sghr sghrtest;
	/**
	 * Index of the network kind, in the same order as the combo box entries and the switch cases
	 * in Ok.
	 */
	int mode = 3;
	/**
	 * Start of the half-open vertex range that the main loop walks with stride step.
	 */
	int inicial = 0;
	int ifinal = (int) N;
	int borders = 0;
	int propriedades = 0;
	/**
	 * Cap on values per output row. Each row holds min(list size, tamh) numbers, so a tamh of zero
	 * or below writes empty rows.
	 */
	int tamh = 0;
	int step = 1;
	
	/**
	 * Prefix of every output file name, and of the .net and _SUMMARY.txt files.
	 */
	String modifier;
	String inbuffer;
	String inputfilename;
	BufferedReader breader;
	
	boolean oriented = false;
	boolean[] P = new boolean[8];
	
	/**
	 * True while a run is active. It is volatile because the button handler on the event thread
	 * and the worker both write it.
	 */
	volatile boolean RODANDO = false;
	
	/**
	 * Flipped on each checkbox click instead of read from the box, so it matches the box only
	 * while both start off and every change goes through the listener. In argument mode Ok sets it
	 * from position 14.
	 */
	boolean relativeToRandom = false;
	/**
	 * Same toggle rule as relativeToRandom; in argument mode Ok sets it from position 13.
	 */
	boolean calcBallMeasurements = false;
	
	/**
	 * Current worker thread. It is volatile so that the worker's finally block sees a replacement
	 * thread stored by a later click.
	 */
	volatile Thread rodador;
	
	/**
	 * Display names indexed by property number k. They label the summary lines and, with prefixes
	 * added, the plot series.
	 */
	String[] names = { "Hier. Number of Nodes",
			"Hier. Number of Edges on Ring",
			"Hier. Clustering Coefficient",
			"Intra Ring Degree",
			"Inter Ring Degree",
			"Hier. Node Degree",
			"Hier. Common Degree",
			"Hier. Convergence Ratio" };
	
	/**
	 * File stems by the same k. For prefix RA1000G5 and k 0 the main file is RA1000G5_hier1.dat.
	 */
	String[] filenames = { "hier1","hier2","hier3","hier4","hier5","hier6","hier7","hier8" };
	
	/**
	 * Marks the k for which ball files are opened and ball series are plotted: 0, 1, 2, 5 and 6.
	 * These are the same indices the ball blocks of both loops fill.
	 */
	boolean[] ballcalc = { true, true, true, false, false, true, true, false };
	
	/**
	 * Runs one full computation, on the worker in window mode or on the event thread in argument
	 * mode. A parse failure or a missing argument throws out before any file is opened.
	 */
	public void Ok() {
			// Resets the working fields so each run starts from the same defaults.
			// calcBallMeasurements and relativeToRandom are left alone because they follow the
			// checkboxes, and argument mode sets them below.
			this.tamanho = 100;
			this.N = 5000;
			this.n = 30;
			this.idegree = 15;
			this.ddegree = 15;
			this.tam = 0;
			this.hc = 0;
			this.sghrtest = null;
			this.mode = 3;
			this.inicial = 0;
			this.ifinal = (int) N;
			this.borders = 0;
			this.propriedades = 0;
			this.tamh = 0;
			this.step = 1;
			this.modifier = "";
			this.inbuffer = "";
			this.inputfilename = "";
			this.breader = null;
			this.oriented = false;
			this.P = new boolean[8];
		
			
			
			// Replaced in each switch case. Mode 10 keeps this instance when loading the file
			// fails.
			BasicNetwork GNetwork = new BasicNetwork();
			// Selects the properties computed, by index k. The setup loop turns on all eight.
			boolean[] Properties = new boolean[8];
			double p1 = 0;
			double p2 = 0;
			double p3 = 0;
			double p4 = 0;
			double p5 = 0;
			
			// Window mode parses every text field, disabled ones included, so each must still hold
			// a number. The defaults, such as 0 in the unused parameter fields, parse fine.
			if (this.inputArguments.length==0) {
				this.mode = this.networklist.getSelectedIndex();
				this.inicial = Integer.valueOf(this.initialfield.getText()).intValue();
				this.ifinal = Integer.valueOf(this.finalfield.getText()).intValue();
				this.tamh = Integer.valueOf(this.tamhfield.getText()).intValue();
				this.step = Integer.valueOf(this.stepfield.getText()).intValue();
				this.modifier = this.outputfield.getText();
				this.propriedades = 0;
				
				p1 = Double.valueOf(this.pfield1.getText()).doubleValue();
				p2 = Double.valueOf(this.pfield2.getText()).doubleValue();
				p3 = Double.valueOf(this.pfield3.getText()).doubleValue();
				p4 = Double.valueOf(this.pfield4.getText()).doubleValue();
				p5 = Double.valueOf(this.pfield5.getText()).doubleValue();
			} else {
				// Argument mode reads positions 0 to 10 here and 13 and 14 below. Fewer than 15
				// arguments throws an ArrayIndexOutOfBoundsException before any work is done.
				this.mode = Integer.valueOf(this.inputArguments[0]).intValue();
				this.inicial = Integer.valueOf(this.inputArguments[1]).intValue();
				this.ifinal = Integer.valueOf(this.inputArguments[2]).intValue();
				this.tamh = Integer.valueOf(this.inputArguments[3]).intValue();
				this.step = Integer.valueOf(this.inputArguments[4]).intValue();
				this.modifier = this.inputArguments[5];
				this.propriedades = 0;
				
				p1 = Double.valueOf(this.inputArguments[6]).doubleValue();
				p2 = Double.valueOf(this.inputArguments[7]).doubleValue();
				p3 = Double.valueOf(this.inputArguments[8]).doubleValue();
				p4 = Double.valueOf(this.inputArguments[9]).doubleValue();
				p5 = Double.valueOf(this.inputArguments[10]).doubleValue();
				
				// Boolean.parseBoolean gives true only for the text true in any letter case;
				// values such as 1 or yes turn the option off.
				this.calcBallMeasurements = Boolean.parseBoolean(this.inputArguments[13]);
				this.relativeToRandom = Boolean.parseBoolean(this.inputArguments[14]);
			}	
			// The run keeps the options it starts with; the checkboxes may change the fields
			// meanwhile.
			boolean calcBallMeasurements = this.calcBallMeasurements;
			boolean relativeToRandom = this.relativeToRandom;
			
			// Builds the network. Case numbers follow the combo box order, and an unknown mode
			// returns before any file is touched.
			switch (this.mode) {
			case 0: // Random Graph
				this.N = p1;
				this.idegree = p2;
				// The edge probability is degree over node count, for example 5 / 100 = 0.05,
				// across N nodes.
				GNetwork = BasicNetwork.RandomGraph(
						(double) this.idegree / this.N, 
						(int) this.N, false);
				break;
				
			case 1: // Scale-Free Graph
				// Parameters are truncated to int, so 2.9 becomes 2.
				GNetwork = BasicNetwork.ScaleFreeGraph(
					(int) p1, 
					(int) p2, 
					(int) p3);
				break;
				
			case 2: // Regular Graph without borders
				this.N = p1;
				// Modes 2, 3 and 4 differ only in the second argument, 0, 1 or 2, passed to
				// RegularGraph.
				GNetwork = BasicNetwork.RegularGraph((int) this.N,0);
				break;
				
			case 3: // Regular Graph with borders
				this.N = p1;
				GNetwork = BasicNetwork.RegularGraph((int) this.N,1);
				break;
				
			case 4: // Regular Circular Graph
				this.N = p1;
				GNetwork = BasicNetwork.RegularGraph((int) this.N,2);
				break;
				
			case 5: // Regular Rectangular Graph
				this.N = p1;
				// p1 and p2 are passed as the two sizes, which the window labels rows and columns.
				GNetwork = BasicNetwork.RegularRectangularGraph((int) this.N , (int) p2);
				break;
				
			case 6: // Geographical Graph
				this.N = p1;
				this.idegree = p2;
				double L = p3;
				double maxL = p4;
				// Uses the same probability rule as mode 0, plus world size and maximum distance
				// from p3 and p4. A new Vector is passed as the last argument.
				GNetwork = BasicNetwork.GeographicalGraph(
					(double) this.idegree / this.N, 
					(int) this.N, L, maxL, new Vector());
				break;
				
			case 7:
				// Mode 7 passes all five parameters as ints; mode 8 below adds a false flag to the
				// same five.
				GNetwork = BasicNetwork.MulScaleFreeGraph(
						(int) p1, 
						(int) p2, 
						(int) p3, 
						(int) p4,
						(int) p5);
				break;
				
			case 8:
				GNetwork = BasicNetwork.MulScaleFreeGraphLayers(
						(int) p1, 
						(int) p2, 
						(int) p3, 
						(int) p4,
						(int) p5,false);
				break;
				
			case 9: //WattzStrogatz
				this.N = p1;
				this.idegree = p2;
				// The cast applies before the division, so a degree of 5.0 becomes 5 and then 5/2
				// = 2 in integer arithmetic. p3 is passed unchanged as a double.
				GNetwork = BasicNetwork.WattzGraph((int) this.N,(int)this.idegree/2,p3);
				break;
				
			case 10: //Input File
				// N still takes p1 here although the network itself comes from the file.
				this.N = p1;
				// A load failure is printed and the run goes on with the network created at the
				// top of the method.
				try {
					if (this.inputArguments.length==0) {
						GNetwork = BasicNetwork.loadFromFile(this.inputfield.getText());
					} else {
						GNetwork = BasicNetwork.loadFromFile(this.inputArguments[11]);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Any index outside 0 to 10, such as -1 when the combo box has no selection, ends the
			// run here with nothing written.
			default:
				return;
			}
	
			// Stays false in argument mode, so there the given range is used unless one of its
			// bounds is rejected below.
			boolean calculateall = false;
			
			if (this.inputArguments.length==0) {
				// The checkbox reads "only for nodes from", so leaving it unticked means the whole
				// network.
				calculateall = !this.calculateAllCheck.isSelected();
			}
			
			// A negative start, a non-positive end or the whole-network choice resets the range to
			// all vertices. For example, inicial -1 and ifinal 50 on a 100-vertex network become 0
			// to 100.
			if (this.inicial<0 || this.ifinal<=0 || calculateall) {
				this.inicial = 0;
				this.ifinal = GNetwork.numofVertices();
			}
			
			// Text built up through the run, then printed to standard output and written to the
			// _SUMMARY.txt file.
			String summary = "";
			
			summary += "File Columns: " + tamh + '\n';
			summary += "-------" + '\n';
	
			File ffd;
			if (this.inputArguments.length==0) {
				ffd = new File(this.dirfield.getText());
			} else {
				ffd = new File(this.inputArguments[12]);
			}
			
			// getCanonicalPath can throw an IOException. The directory line is then left out and
			// the run continues.
			try {
				summary += "Working Dir: " + ffd.getCanonicalPath() + '\n';	
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	
			// Four pairs of stream arrays with one slot per property k, for the main, ball,
			// relative and relative-ball files. A slot stays null unless it is opened below.
			FileOutputStream[] out = new FileOutputStream[8];
			PrintStream[] pout = new PrintStream[8];
			
			FileOutputStream[] ballout = new FileOutputStream[8];
			PrintStream[] ballpout = new PrintStream[8];
			
			FileOutputStream[] relativeOut = new FileOutputStream[8];
			PrintStream[] relativePout = new PrintStream[8];
			
			FileOutputStream[] relativeBallout = new FileOutputStream[8];
			PrintStream[] relativeBallpout = new PrintStream[8];
			
			// For each property k, a list of per-vertex lists. The loops fill them in visit order,
			// and the end of the run reduces them to averages and deviations.
			List<List<List<Double>>> hierList = new ArrayList<List<List<Double>>>();
			List<List<List<Double>>> ballList = new ArrayList<List<List<Double>>>();
			List<List<List<Double>>> relativeList = new ArrayList<List<List<Double>>>(); 
			
			List<List<List<Double>>> randomList = new ArrayList<List<List<Double>>>();
			List<List<List<Double>>> ballRandomList = new ArrayList<List<List<Double>>>();
			List<List<List<Double>>> ballRelativeList = new ArrayList<List<List<Double>>>();
			
			// Baseline averages, one list per k, which the relative values are divided by.
			List<List<Double>> averageRandomList = new ArrayList<List<Double>>();
			List<List<Double>> averageBallRandomList = new ArrayList<List<Double>>();
			
			if (calcBallMeasurements) {
				ballout = new FileOutputStream[8];
				ballpout = new PrintStream[8];
			}
			
			// randomList, relativeList and the ball lists get their eight inner lists only when
			// their option is on. Otherwise they stay empty, so they are indexed only under the
			// same flags.
			for (int k=0; k<8; k++) {
				Properties[k] = true;
				hierList.add(new ArrayList<List<Double>>());
				
				if (relativeToRandom){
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
			if (relativeToRandom) {
				// The probability is mean degree over vertex count, for example a mean degree of 5
				// on 100 vertices gives 0.05. The random network therefore has the same vertex
				// count and expected degree as the network under study.
				randomnetwork = BasicNetwork.RandomGraph(GNetwork.calcMeanDegree()/GNetwork.numofVertices(), GNetwork.numofVertices(), true);
				
				double timeleft = 0;
				double timeratio = 0;
				
				if (this.inputArguments.length==0) {
					progressbar.setMaximum(GNetwork.numofVertices());
				}
				if (this.inputArguments.length==0) {
					progressbar.setValue(0);
				}
				// The baseline walks every vertex of the network, whatever range and step the main
				// loop uses. An interrupt leaves early, and because the flag stays set the main
				// loop below stops at once too.
				for (int i=0; i<GNetwork.numofVertices(); i++) {
					if (Thread.currentThread().isInterrupted()) break;
					
					long start = System.currentTimeMillis();
					long elapsed = 0;
					
					// Sghr takes its start vertices as an array, which here holds only the current
					// vertex.
					int[] v = {i};
					
					if (this.inputArguments.length==0) {
						// The mini bar has 18 steps. It jumps to 10 once the Sghr is built and
						// then moves one step per property up to 18.
						miniprogressbar.setMaximum(18);
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(0);
					}
					// A new Sghr for each vertex, built on the random network and not on the one
					// under study.
					sghrtest = new Sghr(randomnetwork, v);
					tam = 0;
					hc = 0;
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(10);
					}
					// Properties are computed in the order 0, 1, 5, 2, 3, 4, 6, 7. Each list is
					// stored under its own k, so the storage index, not the call order, ties it to
					// names and files.
					if (Properties[0]) {
						List<Double> list = sghrtest.numofNodesList();
						randomList.get(0).add(list);
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(11);
					}
					if (Properties[1]) {
						List<Double> list = sghrtest.numofRingEdgesList();
						randomList.get(1).add(list);
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(12);
					}
					if (Properties[5]) {
						List<Double> list = sghrtest.calcHierDegreeList();
						randomList.get(5).add(list);
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(13);
					}
					if (Properties[2]) {
						List<Double> list = sghrtest.calcClusteringCoefficientList();
						randomList.get(2).add(list);
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(14);
					}
					if (Properties[3]) {
						List<Double> list = sghrtest.calcIntraRingDegreeList();
						randomList.get(3).add(list);
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(15);
					}
					if (Properties[4]) {
						List<Double> list = sghrtest.calcInterRingDegreeList();
						randomList.get(4).add(list);
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(16);
					}
					if (Properties[6]) {
						List<Double> list = sghrtest.calcHierCommomDegreeList();
						randomList.get(6).add(list);
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(17);
					}
					if (Properties[7]) {
						List<Double> list = sghrtest.calcConvergenceRatioList();
						randomList.get(7).add(list);
						System.out.print(".");
					}
					
					// Progress trace: after the dots comes the 1-based vertex count, for example "
					// /41|" for i 40.
					System.out.print(" /"+(i+1)+"|");
					System.out.flush();
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(18);
					}
	
					// Ball lists are gathered only for k 0, 1, 5, 2 and 6, the indices ballcalc
					// marks.
					if (calcBallMeasurements) {
						if (Properties[0]) {
							List<Double> list = sghrtest.ballNumofNodesList();
							ballRandomList.get(0).add(list);
							System.out.print(".");
						}
						
						if (Properties[1]) {
							List<Double> list = sghrtest.ballNumofRingEdgesList();
							ballRandomList.get(1).add(list);
							System.out.print(".");
						}
						
						if (this.inputArguments.length==0) {
							miniprogressbar.setValue(12);
						}
						if (Properties[5]) {
							List<Double> list = sghrtest.ballCalcHierDegreeList();
							ballRandomList.get(5).add(list);
							System.out.print(".");
						}
						if (this.inputArguments.length==0) {
							miniprogressbar.setValue(13);
						}
						if (Properties[2]) {
							List<Double> list = sghrtest.ballCalcClusteringCoefficientList();
							ballRandomList.get(2).add(list);
							System.out.print(".");
						}
						
						if (Properties[6]) {
							List<Double> list = sghrtest.ballCalcHierCommomDegreeList();
							ballRandomList.get(6).add(list);
							System.out.print(".");
							if (this.inputArguments.length==0) {
								// During the baseline the main bar is advanced only from this ball
								// step.
								progressbar.setValue(i);
							}
						}
					}
					
					// Wall time for this vertex, used for the running mean below.
					elapsed = System.currentTimeMillis() - start;
					
					// Running mean of milliseconds per vertex. For example, with durations 200,
					// 400 and 300 ms, after the third vertex the mean is (300*2 + 300)/3 = 300.
					timeratio = (timeratio * (double)i + (double)elapsed)/((double)i+1);
					
					// Seconds left is remaining vertices times the mean. For example, 100
					// vertices, i 40 and a mean of 300 ms give 18 s.
					timeleft = (GNetwork.numofVertices()-i)*(timeratio/1000.0);
					
					// Splits the seconds left into hours, minutes and seconds after dividing by
					// step. For example, 3725 s with step 1 gives 1 h, then (int)62.08 - 60 = 2
					// min, then 3725 - 3600 - 120 = 5 s, shown unpadded as 1:2:5.
					int timeh = (int)((double) timeleft / 3600.0 / (double) step);
					int timemin = (int)((double) timeleft / 60.0 / (double) step) - timeh*60;
					int timesec =  (int)((double) timeleft / (double) step) - timeh*60*60 - timemin*60;
					
					if (this.inputArguments.length==0) {
						// Percentage of the vertices done. For example, i 40 of 100 shows 40.
						timefield.setText( (int)  (100*(double)i/(double)GNetwork.numofVertices()) + "% ("+timeh+":"+timemin+":"+timesec+")");
					}
				}
			}
			
			// These averages must exist before the main loop, whose relative branch divides by
			// them.
			if (relativeToRandom) {
				for (int k=0; k<8; k++) {
					averageRandomList.add(ListMath.calcAverage(randomList.get(k)));
					
					if (calcBallMeasurements) {
						averageBallRandomList.add(ListMath.calcAverage(ballRandomList.get(k)));
					}
				}
			}			
			// Opens the main output file for each enabled k, plus a ball file where ballcalc
			// allows. Each path is the working directory plus the prefixed name.
			for (int k=0; k<Properties.length; k++) {
				if (Properties[k]) {
					try {
						// For example, prefix RA1000G5 and k 2 give RA1000G5_hier3.dat.
						String fname = this.modifier +"_"+ 
							this.filenames[k] + ".dat";
					
						summary += fname + " <- " + this.names[k] + "." + '\n';
						
					File ff;
					if (this.inputArguments.length==0) {
						ff = new File(this.dirfield.getText(), fname);
					} else {
						ff = new File(this.inputArguments[12], fname);
					}
						
						// FileOutputStream creates or truncates the file, so an earlier run with
						// the same prefix and directory is overwritten.
						out[k] = 
							new FileOutputStream(ff.getCanonicalPath());
						pout[k] = new PrintStream(out[k]);
						if (calcBallMeasurements&&ballcalc[k]) {
							// For example, RA1000G5-BALL_hier1.dat for k 0.
							String ballfname = this.modifier +"-BALL_"+
							this.filenames[k] + ".dat";
							
							summary += ballfname + " <- " + "Ball-" + this.names[k] + "." + '\n';
							
							File ballff;
							
							if (this.inputArguments.length==0) {
								ballff = new File(this.dirfield.getText(), ballfname);
							} else {
								ballff = new File(this.inputArguments[12], ballfname);
							}
								
							ballout[k] = 
									new FileOutputStream(ballff.getCanonicalPath());
							ballpout[k] = new PrintStream(ballout[k]);
						}
					} catch (Exception e) {
						// Any failure closes the streams already opened in all four arrays and
						// abandons the run. The null check skips slots that were never opened.
						System.err.println ("Error writing to file");
						for (PrintStream[] opened : new PrintStream[][] {pout, ballpout, relativePout, relativeBallpout})
							for (PrintStream p : opened) if (p != null) p.close();
						return;
					}
					
				}
			}
			
			// Relative files are opened only when the baseline exists, under the same ballcalc
			// rule as the main files.
			if (relativeToRandom) {
				for (int k=0; k<Properties.length; k++) {
					if (Properties[k]) {
						try {
							// For example, RA1000G5-relative_hier3.dat; the ball variant puts
							// -BALL before -relative.
							String fname = this.modifier +"-relative_"
									+ filenames[k] + ".dat";
							summary += fname + " <- " + "Relative-" + names[k] + "." + '\n';
							
							File ff;
							if (this.inputArguments.length==0) {
								ff = new File(this.dirfield.getText(), fname);
							} else {
								ff = new File(this.inputArguments[12], fname);
							}
								
							relativeOut[k] = 
									new FileOutputStream(ff.getCanonicalPath()); 
							relativePout[k] = new PrintStream(relativeOut[k]);
							
							if (calcBallMeasurements&&ballcalc[k]) {
								String ballfname = this.modifier +"-BALL-relative_"
										+ filenames[k] + ".dat";
								
								summary += ballfname + " <- " + "Ball-Relative-" + this.names[k] + "." + '\n';
								
								File ballff;
								
								if (this.inputArguments.length==0) {
									ballff = new File(this.dirfield.getText(), ballfname);
								} else {
									ballff = new File(this.inputArguments[12], ballfname);
								}
									
								relativeBallout[k] = 
										new FileOutputStream(ballff.getCanonicalPath());
								relativeBallpout[k] = new PrintStream(relativeBallout[k]);
							}
						} catch (Exception e) {
							System.err.println ("Error writing to file");
							for (PrintStream[] opened : new PrintStream[][] {pout, ballpout, relativePout, relativeBallpout})
								for (PrintStream p : opened) if (p != null) p.close();
							return;
						}
					}
				}
			}
			summary += "-------" + '\n';
			summary += "SUMMARY:" + '\n';
			
			// Exports the network as prefix.net in the working directory. A failure here is
			// ignored and the run continues.
			try {
				File ff;
				if (this.inputArguments.length==0) {
					ff = new File(this.dirfield.getText(),this.modifier+".net");
				} else {
					ff = new File(this.inputArguments[12],this.modifier+".net");
				}
				GNetwork.writeToFile(ff.getCanonicalPath());
			} catch (Exception e) {
			}
			
			
			// Window mode records the combo box entry text; argument mode records only the mode
			// number.
			if (this.inputArguments.length==0) {
				summary += "Network Type: " + (String) this.networklist.getSelectedItem()+'\n';
			} else {
				summary += "Network Type: " + this.mode + '\n';
			}
			summary += "Exported Network File: " + this.modifier +".net" + '\n';
			summary += GNetwork.numofVertices() + " Vertices." + '\n';
			summary += GNetwork.numofEdges() + " Edges" + '\n';
			// Rounded to two decimals: 5.678 gives round(567.8) = 568, then 5.68.
			summary += "Average Degree: " + (double)Math.round(100*GNetwork.calcMeanDegree())/100 + '\n';
			summary += "-------" + '\n';
	
			
			System.out.println(summary);
			
			// FileWriter replaces any earlier summary with the same prefix. A write failure is
			// ignored.
			try {
				File ff;
				if (this.inputArguments.length==0) {
					ff = new File(this.dirfield.getText(),
					this.modifier +"_SUMMARY"+".txt");
				} else {
					ff = new File(this.inputArguments[12],
							this.modifier +"_SUMMARY"+".txt");
				}
				Writer output = null;
			        output = new BufferedWriter(new FileWriter(ff));
			        output.write(summary);
			        output.close();
			}  catch (Exception e) {
			}
			
			
			if (this.inputArguments.length==0) {
				// The main bar spans the vertex range, counted from inicial.
				progressbar.setMaximum(ifinal-inicial);
			}
			if (this.inputArguments.length==0) {
				progressbar.setValue(0);
			}
			double timeleft = 0;
			double timeratio = 0;
			// Visits inicial, inicial+step and so on while below ifinal. For example, 0 to 10 with
			// step 3 processes 0, 3, 6 and 9, one row per file each.
			for (int i=inicial; i<ifinal; i+=step) {
				if (Thread.currentThread().isInterrupted()) break;
				
				long start = System.currentTimeMillis();
				long elapsed = 0;
				
				int[] v = {i};
				
				if (this.inputArguments.length==0) {
					miniprogressbar.setMaximum(18);
				}
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(0);
				}
				// A new Sghr on the network under study, for the single vertex i.
				sghrtest = new Sghr(GNetwork, v);
				tam = 0;
				hc = 0;
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(10);
				}
				// Each enabled property writes one row per vertex: up to tamh values separated by
				// spaces, then a line end, so rows line up with the visit order. For example, tamh
				// 20 and a 7-entry list give 7 values. The full list, not the shortened row, goes
				// into hierList.
				if (Properties[0]) {
					List<Double> list = sghrtest.numofNodesList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						pout[0].print(aux+" ");
					}
					hierList.get(0).add(list);
					pout[0].println("");
					System.out.print(".");
				}
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(11);
				}
				if (Properties[1]) {
					List<Double> list = sghrtest.numofRingEdgesList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						pout[1].print(aux+" ");
					}
					hierList.get(1).add(list);
					pout[1].println("");
					System.out.print(".");
				}
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(12);
				}
				if (Properties[5]) {
					List<Double> list = sghrtest.calcHierDegreeList();
					 for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						// A NaN prints as 0 in the file, while the list kept in hierList stays as
						// computed. Properties 0 and 1 print their values without this
						// replacement.
						if (Double.isNaN(aux)) aux = 0;
						pout[5].print(aux+" ");
					}
					hierList.get(5).add(list);
					pout[5].println("");
					System.out.print(".");
				}
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(13);
				}
				if (Properties[2]) {
					List<Double> list = sghrtest.calcClusteringCoefficientList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						if (Double.isNaN(aux)) aux = 0;
						pout[2].print(aux+" ");
					}
					hierList.get(2).add(list);
					pout[2].println("");
					System.out.print(".");
				}
				
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(14);
				}
				if (Properties[3]) {
					List<Double> list = sghrtest.calcIntraRingDegreeList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						if (Double.isNaN(aux)) aux = 0;
						pout[3].print(aux+" ");
					}
					hierList.get(3).add(list);
					pout[3].println("");
					System.out.print(".");
				}
				
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(15);
				}
				if (Properties[4]) {
					List<Double> list = sghrtest.calcInterRingDegreeList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						if (Double.isNaN(aux)) aux = 0;
						pout[4].print(aux+" ");
					}
					hierList.get(4).add(list);
					pout[4].println("");
					System.out.print(".");
				}
	
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(16);
				}
				if (Properties[6]) {
					List<Double> list = sghrtest.calcHierCommomDegreeList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						if (Double.isNaN(aux)) aux = 0;
						pout[6].print(aux+" ");
					}
					hierList.get(6).add(list);
					pout[6].println("");
					System.out.print(".");
					if (this.inputArguments.length==0) {
						// The bar counts from inicial, since its maximum is ifinal-inicial.
						progressbar.setValue(i-inicial);
					}
				}
				
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(17);
				}
				if (Properties[7]) {
					List<Double> list = sghrtest.calcConvergenceRatioList();
					for (int h=0; h<Math.min(list.size(),tamh); h++) {
						double aux = list.get(h).doubleValue();
						if (Double.isNaN(aux)) aux = 0;
						pout[7].print(aux+" ");
					}
					hierList.get(7).add(list);
					pout[7].println("");
					System.out.print(".");
				}
				
				
				System.out.print(" /"+(i+1)+"|");
				System.out.flush();
				
				if (this.inputArguments.length==0) {
					miniprogressbar.setValue(18);
				}
	
				// Ball rows follow the same row format and fill only the ball streams that
				// ballcalc opened.
				if (calcBallMeasurements) {
					if (Properties[0]) {
						List<Double> list = sghrtest.ballNumofNodesList();
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							ballpout[0].print(aux+" ");
						}
						ballList.get(0).add(list);
						ballpout[0].println("");
						System.out.print(".");
					}
					
					if (Properties[1]) {
						List<Double> list = sghrtest.ballNumofRingEdgesList();
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							ballpout[1].print(aux+" ");
						}
						ballList.get(1).add(list);
						ballpout[1].println("");
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(12);
					}
					if (Properties[5]) {
						List<Double> list = sghrtest.ballCalcHierDegreeList();
						 for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							ballpout[5].print(aux+" ");
						}
						ballList.get(5).add(list);
						ballpout[5].println("");
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(13);
					}
					if (Properties[2]) {
						List<Double> list = sghrtest.ballCalcClusteringCoefficientList();
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							ballpout[2].print(aux+" ");
						}
						ballList.get(2).add(list);
						ballpout[2].println("");
						System.out.print(".");
					}
					
					if (Properties[6]) {
						List<Double> list = sghrtest.ballCalcHierCommomDegreeList();
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							ballpout[6].print(aux+" ");
						}
						ballList.get(6).add(list);
						ballpout[6].println("");
						System.out.print(".");
						if (this.inputArguments.length==0) {
							progressbar.setValue(i-inicial);
						}
					}
				}
				
				// Each property is computed again on the same Sghr and divided by its baseline
				// average through ListMath.divide. The quotient is written and stored in
				// relativeList.
				if (relativeToRandom) {
					if (Properties[0]) {
						List<Double> list1 = sghrtest.numofNodesList();
						List<Double> list = ListMath.divide(list1,averageRandomList.get(0));
						
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							relativePout[0].print(aux+" ");
						}
						relativeList.get(0).add(list);
						relativePout[0].println("");
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(11);
					}
					if (Properties[1]) {
						List<Double> list1 = sghrtest.numofRingEdgesList();
						List<Double> list = ListMath.divide(list1,averageRandomList.get(1));
						
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							relativePout[1].print(aux+" ");
						}
						relativeList.get(1).add(list);
						relativePout[1].println("");
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(12);
					}
					if (Properties[5]) {
						List<Double> list1 = sghrtest.calcHierDegreeList();
						List<Double> list = ListMath.divide(list1,averageRandomList.get(5));
	
						 for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							relativePout[5].print(aux+" ");
						}
						relativeList.get(5).add(list);
						relativePout[5].println("");
						System.out.print(".");
					}
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(13);
					}
					if (Properties[2]) {
						List<Double> list1 = sghrtest.calcClusteringCoefficientList();
						List<Double> list = ListMath.divide(list1, averageRandomList.get(2));
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							relativePout[2].print(aux+" ");
						}
						relativeList.get(2).add(list);
						relativePout[2].println("");
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(14);
					}
					if (Properties[3]) {
						List<Double> list1 = sghrtest.calcIntraRingDegreeList();
						List<Double> list = ListMath.divide(list1, averageRandomList.get(3));
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							relativePout[3].print(aux+" ");
						}
						relativeList.get(3).add(list);
						relativePout[3].println("");
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(15);
					}
					if (Properties[4]) {
						List<Double> list1 = sghrtest.calcInterRingDegreeList();
						List<Double> list = ListMath.divide(list1, averageRandomList.get(4));
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							relativePout[4].print(aux+" ");
						}
						relativeList.get(4).add(list);
						relativePout[4].println("");
						System.out.print(".");
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(16);
					}
					if (Properties[6]) {
						List<Double> list1 = sghrtest.calcHierCommomDegreeList();
						List<Double> list = ListMath.divide(list1, averageRandomList.get(6));
						
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							relativePout[6].print(aux+" ");
						}
						relativeList.get(6).add(list);
						relativePout[6].println("");
						System.out.print(".");
						if (this.inputArguments.length==0) {
							progressbar.setValue(i-inicial);
						}
					}
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(17);
					}
					if (Properties[7]) {
						List<Double> list1 = sghrtest.calcConvergenceRatioList();
						List<Double> list = ListMath.divide(list1, averageRandomList.get(7));
						
						for (int h=0; h<Math.min(list.size(),tamh); h++) {
							double aux = list.get(h).doubleValue();
							if (Double.isNaN(aux)) aux = 0;
							relativePout[7].print(aux+" ");
						}
						relativeList.get(7).add(list);
						relativePout[7].println("");
						System.out.print(".");
					}
					
					// A second progress trace, for the relative pass over the same vertex.
					System.out.print(" /"+(i+1)+"|");
					System.out.flush();
					
					if (this.inputArguments.length==0) {
						miniprogressbar.setValue(18);
					}
	
					// Relative ball rows divide by the ball baseline averages and write to the
					// relative-ball streams for the ballcalc indices.
					if (calcBallMeasurements) {
						if (Properties[0]) {
							List<Double> list1 = sghrtest.ballNumofNodesList();
							List<Double> list = ListMath.divide(list1,averageBallRandomList.get(0));
							
							for (int h=0; h<Math.min(list.size(),tamh); h++) {
								double aux = list.get(h).doubleValue();
								relativeBallpout[0].print(aux+" ");
							}
							ballRelativeList.get(0).add(list);
							relativeBallpout[0].println("");
							System.out.print(".");
						}
						
						if (Properties[1]) {
							List<Double> list1 = sghrtest.ballNumofRingEdgesList();
							List<Double> list = ListMath.divide(list1,averageBallRandomList.get(1));
							
							for (int h=0; h<Math.min(list.size(),tamh); h++) {
								double aux = list.get(h).doubleValue();
								relativeBallpout[1].print(aux+" ");
							}
							ballRelativeList.get(1).add(list);
							relativeBallpout[1].println("");
							System.out.print(".");
						}
						
						if (this.inputArguments.length==0) {
							miniprogressbar.setValue(12);
						}
						if (Properties[5]) {
							List<Double> list1 = sghrtest.ballCalcHierDegreeList();
							List<Double> list = ListMath.divide(list1,averageBallRandomList.get(5));
	
							 for (int h=0; h<Math.min(list.size(),tamh); h++) {
								double aux = list.get(h).doubleValue();
								if (Double.isNaN(aux)) aux = 0;
								relativeBallpout[5].print(aux+" ");
							}
							ballRelativeList.get(5).add(list);
							relativeBallpout[5].println("");
							System.out.print(".");
						}
						if (this.inputArguments.length==0) {
							miniprogressbar.setValue(13);
						}
						if (Properties[2]) {
							List<Double> list1 = sghrtest.ballCalcClusteringCoefficientList();
							List<Double> list = ListMath.divide(list1, averageBallRandomList.get(2));
							for (int h=0; h<Math.min(list.size(),tamh); h++) {
								double aux = list.get(h).doubleValue();
								if (Double.isNaN(aux)) aux = 0;
								relativeBallpout[2].print(aux+" ");
							}
							ballRelativeList.get(2).add(list);
							relativeBallpout[2].println("");
							System.out.print(".");
						}
						
						if (Properties[6]) {
							List<Double> list1 = sghrtest.ballCalcHierCommomDegreeList();
							List<Double> list = ListMath.divide(list1, averageBallRandomList.get(6));
							for (int h=0; h<Math.min(list.size(),tamh); h++) {
								double aux = list.get(h).doubleValue();
								if (Double.isNaN(aux)) aux = 0;
								relativeBallpout[6].print(aux+" ");
							}
							ballRelativeList.get(6).add(list);
							relativeBallpout[6].println("");
							System.out.print(".");
							if (this.inputArguments.length==0) {
								progressbar.setValue(i-inicial);
							}
						}
					}
				}
				
				// Wall time for this vertex, covering all the passes above.
				elapsed = System.currentTimeMillis() - start;
				
				// Running mean counted from inicial. For example, with inicial 10, i 11, a prior
				// mean of 200 ms and 400 ms elapsed, the mean becomes (200*1 + 400)/2 = 300 ms.
				timeratio = (timeratio * ((double)i-inicial) + (double)elapsed)/((double)i-inicial+1);
				
				// For example, ifinal 100, i 40 and a mean of 300 ms give 60 * 0.3 = 18 s before
				// the step division below.
				timeleft = (ifinal-i)*(timeratio/1000.0);
				
				int timeh = (int) ((double) timeleft / 3600.0 / (double) step);
				int timemin = (int) ((double) timeleft / 60.0 / (double) step) - timeh*60;
				int timesec = (int) ((double) timeleft / (double) step) - timeh*60*60 - timemin*60;
				
				if (this.inputArguments.length==0) {
					// Percentage measured from inicial. For example, inicial 20, ifinal 120 and i
					// 70 show 50.
					timefield.setText((int) (100*((double)i-inicial)/((double)ifinal-inicial)) + "% ("+timeh+":"+timemin+":"+timesec+")");
				}
			}
	
			// Closes the streams under the same conditions used to open them, so each opened
			// stream is closed once. This also runs after a cancel, since the loop only breaks.
			for (int k=0; k<Properties.length; k++) {
				if (Properties[k]) {
					try {
						pout[k].close();
						// ballcalc is checked as at opening, so only ball streams that were
						// actually opened are closed.
						if (calcBallMeasurements&&ballcalc[k]) {
							ballpout[k].close();
						}
					} catch (Exception e) {
						System.err.println ("Error closing to file");
					}
				}
			}
			
			if (relativeToRandom) {
				for (int k=0; k<Properties.length; k++) {
					if (Properties[k]) {
						try {
							relativePout[k].close();
							if (calcBallMeasurements&&ballcalc[k]) {
								relativeBallpout[k].close();
							}
						} catch (Exception e) {
							System.err.println ("Error closing to file");
						}
					}
				}
			}
			
			// End-of-run statistics per property. Each list pairs with its deviations list at the
			// same index k.
			List<List<Double>> hierAverages = new ArrayList<List<Double>>();
			List<List<Double>> hierStdDevs = new ArrayList<List<Double>>();
			
			List<List<Double>> ballHierAverages = new ArrayList<List<Double>>();
			List<List<Double>> ballHierStdDevs = new ArrayList<List<Double>>();
			
			List<List<Double>> relativeHierAverages = new ArrayList<List<Double>>();
			List<List<Double>> relativeHierStdDevs = new ArrayList<List<Double>>();
			
			List<List<Double>> relativeBallHierAverages = new ArrayList<List<Double>>();
			List<List<Double>> relativeBallHierStdDevs = new ArrayList<List<Double>>();
			
			// hierList always holds eight lists, with one entry per visited vertex.
			// ListMath.calcAverage and calcStdDev reduce each to one list.
			for (int k=0; k<8; k++) {
				hierAverages.add(ListMath.calcAverage(hierList.get(k)));
				hierStdDevs.add(ListMath.calcStdDev(hierList.get(k)));
			}
			
			// Ball statistics exist only when ball lists were gathered. The plot below reads them
			// only for ballcalc indices.
			if (calcBallMeasurements) {
				for (int k=0; k<8; k++) {
					ballHierAverages.add(ListMath.calcAverage(ballList.get(k)));
					ballHierStdDevs.add(ListMath.calcStdDev(ballList.get(k)));
				}
			}
			
			// Relative statistics are built only when the baseline ran, matching the "Rel." series
			// added to the plot.
			if (relativeToRandom) {
				for (int k=0; k<8; k++) {
					relativeHierAverages.add(ListMath.calcAverage(relativeList.get(k)));
					relativeHierStdDevs.add(ListMath.calcStdDev(relativeList.get(k)));
				}
				if (calcBallMeasurements) {
					for (int k=0; k<8; k++) {
						relativeBallHierAverages.add(ListMath.calcAverage(ballRelativeList.get(k)));
						relativeBallHierStdDevs.add(ListMath.calcStdDev(ballRelativeList.get(k)));
					}
				}
			}
			
			// The run frees the button itself. The worker's finally block does the same for runs
			// that leave early.
			RODANDO = false;
			if (this.inputArguments.length==0) {
				processbutton.setText("Ok");
			}
			System.out.println("-------END-----");
			System.out.println("-------END-----");
			
			if (this.inputArguments.length==0) {
				progressbar.setValue(0);
			}
			if (this.inputArguments.length==0) {
				miniprogressbar.setValue(0);
			}
			// A cancelled run stops here, with its data files closed: no plot.
			if (Thread.currentThread().isInterrupted()) return;
			// Series keys are the plain name plus the prefixes "Ball ", "Rel. " and "Rel. Ball ".
			// The same key finds the averages in smap and the deviations in smapErrors, and every
			// series starts active.
			if (this.inputArguments.length==0) {
				JFrame drawFrame = new JFrame();
				HashMap<String,List> smap = new HashMap<String,List>();
				HashMap<String,List> smapErrors = new HashMap<String,List>();
				
				List<String> initialActive = new ArrayList<String>();
				
				for (int i=0; i<8; i++) {
					smap.put(names[i],hierAverages.get(i));
					smapErrors.put(names[i], hierStdDevs.get(i));
					initialActive.add(names[i]);
				}
				
				// Ball series are added only where ballcalc is true, so the plot never asks for
				// the ball lists that stay empty.
				for (int i=0; i<8; i++) {
					if (calcBallMeasurements&&ballcalc[i]) {
						smap.put("Ball "+names[i],ballHierAverages.get(i));
						smapErrors.put("Ball "+names[i], ballHierStdDevs.get(i));
						initialActive.add("Ball "+names[i]);
					}
				}
				
				for (int i=0; i<8; i++) {
					if (relativeToRandom) {
						smap.put("Rel. "+names[i],relativeHierAverages.get(i));
						smapErrors.put("Rel. "+names[i], relativeHierStdDevs.get(i));
						initialActive.add("Rel. "+names[i]);
					}
				}
				
				for (int i=0; i<8; i++) {
					if (relativeToRandom) {
						if (calcBallMeasurements&&ballcalc[i]) {
							smap.put("Rel. Ball "+names[i],relativeBallHierAverages.get(i));
							smapErrors.put("Rel. Ball "+names[i], relativeBallHierStdDevs.get(i));
							initialActive.add("Rel. Ball "+names[i]);
						}
					}
				}
				
				// Values handed to the plot panel under keys that start with %.
				HashMap<String,String> modifiers = new HashMap<String,String>();
				// Rounded to one decimal. For example, a mean degree of 5.678 gives 57/10.0 = 5.7.
				modifiers.put("%degree",""+Math.round(10*GNetwork.calcMeanDegree())/10.0);
				modifiers.put("%network",""+this.modifier);
				modifiers.put("%vertices", ""+GNetwork.numofVertices());
				modifiers.put("%edges", ""+GNetwork.numofEdges());
				
				drawFrame.add(new PlotterMainPanel(smap, smapErrors, initialActive, modifiers));
				drawFrame.setVisible(true);
				drawFrame.setBounds(10, 10, 700, 700);
			}
			// Argument mode ends the process once the run completes. An early return in argument
			// mode does not reach this exit.
			if (this.inputArguments.length!=0) {
				System.exit(0);
			}
		}

		/**
		 * Stores the arguments. Only window mode builds the components and shows the splash, so in
		 * argument mode the Swing fields remain null.
		 */
		public CommandWindow(String[] args) {
			
			inputArguments = args;
			if (inputArguments.length==0) {
				initComponents();
			}
			if (inputArguments.length==0) {
				new SplashWindow3(this,2000);
			}
	
		}
		
		/**
		 * Creates each widget, sets default texts and enabled states, wires the listeners and lays
		 * everything out with swing-layout's GroupLayout.
		 */
		private void initComponents() {
			processbutton = new JButton();
			dirfield = new JTextField();
			jLabel1 = new JLabel();
			jLabel2 = new JLabel();
			inputfield = new JTextField();
			jLabel3 = new JLabel();
			outputfield = new JTextField();
			networklist = new JComboBox<>();
			jLabel4 = new JLabel();
			pfield1 = new JTextField();
			p1label = new JLabel();
			p2label = new JLabel();
			pfield2 = new JTextField();
			p3label = new JLabel();
			pfield3 = new JTextField();
			p4label = new JLabel();
			pfield4 = new JTextField();
			initialfield = new JTextField();
			finalfield = new JTextField();
			jLabel10 = new JLabel();
			stepfield = new JTextField();
			jLabel11 = new JLabel();
			tamhfield = new JTextField();
			jLabel12 = new JLabel();
			jSeparator1 = new JSeparator();
			pfield5 = new JTextField();
			p5label = new JLabel();
			progressbar = new JProgressBar();
			miniprogressbar = new JProgressBar();
			jSeparator2 = new JSeparator();
			timefield = new JLabel();
			directoryBrowse = new JButton();
			directoryBrowse1 = new JButton();
			calculateAllCheck = new JCheckBox();
			calcBallCheck = new JCheckBox();
			relativeCheck = new JCheckBox();
			jLabel5 = new JLabel();
			jButton1 = new JButton();
	
			// Closing the window ends the whole process, including a run in progress.
			setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
			setName("Hierarchical Properties"); // NOI18N
	
			processbutton.setText("OK");
			processbutton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					processbuttonActionPerformed(evt);
				}
			});
	
			// The default working directory is relative to the process's current directory.
			dirfield.setText("./");
	
			jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel1.setText("Input Network:");
	
			jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel2.setText("Working Directory:");
	
			inputfield.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					inputfieldActionPerformed(evt);
				}
			});
	
			jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel3.setText("Output Names:");
	
			outputfield.setText("RA1000G5");
	
			// Entry order must match the case numbers in Ok and networklistActionPerformed, since
			// both switch on the selected index.
			networklist.setModel(new DefaultComboBoxModel<>(new String[] { "Random", "Barabasi", "Regular w/o border",
					"Regular w/ border", "Regular Circular", "Regular Rectangular", "Geographical", "Layered-Barabasi",
					"Composed-Barabasi", "SmallWorld", "Network From File" }));
			networklist.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					networklistActionPerformed(evt);
				}
			});
	
			jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel4.setText("Network:");
	
			pfield1.setText("100");
	
			p1label.setHorizontalAlignment(SwingConstants.RIGHT);
			p1label.setText("Number of Nodes:");
	
			p2label.setHorizontalAlignment(SwingConstants.RIGHT);
			p2label.setText("Degree:");
	
			pfield2.setText("5");
	
			p3label.setHorizontalAlignment(SwingConstants.RIGHT);
			p3label.setText("-:");
			// The initial enabled states match the first entry, which the combo box selects by
			// default.
			p3label.setEnabled(false);
	
			pfield3.setText("0");
			pfield3.setEnabled(false);
	
			p4label.setHorizontalAlignment(SwingConstants.RIGHT);
			p4label.setText("-:");
			p4label.setEnabled(false);
	
			pfield4.setText("0");
			pfield4.setEnabled(false);
	
			initialfield.setText("0");
			// The range fields start disabled, in step with the unticked range checkbox. Ok
			// ignores their values then but still parses them.
			initialfield.setEnabled(false);
	
			finalfield.setText("100");
			finalfield.setEnabled(false);
	
			jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel10.setText("to:");
	
			stepfield.setText("1");
			stepfield.setEnabled(false);
	
			jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel11.setText("step:");
	
			tamhfield.setText("20");
			tamhfield.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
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
			directoryBrowse.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					directoryBrowseActionPerformed(evt);
				}
			});
	
			directoryBrowse1.setText("Browse...");
			directoryBrowse1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					directoryBrowse1ActionPerformed(evt);
				}
			});
	
			calculateAllCheck.setText("Calculate only for nodes from:");
			calculateAllCheck.setHorizontalAlignment(SwingConstants.RIGHT);
			calculateAllCheck.setHorizontalTextPosition(SwingConstants.RIGHT);
			// One click runs all four handlers; the last three set each range field's enabled
			// state from the box.
			calculateAllCheck.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					calculateAllCheckActionPerformed(evt);
					calculateAllCheckActionPerformed1(evt);
					calculateAllCheckActionPerformed2(evt);
					calculateAllCheckActionPerformed3(evt);
				}
			});
	
			calcBallCheck.setText("Ball Properties");
			calcBallCheck.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					calcBallCheckActionPerformed(evt);
				}
			});
	
			relativeCheck.setText("Relative");
			relativeCheck.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					relativeCheckActionPerformed(evt);
				}
			});
	
			jLabel5.setText("Calculate also:");
	
			// Clears the bold bit and shrinks the size by 4. For example, BOLD (1) becomes PLAIN
			// (0), and BOLD|ITALIC (3) becomes ITALIC (2).
			jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getStyle() & ~Font.BOLD,
					jButton1.getFont().getSize() - 4));
			jButton1.setText("info"); // NOI18N
			jButton1.setDefaultCapable(false);
			jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
			jButton1.setIconTextGap(0);
			jButton1.setMargin(new Insets(2, 2, 4, 2));
			jButton1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jButton1ActionPerformed(evt);
				}
			});
	
			GroupLayout layout = new GroupLayout(getContentPane());
			getContentPane().setLayout(layout);
			// Horizontal layout: a label column and a field column for each section, browse
			// buttons to the right of the directory and input fields, bars beside the time label
			// and OK button, and the options row at the bottom.
			layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout
					.createSequentialGroup().addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.TRAILING)
							.add(GroupLayout.LEADING,
									layout.createSequentialGroup()
											.add(layout.createParallelGroup(GroupLayout.TRAILING)
													.add(jLabel1, GroupLayout.PREFERRED_SIZE, 167,
															GroupLayout.PREFERRED_SIZE)
													.add(GroupLayout.LEADING, jLabel12, GroupLayout.PREFERRED_SIZE,
															167, GroupLayout.PREFERRED_SIZE)
													.add(jLabel3, GroupLayout.PREFERRED_SIZE, 167,
															GroupLayout.PREFERRED_SIZE)
													.add(jLabel2, GroupLayout.PREFERRED_SIZE, 167,
															GroupLayout.PREFERRED_SIZE))
											.addPreferredGap(LayoutStyle.RELATED)
											.add(layout
													.createParallelGroup(
															GroupLayout.TRAILING)
													.add(GroupLayout.LEADING, outputfield, GroupLayout.DEFAULT_SIZE,
															178, Short.MAX_VALUE)
													.add(layout.createSequentialGroup()
															.add(layout.createParallelGroup(GroupLayout.LEADING)
																	.add(dirfield,
																			GroupLayout.DEFAULT_SIZE, 73,
																			Short.MAX_VALUE)
																	.add(GroupLayout.TRAILING, inputfield,
																			GroupLayout.DEFAULT_SIZE, 73,
																			Short.MAX_VALUE))
															.addPreferredGap(LayoutStyle.RELATED)
															.add(layout.createParallelGroup(GroupLayout.TRAILING, false)
																	.add(directoryBrowse1, GroupLayout.DEFAULT_SIZE,
																			GroupLayout.DEFAULT_SIZE,
																			Short.MAX_VALUE)
																	.add(directoryBrowse, GroupLayout.DEFAULT_SIZE,
																			GroupLayout.DEFAULT_SIZE,
																			Short.MAX_VALUE)))
													.add(layout.createSequentialGroup()
															.addPreferredGap(LayoutStyle.RELATED)
															.add(tamhfield, GroupLayout.DEFAULT_SIZE, 178,
																	Short.MAX_VALUE))))
							.add(jSeparator2, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
							.add(jSeparator1, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
							.add(GroupLayout.LEADING,
									layout.createSequentialGroup()
											.add(layout.createParallelGroup(GroupLayout.TRAILING, false)
													.add(GroupLayout.LEADING, p5label, GroupLayout.DEFAULT_SIZE,
															GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
													.add(p1label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE)
													.add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE)
													.add(GroupLayout.LEADING, p2label,
															GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE)
													.add(GroupLayout.LEADING, p3label,
															GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE)
													.add(GroupLayout.LEADING, p4label,
															GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE))
											.addPreferredGap(LayoutStyle.RELATED)
											.add(layout
													.createParallelGroup(
															GroupLayout.LEADING)
													.add(pfield4, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
													.add(pfield1, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
													.add(GroupLayout.TRAILING, networklist, 0, 230, Short.MAX_VALUE)
													.add(GroupLayout.TRAILING, pfield3, GroupLayout.DEFAULT_SIZE, 230,
															Short.MAX_VALUE)
													.add(pfield2, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
													.add(GroupLayout.TRAILING, pfield5, GroupLayout.DEFAULT_SIZE, 230,
															Short.MAX_VALUE)))
							.add(GroupLayout.LEADING,
									layout.createSequentialGroup()
											.add(layout.createParallelGroup(GroupLayout.LEADING)
													.add(progressbar, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
													.add(miniprogressbar, GroupLayout.DEFAULT_SIZE, 149,
															Short.MAX_VALUE))
											.addPreferredGap(LayoutStyle.RELATED)
											.add(timefield, GroupLayout.PREFERRED_SIZE, 103,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(LayoutStyle.RELATED)
											.add(processbutton, GroupLayout.PREFERRED_SIZE, 84,
													GroupLayout.PREFERRED_SIZE))
							.add(GroupLayout.LEADING,
									layout.createSequentialGroup().addPreferredGap(LayoutStyle.RELATED)
											.add(layout.createParallelGroup(GroupLayout.TRAILING)
													.add(jLabel10, GroupLayout.PREFERRED_SIZE, 259,
															GroupLayout.PREFERRED_SIZE)
													.add(GroupLayout.LEADING, jLabel11, GroupLayout.PREFERRED_SIZE,
															259, GroupLayout.PREFERRED_SIZE)
													.add(calculateAllCheck, GroupLayout.PREFERRED_SIZE, 259,
															GroupLayout.PREFERRED_SIZE))
											.addPreferredGap(LayoutStyle.RELATED)
											.add(layout.createParallelGroup(GroupLayout.TRAILING)
													.add(initialfield, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
													.add(GroupLayout.LEADING, finalfield, GroupLayout.DEFAULT_SIZE, 86,
															Short.MAX_VALUE)
													.add(stepfield, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)))
							.add(GroupLayout.LEADING, layout.createSequentialGroup()
									.add(jLabel5, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(calcBallCheck, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.UNRELATED)
									.add(relativeCheck, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.add(jButton1, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap()));
			// Vertical layout stacks the same rows from top to bottom, aligning each label with
			// its field on the text baseline.
			layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup()
					.add(19, 19, 19)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(directoryBrowse)
							.add(dirfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.add(jLabel2))
					.add(layout.createParallelGroup(GroupLayout.LEADING)
							.add(layout.createSequentialGroup().add(9, 9, 9)
									.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(inputfield,
											GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
											GroupLayout.PREFERRED_SIZE)))
							.add(layout.createSequentialGroup().addPreferredGap(LayoutStyle.RELATED)
									.add(directoryBrowse1)))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3).add(outputfield,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel12).add(tamhfield,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
							.add(initialfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.add(calculateAllCheck))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
							.add(finalfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.add(jLabel10))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel11).add(stepfield,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(networklist,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
							.add(pfield1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.add(p1label))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(p2label).add(pfield2,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(p3label).add(pfield3,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
							.add(pfield4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.add(p4label))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(p5label).add(pfield5,
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.LEADING).add(processbutton).add(layout
							.createParallelGroup(GroupLayout.TRAILING, false)
							.add(GroupLayout.LEADING, timefield, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
									Short.MAX_VALUE)
							.add(GroupLayout.LEADING,
									layout.createSequentialGroup()
											.add(miniprogressbar, GroupLayout.PREFERRED_SIZE, 8,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(LayoutStyle.RELATED)
											.add(progressbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
													GroupLayout.PREFERRED_SIZE))))
					.add(6, 6, 6)
					.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5).add(calcBallCheck)
							.add(relativeCheck).add(jButton1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
			pack();
		}
	
		/**
		 * Toggles between starting a run and cancelling it, using RODANDO to tell the two apart.
		 */
		private void processbuttonActionPerformed(ActionEvent evt) {
			if (!RODANDO){
				RODANDO = true;
				this.processbutton.setText("Cancel");
	
	// Ok runs off the event thread so the window keeps responding while vertices are processed.
	rodador = new Thread(){ public void run(){
				try {
					Ok();
				} finally {
					// A run that ends early (bad field text, an unknown mode, a file that can't be
					// opened) frees the button too.
					if (rodador == this) {
						// After a cancel and restart, rodador names the newer thread, so an older
						// run that finishes late leaves the newer run's flag and button alone.
						RODANDO = false;
						processbutton.setText("Ok");
					}
				}
			}};
	
				rodador.start();
			} else {
				// The button is freed before the worker stops, so a new run can start while the
				// old one is still ending.
				RODANDO = false;
				this.processbutton.setText("Ok");
	
				// The run stops after its current vertex and closes its output files.
				rodador.interrupt();
			}
		}
	
		/**
		 * Chooser limited to directories; cancelling leaves the field as it was.
		 */
		private void directoryBrowseActionPerformed(ActionEvent evt) {
			JFileChooser fc = new JFileChooser();
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int returnVal = fc.showOpenDialog(this);
	
	        if (returnVal == JFileChooser.APPROVE_OPTION) {
	            File file = fc.getSelectedFile();
	            this.dirfield.setText(file.getPath());
	        }
		}
	
		/**
		 * Picks a network file, selects the file entry of the combo box and relabels the parameter
		 * fields to match.
		 */
		private void directoryBrowse1ActionPerformed(ActionEvent evt) {
			JFileChooser fc = new JFileChooser();
			int returnVal = fc.showOpenDialog(this);
	
	        if (returnVal == JFileChooser.APPROVE_OPTION) {
	            File file = fc.getSelectedFile();
	            this.inputfield.setText(file.getPath());
	            this.networklist.setSelectedIndex(10);
	            // The handler never reads its event, so passing null is accepted.
	            networklistActionPerformed(null);
	        }
		}
	
		/**
		 * Relabels and enables p1 to p5 for the chosen kind. For each mode from 0 to 9, the fields
		 * enabled are exactly those Ok reads as parameters for that mode.
		 */
		private void networklistActionPerformed(ActionEvent evt) {
			// Only for display; Ok reads the selected index again when a run starts.
			this.mode = networklist.getSelectedIndex();
			switch (mode) {
				case 0: //Random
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
				case 1:	//Barabasi Scale-Free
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
				case 2: //Regular Graph w/o border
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
				case 3: //Regular Graph w/ borders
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
					
				// File input takes no parameters here; the path comes from the input field.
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
					
			}
		}
	
		private void calculateAllCheckActionPerformed(ActionEvent evt) {
		}
		/**
		 * A ticked box enables the start field, so Ok uses the typed range.
		 */
		private void calculateAllCheckActionPerformed1(ActionEvent evt) {
			this.initialfield.setEnabled(this.calculateAllCheck.isSelected());
		}
		private void calculateAllCheckActionPerformed2(ActionEvent evt) {
			this.finalfield.setEnabled(this.calculateAllCheck.isSelected());
		}
		private void calculateAllCheckActionPerformed3(ActionEvent evt) {
			this.stepfield.setEnabled(this.calculateAllCheck.isSelected());
		}
	
		private void tamhfieldActionPerformed(ActionEvent evt) {
		}
	
		/**
		 * Flips the flag on each click instead of reading calcBallCheck.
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
		 * Shows the splash again, passing -1 where the constructor passes 2000.
		 */
		private void jButton1ActionPerformed(ActionEvent evt) {
			new SplashWindow3(this,-1);
		}
	
		/**
		 * Entry point. It tries the Windows look and feel, then on the event thread builds the
		 * window and either shows it (no arguments) or runs Ok directly (with arguments).
		 */
		public static void main(final String args[]) {
	        
			final String[] myArgs = args;
			
			try {
	            
	            // Throws where this look and feel is unavailable; the empty catch keeps the
	            // default.
	            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	        }
	        catch (Exception ex) {}
	        
	        
		    java.awt.EventQueue.invokeLater(
		    new Runnable() {
		        public void run() {
		            CommandWindow commandWindow = new CommandWindow(myArgs);
		            
		            if (myArgs.length==0) {
		            	commandWindow.setVisible(true);
		            } else {
		            	// In argument mode the whole run happens on the event thread and normally
		            	// ends in System.exit.
		            	commandWindow.Ok();
		            }
		        }
		    });
		}
	
		// Variables declaration
		private JCheckBox calcBallCheck;
		private JCheckBox calculateAllCheck;
		private JButton directoryBrowse;
		private JButton directoryBrowse1;
		private JTextField dirfield;
		private JTextField finalfield;
		private JTextField initialfield;
		private JTextField inputfield;
		private JButton jButton1;
		private JLabel jLabel1;
		private JLabel jLabel10;
		private JLabel jLabel11;
		private JLabel jLabel12;
		private JLabel jLabel2;
		private JLabel jLabel3;
		private JLabel jLabel4;
		private JLabel jLabel5;
		private JSeparator jSeparator1;
		private JSeparator jSeparator2;
		private JProgressBar miniprogressbar;
		private JComboBox networklist;
		private JTextField outputfield;
		private JLabel p1label;
		private JLabel p2label;
		private JLabel p3label;
		private JLabel p4label;
		private JLabel p5label;
		private JTextField pfield1;
		private JTextField pfield2;
		private JTextField pfield3;
		private JTextField pfield4;
		private JTextField pfield5;
		private JButton processbutton;
		private JProgressBar progressbar;
		private JCheckBox relativeCheck;
		private JTextField stepfield;
		private JTextField tamhfield;
		private JLabel timefield;
		// End of variables declaration
	
	}

/*
 * Command-line driver that either builds or loads a network and writes per-vertex hierarchical
 * measurements, or runs one of three text-file utilities. The first argument picks the mode: modes
 * 1 to 3 generate a graph, mode 4 reads a weighted edge list, and modes 5 to 7 transform a file
 * and return early. For the graph modes, the property flags decide which output files are opened.
 * Then, for each chosen vertex, a Sghr object is built and each selected measure is written as one
 * row of tamh values. Output streams are opened before graphs 1 to 3 are generated and are closed
 * after the vertex loop.
 */
package scijava.test;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Vector;

import scijava.jnetwork.BasicNetwork;
import scijava.jnetwork.hierarchical.Sghr;

public class main
{

	/**
	 * @param args the command line arguments
	 */
	public static void main( final String[] args)
	{
		//TEST PARAMETERS
		//number of vertices of the generated graph
		int N = 5000;

		//side of the regular graph grid
		int n = 30;

		//BA graph initial degree
		int idegree = 15;

		//Random graph mean degree
		double ddegree = 15;

		//graph type
		int mode = 3;

		//initial vertex id
		int inicial = 0;

		//final vertex id
		int ifinal = N;

		// Only mode 3 sets this, from args[4], and passes it to RegularGraph.
		int borders = 0;
		//selected property
		int propriedades = 0;

		//number of collums
		int tamh = 0;

		//step between vertex ids (or lines when reading from file)
		int step = 1;

		// Only mode 4 sets this, when the third line of the input file is 1.
		boolean oriented = false;

		// Placeholder network; mode 4 replaces it with the file graph and modes 1 to 3 replace it
		// after the output files are opened.
		BasicNetwork G = new BasicNetwork();

		//properties names
		String[] names = new String[]
		{
			"Hier. Number of Nodes", "Hier. Number of Edges on Ring","Hier. Clustering Coefficient","Intra Ring Degree",
			"Inter Ring Degree","Hier. Node Degree","Hier. Common Degree","Hier. Convergence Ratio",
		};
		//properties filenames
		String[] filenames = new String[]
		{
			"hier1", "hier2", "hier3", "hier4", "hier5", "hier6", "hier7", "hier8"
		};
		// Fewer than nine arguments prints the usage text and the numbered property menu, then
		// returns at the third check below, before any argument is parsed.
		if ( args.length < 9 )
		{
			System.out.println( "Usage:" );
			System.out.println( "main 1-5 pinicial pfinal degree|n|filename N|(0,1-border)|names tamh step modifier propriedades(0-8)..." );
		}
		// One flag per entry of names and filenames, same index; the menu numbers are these
		// indices plus one.
		boolean[] P = new boolean[8];
		if ( args.length < 9 )
			System.out.println( "0 - For All" );
		for ( int k = 0; k < 8; k++ )
		{
			P[k] = false;
			if ( args.length < 9 )
				System.out.println( ( k + 1 ) + " - " + names[k] );
		}

		if ( args.length < 9 )
			return;

		// Every argument read with Integer.valueOf must be numeric, or an uncaught
		// NumberFormatException ends the run.
		mode = Integer.valueOf( args[0] );
		// Values 1 to 8 pass this check, but 8 matches no branch below and returns at the final
		// else.
		if ( !( mode >= 1 && mode <= 8 ) )
		{
			System.out.println( "use 1:BA|2:RA|3:RE|4:FILE;" );
			return;
		}

		inicial = Integer.valueOf( args[1] );
		ifinal = Integer.valueOf( args[2] );

		// Number of hierarchy levels h = 0 .. tamh-1 written per output row.
		tamh = Integer.valueOf( args[5] );

		step = Integer.valueOf( args[6] );

		//Barabasi-Albert
		if ( mode == 1 )
		{
			idegree = Integer.valueOf( args[3] );
			// The count in args[4] is raised by idegree + 1; with args[3]=3 and args[4]=100, N is
			// 104 and the summary reports 312 edges.
			N = Integer.valueOf( args[4] ) + idegree + 1;

			System.out.println( "SUMARY:" );
			System.out.println( "BARABASI GRAPH" );

			System.out.println( N + " Vertices." );
			System.out.println( N * idegree + " Edges" );
			System.out.println( "Degree: " + idegree );

		}
		else if ( mode == 2 )
		{
			ddegree = Double.valueOf( args[3] );
			N = Integer.valueOf( args[4] );
			System.out.println( "SUMARY:" );
			System.out.println( "RANDOM" );
			System.out.println( N + " Vertices." );
			System.out.println( N * ddegree + " Edges" );
			System.out.println( "Degree: " + ddegree );

		}
		else if ( mode == 3 )
		{
			n = Integer.valueOf( args[3] );
			// With n=30 the grid has 900 vertices, and the summary reports 7200 edges.
			N = n * n;
			borders = Integer.valueOf( args[4] );
			System.out.println( "SUMARY:" );
			System.out.println( "REGULAR GRAPH" );
			System.out.println( N + " Vertices." );
			System.out.println( N * 8 + " Edges" );
			System.out.println( "Degree: 8" );
			System.out.println( "Borders: " + borders );

		}
		else if ( mode == 4 )
		{
			int vertices;
			try
			{
				String inputfilename = args[3];
				FileInputStream fstream = new FileInputStream( inputfilename );
				new DataInputStream( fstream );
				BufferedReader breader = new BufferedReader( new InputStreamReader( fstream ) );
				// Header of three lines: vertex count, a count printed as edges, and the
				// orientation flag.
				N = Integer.valueOf( breader.readLine() );
				vertices = Integer.valueOf( breader.readLine() );
				if ( Integer.valueOf( breader.readLine() ) == 1 )
					oriented = true;
				int c, f;
				// A -1 in either range argument widens the loop to every vertex in the file.
				if ( inicial == -1 || ifinal == -1 )
				{
					inicial = 0;
					ifinal = N;
				}

				G = new BasicNetwork( oriented );

				for ( int i = 0; i < N; i++ )
					G.newVertex();

				// Each remaining line is "from to weight" with 1-based vertex ids; "3 7 2.5" adds
				// an edge from vertex 2 to vertex 6 with weight 2.5.
				while ( breader.ready() )
				{
					String inbuffer = breader.readLine();
					c = inbuffer.indexOf( " " );
					f = inbuffer.indexOf( " ", c + 1 );
					int iv1 = Integer.valueOf( inbuffer.substring( 0, c ) ) - 1;
					int iv2 = Integer.valueOf( inbuffer.substring( c + 1, f ) ) - 1;
					double dw = Double.valueOf( inbuffer.substring( f + 1, inbuffer.length() ) );

					// Zero or negative weights are stored as 1.
					if ( dw <= 0 )
						dw = 1;
					G.newEdge( G.getVertex( iv1 ), G.getVertex( iv2 ), dw );
				}
				breader.close();

			}
			catch ( Exception e )
			{
				System.err.println( "Error reading the file" );
				return;
			}

			System.out.println( "SUMARY:" );
			System.out.println( "File GRAPH" );
			System.out.println( N + " Vertices" );
			System.out.println( vertices + " Edges" );
			System.out.println( "Oriented: " + oriented );

		}
		else if ( mode == 5 )
		{

			try
			{
				FileInputStream fstream = new FileInputStream( args[3] );
				BufferedReader d = new BufferedReader( new InputStreamReader( fstream ) );

				FileOutputStream out = new FileOutputStream( "NAMES" + new File( args[3] ).getName() );
				PrintStream pout = new PrintStream( out );
				// The counter only counts lines read from the start of the file, so inicial=5,
				// ifinal=10, step=2 reads the first five lines and keeps the 1st, 3rd and 5th.
				for ( int i = inicial; i < ifinal; i++ )
				{
					String LALA = d.readLine();

					if ( ( i - inicial ) % step == 0 )
						pout.println( LALA );
				}
				pout.close();
				d.close();
			}
			catch ( Exception E )
			{
				System.err.println( "Error copying the file:" + E.getMessage() );
			}
			return;

		}
		else if ( mode == 6 )
		{
			// Index 0 holds a placeholder so real names get ids from 1, matching the 1-based ids
			// that mode 4 reads.
			Vector vetor = new Vector();
			vetor.add( "#### $#$$$" );

			try
			{
				String inputfilename = args[3];
				FileInputStream fstream = new FileInputStream( inputfilename );
				new DataInputStream( fstream );
				BufferedReader breader = new BufferedReader( new InputStreamReader( fstream ) );

				FileOutputStream out = new FileOutputStream( inputfilename + ".graph" );
				PrintStream pout = new PrintStream( out );

				FileOutputStream out2 = new FileOutputStream( "NAMES" + new File( inputfilename ).getName() );
				PrintStream pout2 = new PrintStream( out2 );

				long vver = 0, vedges = 0;
				while ( breader.ready() )
				{
					String inbuffer = breader.readLine();

					// Two passes collapse runs of up to four spaces into one.
					inbuffer = inbuffer.replaceAll( "  ", " " );
					inbuffer = inbuffer.replaceAll( "  ", " " );
					// A period followed by a space is glued with an underscore so it stays inside
					// one field, except before YYY, where the space still separates fields.
					inbuffer = inbuffer.replaceAll( "\\. YYY", "._ YYY" );
					inbuffer = inbuffer.replaceAll( "\\. ", "._" );
					inbuffer = inbuffer.replaceAll( "\\, ", ",_" );

					int c1 = inbuffer.indexOf( " " );
					int c2 = inbuffer.indexOf( " ", c1 + 1 );
					int c3 = inbuffer.indexOf( " ", c2 + 1 );

					// Lines with fewer than three separating spaces are skipped without counting
					// an edge.
					if ( c1 == -1 || c2 == -1 || c3 == -1 )
						continue;

					// Fields one and three are the edge endpoints; fields two and four are labels
					// for them.
					String iv1 = inbuffer.substring( 0, c1 );
					String iv3 = inbuffer.substring( c1 + 1, c2 );
					String iv2 = inbuffer.substring( c2 + 1, c3 );
					String iv4 = inbuffer.substring( c3 + 1, inbuffer.length() );

					if ( iv1.compareTo( "EXT" ) == 0 || iv2.compareTo( "EXT" ) == 0 || iv1.compareTo( "XXXXXXX" ) == 0 || iv2.compareTo( "XXXXXXX" ) == 0 )
						continue;

					vedges++;

					// The first time a name appears it gets the next index and a "name index
					// label" line; the first kept line "A x B y" gives A id 1, B id 2 and edge "1
					// 2 1".
					if ( vetor.contains( iv1 ) == false )
					{
						vetor.add( iv1 );
						pout2.print( iv1 + " " + vetor.indexOf( iv1 ) + " " + iv3 + "\n" );
						vver++;
					}
					if ( vetor.contains( iv2 ) == false )
					{
						vetor.add( iv2 );
						pout2.print( iv2 + " " + vetor.indexOf( iv2 ) + " " + iv4 + "\n" );
						vver++;
					}

					// Edges are written with weight 1, in the layout mode 4 reads; no header lines
					// are written, and the counts go to the end of the names file.
					pout.print( vetor.indexOf( iv1 ) + " " );
					pout.print( vetor.indexOf( iv2 ) + " 1\n" );
				}
				pout2.print( "Vertices" + vver + "\n" );
				pout2.print( "Edges" + vedges + "\n" );
				pout.close();
				pout2.close();
				breader.close();
				return;
			}
			catch ( Exception e )
			{
				System.err.println( "Error reading the file" );
				return;
			}

		}
		else if ( mode == 7 )
		{
			// Parallel vectors: a distinct line and its count share an index, and the index-0
			// placeholder is written with count 0.
			Vector vetor = new Vector();
			Vector INTvetor = new Vector();

			vetor.add( "#### $#$$$" );
			INTvetor.add( new Integer( 0 ) );

			try
			{
				String inputfilename = args[3];
				FileInputStream fstream = new FileInputStream( inputfilename );
				new DataInputStream( fstream );
				BufferedReader breader = new BufferedReader( new InputStreamReader( fstream ) );

				FileOutputStream out2 = new FileOutputStream( "DISTI" + new File( inputfilename ).getName() );
				PrintStream pout2 = new PrintStream( out2 );

				//count the occurrences of each distinct line
				while ( breader.ready() )
				{
					String inbuffer = breader.readLine();

					// The linear contains and indexOf scans make this quadratic in the number of
					// distinct lines.
					if ( vetor.contains( inbuffer ) == false )
					{
						vetor.add( inbuffer );
						INTvetor.add( new Integer( 1 ) );
					}
					else
					{
						int index = vetor.indexOf( inbuffer );
						INTvetor.set( index, new Integer( ( (Integer)INTvetor.get( index ) ).intValue() + 1 ) );
					}
				}

				// Lines come out in first-seen order as "line count".
				for ( int i = 0; i < vetor.size(); i++ )
				{
					pout2.println( (String)vetor.get( i ) + " " + ( (Integer)INTvetor.get( i ) ).intValue() );
				}
				pout2.close();
				breader.close();
				return;
			}
			catch ( Exception e )
			{
				System.err.println( "Error reading the file:" + e.getMessage() );
				return;
			}

		}
		else
			return;

		// The modifier only appears in output file names.
		String modifier = args[7];
		propriedades = Integer.valueOf( args[8] );
		// 0 selects all eight properties; otherwise args[8] onward are 1-based property numbers,
		// so "3 6" sets P[2] and P[5].
		if ( propriedades == 0 )
		{
			for ( int k = 0; k < 8; k++ )
			{
				P[k] = true;
			}
		}
		else
		{
			for ( int k = 8; k < args.length; k++ )
			{
				propriedades = Integer.valueOf( args[k] );
				P[propriedades - 1] = true;
			}
		}

		System.out.println( "File Collums: " + tamh );

		System.out.println( "File Collums: " + tamh );

		System.out.println( "-------" );
		System.out.println( "FILES:" );

		FileOutputStream[] out = new FileOutputStream[8];
		PrintStream[] pout = new PrintStream[8];

		for ( int k = 0; k < P.length; k++ )
		{
			if ( P[k] )
			{
				try
				{
					// With tamh=10 and modifier run1, property 3 writes to hier3_tam-10_run1.dat.
					String fname = filenames[k] + "_tam-" + tamh + "_" + modifier + ".dat";

					System.out.println( fname + " <- " + names[k] + "." );
					out[k] = new FileOutputStream( fname );
					pout[k] = new PrintStream( out[k] );

				}
				catch ( Exception e )
				{
					System.err.println( "Error writing to file" );
					// If any file fails to open, the ones already opened are closed and nothing is
					// analysed.
					for ( PrintStream opened : pout )
						if ( opened != null )
							opened.close();
					return;
				}

			}
		}
		System.out.println( "-------" );

		// Mode 4 keeps the network already read from the file.
		if ( mode == 1 ) //Barabasi
			G = BasicNetwork.ScaleFreeGraph( idegree + 1, idegree, N );
		else if ( mode == 2 ) // Random
			G = BasicNetwork.RandomGraph( ddegree / N, N, false );
		else if ( mode == 3 ) //regular
			G = BasicNetwork.RegularGraph( n, borders );
		else if ( mode == 4 ) //file

		{
		}
		else
			return;

		//=========================================================================================

		for ( int i = inicial; i < ifinal; i += step )
		{
			{
				// A one-element array holding vertex i is the root set passed to Sghr.
				int[] v = new int[]
				{
					i
				};

				Sghr sghrtest = new Sghr( G, v );

				double aux;
				// Each selected property adds one line per vertex with tamh space-separated
				// values, so row count equals the number of loop iterations.
				if ( P[0] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						// Properties 1 and 2 are written as returned; the others map NaN to 0.
						aux = sghrtest.numofNodesAt( h );
						pout[0].print( aux + " " );
					}
					pout[0].println( "" );
					System.out.print( "." );
				}

				if ( P[1] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.numofRingEdges( h );
						pout[1].print( aux + " " );
					}
					pout[1].println( "" );
					System.out.print( "." );
				}


				//Hierarchical node degree
				if ( P[5] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.calcHierDegree( h );
						if ( Double.isNaN( aux ) )
							aux = 0;
						pout[5].print( aux + " " );
					}
					pout[5].println( "" );
					System.out.print( "." );
				}

				//Clustering Coefficient
				if ( P[2] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.calcClusteringCoefficient( h );
						if ( Double.isNaN( aux ) )
							aux = 0;
						pout[2].print( aux + " " );
					}
					pout[2].println( "" );
					System.out.print( "." );
				}

				//Intra-Ring Node Degree
				if ( P[3] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.calcIntraRingDegree( h );
						if ( Double.isNaN( aux ) )
							aux = 0;
						pout[3].print( aux + " " );
					}
					pout[3].println( "" );
					System.out.print( "." );
				}

				//Inter-Ring Node Degree
				if ( P[4] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.calcInterRingDegree( h );
						if ( Double.isNaN( aux ) )
							aux = 0;
						pout[4].print( aux + " " );
					}
					pout[4].println( "" );
					System.out.print( "." );
				}

				//Hierarchical Common Degree
				if ( P[6] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.calcHierCommomDegree( h );
						if ( Double.isNaN( aux ) )
							aux = 0;
						pout[6].print( aux + " " );
					}
					pout[6].println( "" );
					System.out.print( "." );
				}

				if ( P[7] )
				{
					for ( int h = 0; h < tamh; h++ )
					{
						aux = sghrtest.calcConvergenceRatio( h );
						if ( Double.isNaN( aux ) )
							aux = 0;
						pout[7].print( aux + " " );
					}
					pout[7].println( "" );
					System.out.print( "." );
				}
			}

			// Progress marker: one dot per written property, then the 1-based vertex number.
			System.out.print( " /" + ( i + 1 ) + "|" );
		}
		// Only selected properties have open streams, so the same flags guard the close.
		for ( int k = 0; k < P.length; k++ )
			if ( P[k] )
			{
				try
				{
					pout[k].close();
				}
				catch ( Exception e )
				{
					System.err.println( "Error closing to file" );
				}

			}

	}
}

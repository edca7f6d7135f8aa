/*
 * Builds graphs held as a list of vertices and a list of edges, either from static generators
 * (uniform random, preferential attachment, grid, disk, geographical, multi-layer and
 * ring-with-random-links) or by loading a Pajek-style text file, and writes them back out in that
 * format. Each generator creates an empty network, adds its vertices first through newVertex and
 * then links them through newEdge. newEdge stores each edge in the source's out-list, the target's
 * in-list and Edges. The directed flag set at construction decides whether later vertices are
 * dVertex or uVertex and whether writeToFile emits arcs or edges. New IDs are taken from the
 * counters, which grow with every add.
 */
package scijava.jnetwork;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.functors.OrPredicate;

public class BasicNetwork {
	/**
	 * Insertion order of edges; newEdge gives each edge the ID EdgeCount had at creation, so ID
	 * and position agree while edges are added only through this class.
	 */
	public Vector Edges=new Vector();
	public Vector Vertices=new Vector();
	public int EdgeCount=0;
	public int VertexCount=0;
	static boolean DIRECTEDNETWORK=true;
	static boolean INDIRECTEDNETWORK=false;
	/**
	 * Chooses the vertex subclass in every newVertex overload and the section tag in writeToFile.
	 */
	protected boolean directed=false;
	public BasicNetwork(){}
	public BasicNetwork(int MAX){}
	public BasicNetwork(boolean DIRECTED){
		directed=DIRECTED;
	}
	public BasicNetwork(boolean DIRECTED,int MAX){
		directed=DIRECTED;
	}
	/**
	 * In the directed case every ordered pair, including a vertex with itself, is tried, so N=10
	 * gives 100 trials (about 20 edges at p=0.2). The undirected case tries each unordered pair
	 * once, giving 45 trials (about 9 edges).
	 */
	public static BasicNetwork RandomGraph(double p,int N,boolean DIRECT){
		BasicNetwork g=new BasicNetwork(DIRECT,N);
		for(int i =0;i<N;i++) g.newVertex();
		if (DIRECT){
			for (int i=0;i<N;i++){
				for (int j=0;j<N;j++){
					if (Math.random()<p){
						Vertex e1=(Vertex)g.Vertices.get(i);
						Vertex e2=(Vertex)g.Vertices.get(j);
						g.newEdge(e1,e2);
					}
				}
			}
		}
		else{
			for (int i=0;i<N;i++){
				for (int j=i+1;j<N;j++){
					if (Math.random()<p){
						Vertex e1=(Vertex)g.Vertices.get(i);
						Vertex e2=(Vertex)g.Vertices.get(j);
						g.newEdge(e1,e2);
					}
				}
			}
		}
		return(g);
	}
	/**
	 * Preferential attachment: V lists vertex indices once per unit of weight, so a uniform draw
	 * from V picks a vertex in proportion to how often it appears. The Mo seed vertices start with
	 * one entry each and no edges between them. Each of the t new vertices takes k distinct
	 * targets, which needs k <= Mo or the retry loop cannot finish. Each step appends 2k entries,
	 * hence the array size Mo+2kt. Example Mo=3, k=2, t=1: V=[0,1,2], and vertex 3 links to 0 and
	 * 2, giving [0,1,2,0,2,3,3], seven entries.
	 */
	public static BasicNetwork ScaleFreeGraph(int Mo,int k,int t){
		BasicNetwork g=new BasicNetwork(false,Mo+t);
		int[] V=new int[Mo+2*k*t];//sortea do primeiro ao final
		int Vcounter=0;
		for(int i=0;i<Mo;i++){
			g.newVertex();
			V[Vcounter]=i;Vcounter++;
		}
		for(int i=Mo;i<t+Mo;i++){
			Vertex vi=g.newVertex();
			for(int j=0;j<k;){
				int ra=(int)Math.round(Math.random()*(Vcounter-1));
				Vertex vj=(Vertex)g.Vertices.get(V[ra]);
				// A target already joined to vi in either direction is redrawn without counting,
				// so no pair is linked twice; vi itself is not yet in V, so no self-loop can be
				// drawn.
				if(vi.getEdgeLinkedTo(vj)!=null | vj.getEdgeLinkedTo(vi)!=null) continue;
				g.newEdge(vi,vj);
				// The chosen target gains an entry for its new edge.
				V[Vcounter]=V[ra];Vcounter++; // Adiciona 1 ao seu grau 
				j++;
			}
			// The new vertex enters V only after its own links are made, with k entries matching
			// its k edges.
			for(int j=0;j<k;j++){V[Vcounter]=i;Vcounter++;}
		}
        return(g);
	}
    
	static int[] vx={1,0,-1,1,-1,1, 0,-1};	
	static int[] vy={1,1,1, 0,0,-1,-1,-1};
    
	/**
	 * Next coordinate along an axis of length n; past the end it gives -1 with borders, or wraps
	 * to 0 without. Example n=4: vadd(3) is -1 or 0.
	 */
	private static int vadd(int x,int n,boolean border){
		int xx=x+1;
		if (xx==n){if (border) return(-1);else xx-=n;}
		return(xx);
	}
	/**
	 * Previous coordinate; before 0 it gives -1 with borders, or wraps to n-1 without.
	 */
	private static int vsub(int x,int n,boolean border){
		int xx=x-1;
		if (xx==-1){if (border) return(-1);else xx+=n;}
		return(xx);
	}
	/**
	 * Row-major index x*n+y, passing on -1 when either coordinate fell off a border. Example n=4:
	 * (2,3) gives 11.
	 */
	private static int getp(int x,int y,int n){
		if ((y==-1)|(x==-1))
			return(-1);
		return(x*n+y);
	}
	/**
	 * type 0 gives a wrapped n-by-n torus, 1 a bounded square, 2 a disk and 3 or more an n-by-type
	 * rectangle. Each cell links only to four forward neighbours: right, down-left, down-right and
	 * down. The other four arrive from the cells that reach it, so inner cells end with eight
	 * neighbours. Example torus n=4: 16 vertices and 64 edges.
	 */
	public static BasicNetwork RegularGraph(int n,int type){
		boolean border=true;
		int N=n*n;
		if (type==2) return RegularCircularGraph(n);
		else if (type>=3) return RegularRectangularGraph(n,type);
		// Any type other than 0 that reaches this line keeps borders, including negative values.
		if (type==0) border=false;else border=true;	/* 1:fronteiras*/
		BasicNetwork g=new BasicNetwork(false,N);
		for(int i =0;i<N;i++)g.newVertex();
		Vertex v1,v2;
		for(int i=0;i<n;i++)
			for(int j=0;j<n;j++)
			{
				int p,pa;
				p=getp(i,j,n);
				v1=(Vertex)g.Vertices.get(p);
				//8 vizinhos
				pa=getp(i,vadd(j,n,border),n);
				// A -1 index means the neighbour lies past a border, and that link is skipped.
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=getp(vadd(i,n,border),vsub(j,n,border),n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=getp(vadd(i,n,border),vadd(j,n,border),n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=getp(vadd(i,n,border),j,n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
			}
		return(g);
	}
	/**
	 * n rows by m columns, always bounded, indexed i*m+j with the same four forward links as
	 * RegularGraph. Example n=2, m=3: cell (0,2), vertex 2, has no right or down-right neighbour
	 * and links to 4 (down-left) and 5 (down).
	 */
	public static BasicNetwork RegularRectangularGraph(int n,int m){
		boolean border=true;
		int N=n*m;
		BasicNetwork g=new BasicNetwork(false,N);
		for(int i =0;i<N;i++)g.newVertex();
		Vertex v1,v2;
		for(int i=0;i<n;i++)
			for(int j=0;j<m;j++)
			{
				int p,pa;
				p=getp(i,j,m);
				v1=(Vertex)g.Vertices.get(p);
				//8 vizinhos
				pa=getp(i,vadd(j,m,border),m);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=getp(vadd(i,n,border),vsub(j,m,border),m);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=getp(vadd(i,n,border),vadd(j,m,border),m);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=getp(vadd(i,n,border),j,m);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
			}
		return(g);
	}
	/**
	 * Bounded step used by the disk grid; there is no wrapping, only -1 past the end.
	 */
	private static int cvadd(int x,int n){
		int xx=x+1;
		if (xx==n){return(-1);}
		return(xx);
	}
	private static int cvsub(int x,int n){
		int xx=x-1;
		if (xx==-1){return(-1);}
		return(xx);
	}
	/**
	 * Keeps a cell only inside the circle of radius n/2 centred at (n/2, n/2), comparing squared
	 * distances. Example n=4: (0,0) has 4+4=8 > 4 and is dropped; (0,2) has 4+0=4, which is not
	 * greater, so it is kept as index 2.
	 */
	private static int cgetp(int x,int y,int n){
		if ((y==-1)|(x==-1))
			return(-1);
		double xx=(x-0.5*n)*(x-0.5*n);
		double yy=(y-0.5*n)*(y-0.5*n);
		if (xx+yy>0.5*n*(0.5*n))
			return(-1);
		return(x*n+y);
	}	
	/**
	 * All n*n vertices are created so indices match the square grid, but cells outside the disk
	 * are skipped and stay isolated. Example n=4: vertex 0 has no edges.
	 */
	public static BasicNetwork RegularCircularGraph(int n){
		int N=n*n;
		BasicNetwork g=new BasicNetwork(false,N);
		for(int i =0;i<N;i++)g.newVertex();
		Vertex v1,v2;
		for(int i=0;i<n;i++)
			for(int j=0;j<n;j++)
			{
				int p,pa;
				//8 vizinhos
				if ((p=cgetp(i,j,n))==-1) continue;
				v1=(Vertex)g.Vertices.get(p);
				pa=cgetp(i,cvadd(j,n),n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=cgetp(cvadd(i,n),cvsub(j,n),n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=cgetp(cvadd(i,n),cvadd(j,n),n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
				pa=cgetp(cvadd(i,n),j,n);
				if (pa!=-1){v2=(Vertex)g.Vertices.get(pa);g.newEdge(v1,v2);}
			}
		return(g);
	}
	/**
	 * Places N points uniformly in an L-by-L square and draws each unordered pair once with
	 * probability p. g keeps a drawn pair only when the points are closer than maxdist, while
	 * gantigo keeps every drawn pair. g's edges are therefore a subset of gantigo's, over the same
	 * vertex indices.
	 */
	public static BasicNetwork GeographicalGraph(double p,int N,double L,double maxdist,Vector v){
		BasicNetwork gantigo=new BasicNetwork(false,N);
		BasicNetwork g=new BasicNetwork(false,N);
		// v receives the x and y coordinates and the graph without the distance limit
		if(v==null) v=new Vector();
		double[] x=new double[N];
		double[] y=new double[N];
		for (int i=0;i<N;i++){
			y[i]=Math.random()*L;
			x[i]=Math.random()*L;
			g.newVertex();
			gantigo.newVertex();
			}
		for (int i=0;i<N;i++){
			for (int j=i+1;j<N;j++){
				if (Math.random()<p){
					Vertex e1=(Vertex)g.Vertices.get(i);
					Vertex e2=(Vertex)g.Vertices.get(j);
					Vertex ae1=(Vertex)gantigo.Vertices.get(i);
					Vertex ae2=(Vertex)gantigo.Vertices.get(j);
					double xx=x[i]-x[j];
					double yy=y[i]-y[j];
					// Squared distances avoid a square root; the test is strict, so with maxdist 1
					// a pair with dx 0.6 and dy 0.8 (distance 1.0) gets no edge in g.
					if (xx*xx+yy*yy<maxdist*maxdist){
						g.newEdge(e1,e2);
					}
					gantigo.newEdge(ae1,ae2);
				}
			}
		}
		// Appends in the order x coordinates, y coordinates, then the unrestricted graph; callers
		// read them back by that position.
		v.add(x);
		v.add(y);
		v.add(gantigo);
		return(g);
	}
    
	/**
	 * Builds NG scale-free blocks one after another, each exactly Mo+t vertices, then adds CG
	 * links from each of blocks 0 to NG-2 into a randomly chosen other block. Block-global
	 * arithmetic depends on that fixed block size. Example Mo=3, t=5: block 1 holds global indices
	 * 8 to 15.
	 */
	public static BasicNetwork MulScaleFreeGraph(int Mo, int k, int t, int NG, int CG){
		BasicNetwork g = new BasicNetwork(false,(Mo+t)*NG);
		int Vm=0;
				
		for(int n=0; n<NG; n++){
            
			// V holds block-local indices, so entries are shifted by Vm when looked up, while vi
			// is already global.
			int[] V = new int[Mo+2*k*t];//sortea do primeiro ao final
			int Vcounter = 0;
			
			for(int i=0; i<Mo; i++){
				g.newVertex();
				V[Vcounter] = i;
				Vcounter++;
			}
			
			for(int i=Mo;i<t+Mo;i++){
				Vertex vi=g.newVertex();
				for(int j=0;j<k;){
					int ra=(int)Math.round(Math.random()*(Vcounter-1));
					Vertex vj=(Vertex)g.Vertices.get(V[ra]+Vm);
					if(vi.getEdgeLinkedTo(vj)!=null | vj.getEdgeLinkedTo(vi)!=null) continue;
					g.newEdge(vi,vj);
					V[Vcounter] = V[ra];Vcounter++; // Adiciona 1 ao seu grau
					j++;
				}
				for(int j=0;j<k;j++){V[Vcounter]=i;Vcounter++;}
			}
			
			// Vm becomes the first global index of the next block.
			Vm = g.Vertices.size();
		}
        
        
		for(int n=0; n<NG-1; n++)
		for(int c=0; c<CG; c++)
        {
			Vertex vj;
            Vertex vi;
            int ra = 0;
            int rb = 0;
		do{
			// Source is uniform within block n; the target block is redrawn until it differs from
			// n and may lie before or after it.
			ra=n*(Mo+t) + (int)Math.round(Math.random()*(Mo+t-1));
            int toNetwork;
            do{
                toNetwork=(int)Math.round(Math.random()*(NG-1));
                System.out.print("."+toNetwork+".");
            }while(toNetwork==n);
			rb=toNetwork*(Mo+t) + (int)Math.round(Math.random()*(Mo+t-1));
			System.out.println("------");
			System.out.println("Ra:"+ra);
			System.out.println("Rb:"+rb);
			System.out.println("------");
			vj=(Vertex)g.Vertices.get(ra);
			vi=(Vertex)g.Vertices.get(rb);
		}while(vi==vj | vi.getEdgeLinkedTo(vj)!=null | vj.getEdgeLinkedTo(vi)!=null );
		g.newEdge(vi,vj);
        }
		return(g);
	}

    
	/**
	 * Like MulScaleFreeGraph but directed: every intra-layer link becomes two weight-1 arcs,
	 * cross-layer links are weight -1 arcs, and vertices are named by their layer number with ID
	 * equal to the vertex count at creation.
	 */
	public static BasicNetwork MulScaleFreeGraphLayers(int Mo, int k, int t, int NG, int CG,boolean retorno){
		// NG - quantidade de "camadas" a serem adicionadas
		// k - numero de arestas
		// t - numero de novos vertices
		// Mo - Numero inicial de vertices
		// CG - numero de arestas entre as camadas
            
		BasicNetwork g = new BasicNetwork(true,(Mo+t)*NG);
		// Nm and Vm are the first edge and vertex positions of the current layer, so draws stay
		// inside it.
		int Nm=0, Vm=0;
				
		for(int n=0; n<NG; n++){
            //adiciona vertices camada "n"
			for(int i=0; i<Mo; i++) g.newVertex(Integer.toString(n),g.numofVertices());
            
            //adiciona arestas intra-camada "n"
			for(int i=1; i<=t; i++){
                Vertex vi=g.newVertex(Integer.toString(n),g.numofVertices());
                for(int j=0;j<k;){
                    // The pool is the layer's Mo seed vertices plus one random endpoint of each of
                    // its arcs. Example Mo=2 with two arcs so far: ra 0 or 1 picks a seed, ra 2 or
                    // 3 picks an arc.
                    int N=g.Edges.size()-Nm;
                    int ra=(int)Math.round(Math.random()*(N+Mo-1));
                    Vertex vj;
                    if(ra < Mo){
                        vj=(Vertex)g.Vertices.get(ra+Vm);
                    }else{
                        Edge ej=(Edge)g.Edges.get(ra-Mo+Nm);
                        if(Math.round(Math.random())==0){
                            vj=ej.To();
                        }else{
                            vj=ej.From();
                        }
                    }
                    // Once vi has arcs in the pool it can draw itself, so vi==vj must be rejected
                    // as well as existing links.
                    if(vi==vj | vi.getEdgeLinkedTo(vj)!=null | vj.getEdgeLinkedTo(vi)!=null ) continue;
                    g.newEdge(vi,vj,1);
                    g.newEdge(vj,vi,1);
                    j++;
                }
            }
			Nm = g.Edges.size();
			Vm = g.Vertices.size();
		}
        
        
		// Unlike MulScaleFreeGraph, every layer, including the last, sends CG links; a single
		// layer has no other layer to link to.
		for(int n=0; NG>1 && n<NG; n++)
		for(int c=0; c<CG; c++)
        {
			Vertex vj;
            Vertex vi;
            int ra = 0;
            int rb = 0;
            do{
                ra=n*(Mo+t) + (int)Math.round(Math.random()*(Mo+t-1));
                int toNetwork;
                do{
                    toNetwork=(int)Math.round(Math.random()*(NG-1));
                    System.out.print("."+toNetwork+".");
                }while(toNetwork==n);
                rb=toNetwork*(Mo+t) + (int)Math.round(Math.random()*(Mo+t-1));
                vj=(Vertex)g.Vertices.get(ra);
                vi=(Vertex)g.Vertices.get(rb);
            }while(vi==vj | vi.getEdgeLinkedTo(vj)!=null | vj.getEdgeLinkedTo(vi)!=null );
            // Cross-layer arc from layer n carries weight -1; with retorno a weight-1 arc runs
            // back.
            g.newEdge(vj,vi,-1);
            if(retorno)
                g.newEdge(vi,vj,1);
        }
		return(g);
	}

	/**
	 * Each vertex makes k links; with probability p a link goes to a random vertex not yet joined
	 * to it, otherwise to the ring neighbour c+1 steps ahead.
	 */
	public static BasicNetwork WattzGraph(int N,int k,double p){
		BasicNetwork g=new BasicNetwork(false,N);
		for(int i =0;i<N;i++)g.newVertex();
		for(int i =0;i<N;i++){
			Vertex v1=(Vertex)g.Vertices.get(i);
			for (int c=0;c<k;c++){
				if (Math.random()<p){//fazer novo elo
					Vertex v2;
					do{
						int a=(int)Math.round((N-1)*Math.random());
						v2=(Vertex)g.Vertices.get(a);					
					}while((v1==v2)|(v1.getEdgeLinkedTo(v2)!=null)|(v2.getEdgeLinkedTo(v1)!=null));
					g.newEdge(v1,v2);
				}
				else{
					// Ring index wraps: N=5, i=4, c=1 gives 6, reduced to 1.
					int a=i+c+1;
					while(a>=N)a-=N;
					Vertex v2=(Vertex)g.Vertices.get(a);
					g.newEdge(v1,v2);
				}
			}
		}
		return(g);
		
	}
	/**
	 * Appends an existing vertex as given, without setting its ID, but still advances VertexCount.
	 */
	public Vertex addVertex(Vertex V){

		Vertices.add(V);
		VertexCount++;
		return(V);
	}
	public Vertex newVertex(String NAME,int IDENT){
		Vertex V;
		if (directed)
			V=new dVertex(NAME,IDENT);
		else
			V=new uVertex(NAME,IDENT);
		VertexCount++;
		Vertices.add(V);
		return(V);
	}
	public Vertex newVertex(int IDENT){
		Vertex V;
		if (directed)
			V=new dVertex(IDENT);
		else
			V=new uVertex(IDENT);
		VertexCount++;
		Vertices.add(V);
		return(V);
	}
	public Vertex newVertex(String NAME){
		Vertex V;
		if (directed)
			V=new dVertex(NAME);
		else
			V=new uVertex(NAME);
		VertexCount++;
		Vertices.add(V);
		return(V);
	}
	/**
	 * The ID is VertexCount before the increment, so vertices made only this way get IDs 0, 1, 2
	 * and so on, matching their positions.
	 */
	public Vertex newVertex(){
		Vertex V;
		if (directed)
			V=new dVertex(VertexCount);
		else
			V=new uVertex(VertexCount);
		VertexCount++;
		Vertices.add(V);
		return(V);
	}
	/**
	 * Wires an existing edge into its endpoints and the list; its ID is left as it was, but
	 * EdgeCount still advances.
	 */
	public Edge addEdge(Edge edge){
		edge.From().addEdge(edge);
		edge.To().addInEdge(edge);
                Edges.add(edge);
		EdgeCount++;
		return(edge);
	}
	/**
	 * Even in undirected networks one edge object is stored, oriented V1 to V2: in V1's out-list
	 * and V2's in-list.
	 */
	public Edge newEdge(Vertex V1,Vertex V2){
		sEdge edge =new sEdge(V1,V2,EdgeCount);
		V1.addEdge(edge);
		V2.addInEdge(edge);
		Edges.add(edge);
		EdgeCount++;
		return(edge);
	}
	public Edge newEdge(Vertex V1,Vertex V2,double w){
		sEdge edge =new sEdge(V1,V2,w,EdgeCount);
		V1.addEdge(edge);
		V2.addInEdge(edge);
		Edges.add(edge);
		EdgeCount++;
		return(edge);
	}
	/**
	 * Adds each vertex's degree divided by N; an empty network returns 0 because the loop does not
	 * run.
	 */
	public double calcMeanDegree(){
		int N=Vertices.size();
		double m=0.;
		for(int i=0;i<N;i++) m+=((Vertex)Vertices.get(i)).getDegree()/N;
		return(m);
	}
	public Vertex getVertex(int index){
		Vertex V;
		V=(Vertex)Vertices.get(index);
		return(V);
	}
	public Edge getEdge(int index){
		Edge E;
		E=(Edge)Edges.get(index);
		return(E);
	}
	public int numofEdges(){
		return(Edges.size());
	}
	public int numofVertices(){
		return(Vertices.size());
	}
	/**
	 * Trusts a non-negative stored ID as the position and falls back to a linear search only for a
	 * negative ID.
	 */
	public int indexOf(Vertex v){
		int saida=v.getID();
		if (saida>=0) return(saida);
		return(Vertices.indexOf(v));
	}
	public int indexOf(Edge e){
		int saida=e.getID();
		if (saida>=0) return(saida);
		return(Edges.indexOf(e));
	}
	/**
	 * Histogram of degrees 0 to maxdegree; higher degrees are not counted. Example maxdegree 3,
	 * degrees 1,1,2,5: [0,2,1,0].
	 */
	public double[] calcDegreeDist(int maxdegree){
		int N=Vertices.size();
		double[] m=new double[maxdegree+1];
		for(int i=0;i<N;i++){
			double degree=((Vertex)Vertices.get(i)).getDegree();
			if (degree<=maxdegree){
				m[(int)Math.round(degree)]++;
			}
		}
		return(m);
	}	

	/**
	 * skip ahead until you are at a line that fulfills the predicate
	 * @param br is the buffer to read from
	 * @param p is the predicate
	 * @return the resulting line, or null if none is found
	 */
	protected static String skip(BufferedReader br, Predicate p) throws IOException {
		// Lines are trimmed before testing and returned trimmed.
		while(br.ready()){
			String curLine = br.readLine();
			if(curLine == null) break;
			curLine = curLine.trim();
			if(p.evaluate(curLine)) return curLine;
		}
		return null;
	}

	/**
	 * Matches by prefix on the lower-cased line, so the tag must be given in lower case; "*"
	 * matches any tag line.
	 */
	protected static class TagPred implements Predicate {
		private String tag;

		public TagPred(String s){ tag = s; }

		public boolean evaluate(Object arg0) {
			String s = (String)arg0;
			return s != null && s.toLowerCase().startsWith(tag);
		}
	}
	
	/**
	 * Shared lazily built instance; true for lines ending in "list", such as "*Arcslist".
	 */
	protected static class ListTagPred implements Predicate {
		protected static ListTagPred instance;
		
		public static ListTagPred getInstance(){
			if(instance == null) instance = new ListTagPred();
			return instance;
		}

		public boolean evaluate(Object arg0) {
			String s = ((String)arg0).trim();
			return s != null && s.toLowerCase().endsWith("list");
		}
	}

	/**
	 * read a vertex name line and put it in g
	 * @param curLine
	 * @param g
	 */
	private static void readVertexName(String curLine, BasicNetwork g, int num_vertices) throws IOException{
		// A quoted line is split as index, label and an optional tail; an unquoted line takes a
		// label only when it has exactly two tokens, and three or four tokens mean coordinates,
		// which are never stored. Example: `3 "hub" 0.1 0.2` names vertex 2 "hub"; `5 a` names
		// vertex 4 "a".
		String[] parts = null;
		int coord_idx = -1;
		String label = null;
		String index;
		if(curLine.indexOf('"') != -1){
			// case for: index "label" [coord [coord]]
			String[] initial_split = curLine.trim().split("\"");
			// One quoted label gives two pieces (trailing empty piece dropped) or three with a
			// tail.
			if(initial_split.length < 2 || initial_split.length > 3)
				throw new IllegalArgumentException("Unbalanced (or too many) quote marks in " + curLine);
			index = initial_split[0].trim();
			label = initial_split[1].trim();
			if(initial_split.length == 3) parts = initial_split[2].trim().split("\\s+", -1);
			coord_idx = 0;
		} else {
			parts = curLine.trim().split("\\s+", -1);
			index = parts[0];
			switch(parts.length){
			case 4:
				// 3 coordinates
				coord_idx = 2;
				break;
			case 3:
				// 2 coordinates
				coord_idx = 1;
				break;
			case 2:
				// just the index and a label
				label = parts[1];
				break;
			default:
				// just the index
			}
		}
		// File indices start at 1 and are shifted to 0-based positions.
		int v_id = Integer.parseInt(index) - 1;
		if(v_id >= num_vertices || v_id < 0){
			throw new IllegalArgumentException("Vertex number " + v_id + "is not in the range [1," + num_vertices + "]");
		}
		Vertex v = g.getVertex(v_id);
		if(label != null && label.length() > 0) v.setName(label);
	}

	/**
	 * read a list of arcs or edges up to the next tag
	 * @param curLine
	 * @param br
	 * @param g
	 * @return the next tag, or null
	 */
	private static String readArcsOrEdges(String curLine,BufferedReader br,BasicNetwork g) throws IOException{
		// If the line is not an arcs or edges tag, reading skips ahead to one. In list sections
		// each line is a source followed by one or more targets; otherwise only the first two
		// numbers are used and the rest of the line is ignored. Returns the tag line that stopped
		// reading, or null at end of input.
		String nextLine = curLine;
		if(!c_pred.evaluate(curLine)) nextLine = skip(br, c_pred);
		boolean reading_arcs = false;
		boolean reading_edges = false;
		if(a_pred.evaluate(nextLine)) reading_arcs = true;
		if(e_pred.evaluate(nextLine)) reading_edges = true;
		// Any other tag, or none, is handed back without consuming edges.
		if(!reading_arcs && !reading_edges) return nextLine; 
		boolean is_list = l_pred.evaluate(nextLine);
		while(br.ready()){
			nextLine = br.readLine();
			if(nextLine == null) break;
			if(t_pred.evaluate(nextLine)) break;
			if(nextLine.trim().length() == 0) continue;
			StringTokenizer st;
			st = new StringTokenizer(nextLine.trim());
			int vid1 = Integer.parseInt(st.nextToken()) - 1;
			Vertex v1 = g.getVertex(vid1);
			if(!is_list){
				// the line consists of just two vertex ids; add the edge
				int vid2 = Integer.parseInt(st.nextToken()) - 1;
				Vertex v2 = g.getVertex(vid2);
				g.newEdge(v1, v2);
				continue;
			}
			// add an edge for each id on the line
			do {
				int vid2 = Integer.parseInt(st.nextToken()) - 1;
				Vertex v2 = g.getVertex(vid2);
				g.newEdge(v1, v2);
			} while(st.hasMoreTokens());
		}
		return nextLine;
	}

	private static final Predicate v_pred = new TagPred("*vertices");
	private static final Predicate a_pred = new TagPred("*arcs");
	private static final Predicate e_pred = new TagPred("*edges");
	private static final Predicate t_pred = new TagPred("*");
	/**
	 * Matches any arcs or edges tag, list forms included.
	 */
	private static final Predicate c_pred = OrPredicate.getInstance(a_pred,e_pred);
	protected static final Predicate l_pred = ListTagPred.getInstance();
	/**
	 * Always builds an undirected network, even from *Arcs. Returns null when no *Vertices line
	 * exists. It then creates that many vertices with IDs 0 to N-1, applies names and reads up to
	 * two edge sections in either order.
	 */
	public static BasicNetwork loadFromFile(String fileName) throws IOException{
		// for now, only load *Vertices, and, possibly *Edges and *Arcs
		Reader reader = new FileReader(fileName);
		BufferedReader br = new BufferedReader(reader);
		try {
		String curLine = skip(br, v_pred);
		if(curLine == null) return null;
		StringTokenizer st = new StringTokenizer(curLine);
		st.nextToken(); // skip the tag, since that is what we searched for
		int num_vertices = Integer.parseInt(st.nextToken());
		BasicNetwork g = new BasicNetwork(false, num_vertices);
		for(int i=1; i<=num_vertices; i++) g.newVertex();
		
		// read vertex indices and names
		curLine = null;
		while(br.ready()){
			curLine = br.readLine();
			if(curLine == null) break;
			if(t_pred.evaluate(curLine)) break;
			// Only truly empty lines are skipped here.
			if(curLine.compareTo("") == 0) continue;
			try {
				readVertexName(curLine, g , num_vertices);
			} catch(IllegalArgumentException iae){
				br.close();
				reader.close();
				throw iae;
			}
		}
		// now, either curLine is a tag, or it's null
		curLine = readArcsOrEdges(curLine, br, g);
		readArcsOrEdges(curLine, br, g);
		return g;
		} finally {
			br.close();
			reader.close();
		}
	}
	
	/** 
	 * Writes the network in Pajek format.
	 * @return always false
	 */
	public boolean writeToFile(String fileName) throws IOException {	    
	    // Vertex lines use ID+1 rather than list position, so the output is consistent only when
	    // IDs run 0 to n-1.
	    BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
	    try {
	    writer.write("*Vertices " + this.numofVertices());
	    writer.newLine();
	    
	    Vertex currentVertex = null;
	    Integer v_id;
	    String label;
	    
	    Iterator i = Vertices.iterator();
	    
	    while(i.hasNext()){
	        currentVertex = (Vertex) i.next();
	        v_id = new Integer(currentVertex.getID() + 1); // offset by 1, since Pajek networks start at index=1
	        writer.write(v_id.toString());
	        if(currentVertex.getName() != null){
	                label = currentVertex.getName();
			if(label != null) writer.write(" \"" + label + "\"");
	        }
	        writer.newLine();
	    }
	    
	    // if graph directed, write as arcs; otherwise, write as edges
	    Vector d_set = new Vector(); //directed edge set
	    Vector u_set = new Vector(); //undirected edge set
	    
	    // Only one of the two sets receives Edges, so exactly one section is written, and none
	    // when there are no edges.
	    if(directed){
	    	d_set = Edges;
	    }else{
	    	u_set = Edges;
	    }
	    
	    if(!d_set.isEmpty()){
	    	writer.write("*Arcs");
		writer.newLine();
	    }
	    
	    Iterator eIt = d_set.iterator();
	
	    int source_id;
	    int target_id;
	    double weight;
	    
	    while(eIt.hasNext()){
		Edge e = (Edge) eIt.next();
		source_id = e.From().getID() + 1; //again, Pajek indices from 1, not 0
		target_id = e.To().getID() + 1;
		weight = e.getWeight();
		writer.write(source_id + " " + target_id + " " + weight);
		writer.newLine();
	    }
	    
	    if(!u_set.isEmpty()){
	    	writer.write("*Edges");
		writer.newLine();
	    }

	    Iterator eIt1 = u_set.iterator();

	    while(eIt1.hasNext()){
		Edge e = (Edge) eIt1.next();
		int v1_id = e.From().getID() + 1;
		int v2_id = e.To().getID() + 1;
		weight = e.getWeight();
		writer.write(v1_id + " " + v2_id + " " + weight);
		writer.newLine();
	    }
	    } finally {
	    writer.close();
	    }
	    return false;
	}
    
	
}

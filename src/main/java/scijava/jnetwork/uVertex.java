package scijava.jnetwork;

import java.util.Vector;

/**An Vertex is a graphic object that
 * has Edges connecting this Vertex
 * to other Vertices.
 * This Class is used for Undirected Graphs
 */
public class uVertex implements Vertex{

   protected String name="";
   protected int ID=-1;

   /**
    * Holds edges added through both addEdge and addInEdge; adding the same edge by both puts it in
    * twice and counts its weight twice.
    */
   protected Vector Edges=new Vector(); //undirected Edges

   public boolean boolval=false; //a usable undirected boolean value for the vertex

   /**default constructor*/
   public uVertex(){
   }

   /**Constructor to make a named vertex*/
   public uVertex(String NAME){
      name=NAME;
   }
   /**Constructor to make a id-d vertex named by its id*/
   public uVertex(int identification){
      name=Integer.toString(identification);
      ID=identification;
   }
   /**Constructor to make a id-d named vertex*/
   public uVertex(String NAME, int identification){
      name=NAME;
      ID=identification;
   }


   /**get the identification number of the vertex*/
   public int getID(){
      return ID;
   }
   /**get the name of the vertex*/
   public String getName(){
      return name;
   }

   /**set the identification number of the vertex*/
   public void setID(int identification){
      ID=identification;
   }
   /**set the name of the vertex*/
   public void setName(String NAME){
      name=NAME;
   }

   /**Stub Function for adding a Edge to the Vertex*/
   public void addEdge(Edge edge){
      Edges.add(edge);
   }
   /**Stub Function for adding a Incoming-Edge to the Vertex*/
   public void addInEdge(Edge edge){
      // Shares the single list, so the order of insertion decides every edge index.
      Edges.add(edge);
   }


   /**Stub Function for linking this vertex
    * to another Vertex*/
   public Edge linkTo(Vertex V){
      // The new edge is not stored; the caller must add it to both vertices.
      sEdge edge=new sEdge(this,V);
      return edge;
   }
   /**Stub Function for linking
    * another Vertex to this Vertex*/
   public Edge linkFrom(Vertex V){
      sEdge edge=new sEdge(V,this);
      return edge;
   }
   /**Stub Function for linking this vertex
    * to another Vertex*/
   public Edge linkTo(Vertex V,double w){
      sEdge edge=new sEdge(this,V,w);
      return edge;
   }
   /**Stub Function for linking the
    * other Vertex to this Vertex*/
   public Edge linkFrom(Vertex V,double w){
      sEdge edge=new sEdge(V,this,w);
      return edge;
   }

   /**Finds index of an Edge*/
   public int findEdge(Edge edge){
      return Edges.indexOf(edge);
   }




   /**find number of edges from this Vertex*/
   public int numofEdges(){
      return Edges.size();
   }
   /**find degree of edges from this Vertex*/
   public double getDegree(){
   	double degree=0.0;
   	for(int i=0;i<Edges.size();i++){
       	Edge edge=(Edge) Edges.get(i);
       	degree+=edge.getWeight();
   	}
   	return degree;
   }
   
   /**Edge Position i*/
   public Edge edgeAt(int index){
      return (Edge) Edges.elementAt(index);
   }
   /**get Vertex at Edge position i*/
   public Vertex nextAt(int index){
      // Picks the opposite end, so the stored direction of the edge does not matter here.
      Vertex n=((Edge) Edges.elementAt(index)).Next();
      Vertex b=((Edge) Edges.elementAt(index)).Back();
      if(this==n)
         return b;
      else
         return n;
   }



   /**Finds index of an InEdge*/
   public int findInEdge(Edge edge){
      return Edges.indexOf(edge);
   }
   /**find number of edges of this Vertex*/
   public int numofInEdges(){
      // Same count as numofEdges, because there is only one list.
      return Edges.size();
   }
   /**find degree of edges of this Vertex*/
   public double getInDegree(){
   	// Same sum as getDegree; two edges of weights 1.0 and 2.0 give 3.0 from both.
   	double degree=0.0;
   	for(int i=0;i<Edges.size();i++){
       	Edge edge=(Edge) Edges.get(i);
       	degree+=edge.getWeight();
   	}
   	return degree;
   }
   /**Edge Position i*/
   public Edge inedgeAt(int index){
      return (Edge) Edges.elementAt(index);
   }
   /**get Vertex at Edge position i*/
   public Vertex prevAt(int index){
      Vertex n=((Edge) Edges.elementAt(index)).Next();
      Vertex b=((Edge) Edges.elementAt(index)).Back();
      if(this==n)
         return b;
      else
         return n;
   }

   /**assign an boolean value to this vertex*/
   public void setBoolVal(boolean bval){
      boolval=bval;
   }
   
   /**reurn the boolean Value of this vertex*/
   public boolean getBoolVal(){
      return boolval;
   }
   /**find the edge linked to another Vertex*/
   public Edge getEdgeLinkedTo(Vertex V){
      // Returns the first edge touching V regardless of direction, or null when none matches.
      for(int i=0;i<Edges.size();i++){
         Edge et=(Edge) Edges.get(i);
         Vertex n=et.Next();
         Vertex b=et.Back();
         if(n==V | b==V){
            return et;
         }
      }
      return null;      
   }
   /**find the edge linked to another Vertex*/
   public Edge getEdgeLinkedFrom(Vertex V){
      // Same search as getEdgeLinkedTo, since undirected edges have no separate outgoing list.
      for(int i=0;i<Edges.size();i++){
         Edge et=(Edge) Edges.get(i);
         Vertex n=et.Next();
         Vertex b=et.Back();
         if(n==V | b==V){
            return et;
         }
      }
      return null;      
   }
   
}

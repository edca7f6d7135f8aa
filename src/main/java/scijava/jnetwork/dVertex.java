package scijava.jnetwork;

import java.util.Vector;

/**An Vertex is a graphic object that
 * has Edges connecting this Vertex
 * to other Vertices.
 * This Class is used for Directed Graphs
 */
public class dVertex implements Vertex{

   protected String name="";
   /**
    * -1 marks a vertex with no identifier assigned.
    */
   protected int ID=-1;

   protected Vector InEdges=new Vector(); //incoming Edges
   protected Vector OutEdges=new Vector(); //outgoing Edges

   public boolean boolval=false; //a usable undirected boolean value for the vertex
   
   /**default constructor*/
   public dVertex(){}
   /**Constructor to make a named vertex*/
   public dVertex(String NAME){
      name=NAME;
   }
   /**Constructor to make a id-d vertex named by its id*/
   public dVertex(int identification){
      name=Integer.toString(identification);
      ID=identification;
   }
   /**Constructor to make a id-d named vertex*/
   public dVertex(String NAME, int identification){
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
      OutEdges.add(edge);
   }
   /**Stub Function for adding a Incoming-Edge to the Vertex*/
   public void addInEdge(Edge edge){
      InEdges.add(edge);
   }


   /**Stub Function for linking this vertex
    * to another Vertex*/
   public Edge linkTo(Vertex V){
      // The new edge is not stored in either edge list.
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
      return OutEdges.indexOf(edge);
   }




   /**find number of edges from this Vertex*/
   public int numofEdges(){
      return OutEdges.size();
   }
   /**find degree of edges from this Vertex*/
   public double getDegree(){
   	// Weighted out-degree: three edges of weight 1.0, 2.0 and 0.5 give 3.5; with no edges it is
   	// 0.0.
   	double degree=0.0;
   	for(int i=0;i<OutEdges.size();i++){
       	Edge edge=(Edge) OutEdges.get(i);
       	degree+=edge.getWeight();
   	}
   	return degree;
   }
   /**Edge Position i*/
   public Edge edgeAt(int index){
      return (Edge) OutEdges.elementAt(index);
   }
   /**get Vertex at Edge position i*/
   public Vertex nextAt(int index){
      Vertex n=((Edge) OutEdges.elementAt(index)).Next();
      Vertex b=((Edge) OutEdges.elementAt(index)).Back();
      // Returns the end that is not this vertex, so the method works whichever way the edge is
      // stored. A self-loop returns this vertex.
      if(this==n)
         return b;
      else
         return n;
   }



   /**Finds index of an InEdge*/
   public int findInEdge(Edge edge){
      return InEdges.indexOf(edge);
   }
   /**find number of edges into this Vertex*/
   public int numofInEdges(){
      return InEdges.size();
   }
   /**find degree of edges into this Vertex*/
   public double getInDegree(){
   	double degree=0.0;
   	for(int i=0;i<InEdges.size();i++){
       	Edge edge=(Edge) InEdges.get(i);
       	degree+=edge.getWeight();
   	}
   	return degree;
   }
   /**Edge Position i*/
   public Edge inedgeAt(int index){
      return (Edge) InEdges.elementAt(index);
   }
   /**get Vertex at Edge position i*/
   public Vertex prevAt(int index){
      Vertex n=((Edge) InEdges.elementAt(index)).Next();
      Vertex b=((Edge) InEdges.elementAt(index)).Back();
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
      // Searches OutEdges for an edge with V at either end and returns the first match, or null
      // when none exists.
      for(int i=0;i<OutEdges.size();i++){
         Edge et=(Edge) OutEdges.get(i);
         Vertex n=et.Next();
         Vertex b=et.Back();
         // A non-short-circuit OR; both operands are plain comparisons, so the result matches ||.
         if(n==V | b==V){
            return et;
         }
      }
      return null;      
   }
   /**find the edge linked to another Vertex*/
   public Edge getEdgeLinkedFrom(Vertex V){
      // Searches InEdges for an edge with V at either end and returns the first match, or null
      // when none exists.
      for(int i=0;i<InEdges.size();i++){
         Edge et=(Edge) InEdges.get(i);
         Vertex n=et.Next();
         Vertex b=et.Back();
         if(n==V | b==V){
            return et;
         }
      }
      return null;      
   }
}

package scijava.jnetwork;

/**An Vertex is a graphic object that
 * has Edges connecting this Vertex
 * to other Vertices.
 */
public interface Vertex {

   /**get the identification number of the vertex*/
   int getID();
   /**get the name of the vertex*/
   String getName();

   /**set the identification number of the vertex*/
   void setID(int identification);
   /**set the name of the vertex*/
   void setName(String name);
   
   
   /**Stub Function for adding a Out-Edge to the Vertex*/
   void addEdge(Edge edge);
   /**Stub Function for adding an In-Edge to the Vertex*/
   void addInEdge(Edge edge);
   
   /**Stub Function for linking this vertex
    * to another Vertex*/
   Edge linkTo(Vertex V);
   /**Stub Function for linking
    * another Vertex to this Vertex*/
   Edge linkFrom(Vertex V);
   /**Stub Function for linking this vertex
    * to another Vertex with a weight*/
   Edge linkTo(Vertex V,double w);
   /**Stub Function for linking
    * another Vertex with a weight to this Vertex*/
   Edge linkFrom(Vertex V,double w);
   /**Finds index of an Edge*/
   int findEdge(Edge edge);


   /**find number of out-going edges from this Vertex*/
   int numofEdges();
   /**find degree of out-going edges from this Vertex*/
   double getDegree();
   /**Edge Position i*/
   Edge edgeAt(int index);
   /**get Vertex at Edge position i*/
   Vertex nextAt(int index);
   /**Finds index of an Edge*/
   int findInEdge(Edge edge);
   /**find number of incoming edges to this Vertex*/
   int numofInEdges();
   /**find degree of incoming edges to this Vertex*/
   double getInDegree();
   /**incoming Edge Position i*/
   Edge inedgeAt(int index);
   /**get Vertex from the previous Edge position i (Back())*/
   Vertex prevAt(int index);
      
   /**assign an boolean value to this vertex*/
   void setBoolVal(boolean bval);
   
   /**reurn the boolean Value of this vertex*/
   boolean getBoolVal();
   
   /**get the Edge Linking this vertex to another*/
   Edge getEdgeLinkedTo(Vertex V);
   
   /**get the Edge Linking this vertex to another*/
   Edge getEdgeLinkedFrom(Vertex V);
   
}

package scijava.jnetwork;

/**An Edge is graphical Object
 * connecting one Vertex to another
 * through some linking mechanism.
 */
public interface Edge {
   /**Get the "To" Vertex*/
   Vertex To();
   /**Get the "From" Vertex*/
   Vertex From();

   /**Get the "Next" Vertex in the direction To()*/
   Vertex Next();
   /**Get the "Back" Vertex in the direction From()*/
   Vertex Back();
   /**set the weight of this Edge*/
   void setWeight(double w);
   
   /**get the weight of this Edge*/
   double getWeight();
   
   /**set the From Vertex*/
   void setFrom(Vertex from);
   /**set the To Vertex*/
   void setTo(Vertex to);
   /**set the BooleanVal*/
   void setBoolVal(boolean bval);
   
   /**get the BooleanVal of this Edge*/
   boolean getBoolVal();
   
   /**
    * Returns the identifier given at construction, or -1 in implementations like sEdge when none
    * was given.
    */
   int getID();
}

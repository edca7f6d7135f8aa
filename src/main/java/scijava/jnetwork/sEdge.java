package scijava.jnetwork;

/**
 * A single directed edge; Next and Back are just aliases for To and From.
 */
public class sEdge implements Edge{
   Vertex from=null;
   Vertex to=null;
   /**
    * Defaults to 1.0, so an unweighted edge adds one to a vertex degree.
    */
   double weight=1.0;
   public boolean boolval=false; //scatch booleanVal used by some algs

   /**
    * Stays -1 unless one of the constructors taking an ID is used; no setter exists.
    */
   int ID=-1;
   public int getID(){
      return ID;
   }
      
   /**Constructor for making a simplex edge*/
   public sEdge(Vertex FROM,Vertex TO){
      from=FROM;
      to=TO;
      weight=1.0;
   }
   /**Constructor for making a simplex edge*/
   public sEdge(Vertex FROM,Vertex TO, int ID){
      from=FROM;
      to=TO;
      weight=1.0;
      this.ID=ID;
   }

   /**Constructor for making a simplex edge*/
   public sEdge(Vertex FROM,Vertex TO,double w){
      // Any double is accepted, including zero or negative weights, which then reduce the degree
      // sums.
      from=FROM;
      to=TO;
      weight=w;
   }
   /**Constructor for making a simplex edge*/
   public sEdge(Vertex FROM,Vertex TO,double w, int ID){
      from=FROM;
      to=TO;
      weight=w;
      this.ID=ID;
   }

   /**Get the "To" Vertex*/
   public Vertex To(){
      return to;
   }
   /**Get the "From" Vertex*/
   public Vertex From(){
      return from;
   }
   /**Get the "Next" Vertex in the direction To()*/
   public Vertex Next(){
      return to;
   }
   /**Get the "Back" Vertex in the direction From()*/
   public Vertex Back(){
           return from;
   }
   /**set the "From" Vertex for this Object*/
   public void setFrom(Vertex From){
           from=From;
   }
   /**set the "To" Vertex for this Object*/
   public void setTo(Vertex To){
           to=To;
   }
   /**set the BooleanVal*/
   public void setBoolVal(boolean bval){
      boolval=bval;
   }
   /**get the BooleanVal of this Edge*/
   public boolean getBoolVal(){
      return boolval;
   }
   /**Set Edge Weight*/
   public void setWeight(double w){
      weight=w;
   }
   /**get the Edge Weight*/
   public double getWeight(){
      return weight;
   }
}

/**
 * Integer drawing sizes for points, large points and edges, along with the distances used to find
 * a point or edge near a position. The copy constructor copies all six fields from another
 * instance.
 */
public class Reglages {

    public int rayonPoint;
    public int rayonGrosPoint;
    public int distPoint;
    public int distGrosPoint;

    public int largArete;
    public int distArete;


    public Reglages() {
        rayonPoint=3;
        rayonGrosPoint=4;
        distPoint=5;
        distGrosPoint=7;
        largArete=1;
        distArete=5;
    }

    public Reglages(Reglages or) {
        this.rayonPoint=or.rayonPoint;
        this.rayonGrosPoint=or.rayonGrosPoint;
        this.distPoint=or.distPoint;
        this.distGrosPoint=or.distGrosPoint;
        this.largArete=or.largArete;
        this.distArete=or.distArete;
    }

}

/*
 * Line segment whose second end can be moved while it is being dragged. It is drawn dashed in the
 * current colour, or light grey when sp is false, and the previous stroke and colour are restored
 * afterwards.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
	Un segment de droite.
*/

public class PSegment
{
	private int x1,x2,y1,y2;
	private float[] pointille;
	
	public PSegment(int nx1,int ny1,int nx2,int ny2)
	{
		x1=nx1;
		x2=nx2;
		y1=ny1;
		y2=ny2;
		
		// Dash pattern of five pixels drawn then five skipped, passed to a new BasicStroke on each
		// draw.
		pointille=new float[2];
		pointille[0]=5;
		pointille[1]=5;
	}
	
	public void affichage(Graphics g,boolean sp)
	{
		Stroke stcr=((Graphics2D)g).getStroke();
		
		Color ccr=g.getColor();
		
		Color cnv=ccr;
		if(!sp)
			cnv=new Color(200,200,200);
		
		g.setColor(cnv);
		
		((Graphics2D)g).setStroke(new BasicStroke(1,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,pointille,0));
	
		g.drawLine(x1,y1,x2,y2);
		
		((Graphics2D)g).setStroke(stcr);
		g.setColor(ccr);		
	}
	
	public void setBout2(int nx2,int ny2)
	{
		x2=nx2;
		y2=ny2;
	}
	
	public int getx2()
	{
		return x2;
	}
	
	public int gety2()
	{
		return y2;
	}
}

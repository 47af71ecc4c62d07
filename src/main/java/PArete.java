import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
	Une arête reliant 2 sommets utilisée dans les l'ensemble des algorithmes.	
*/

public class PArete
{
	private PPoint bout2;
	private PPoint bout1;
	/**
	 * Only the three-argument constructor sets this; otherwise it stays 0.
	 */
	private double poids;
	private int etat;
	
	/**
		Crée une nouvelle instance de PArete.
	*/
	public PArete(PPoint b1,PPoint b2)
	{
		bout1=b1;
		bout2=b2;
		etat=0;

	}
	
	public PArete(PPoint b1,PPoint b2,double p)
	{
		bout1=b1;
		bout2=b2;
		poids=p;
		etat=0;
	}
	
	public PPoint getbout1()
	{
		return bout1;
	}
	
	public PPoint getbout2()
	{
		return bout2;
	}
	
	public double getpoids()
	{
		return poids;
	}
	
	public void setpoids(double p)
	{
		poids=p;
	}

	public int getetat()
	{
		return etat;
	}
	
	public void setetat(int e)
	{
		etat=e;
	}
	
	/**
		Affiche cette arête dans le panneau d'affichage de la fenêtre principale (classe PFenetrePrinc).
		@param g contexte graphique du panneau d'affichage
		@param eti si vrai le le poids de cette arête s'affichera à côté de celle-ci
	*/
	public void affichage(Graphics g,boolean eti,SacCouleurs sac,Reglages reg)
	{
		Stroke stcr=((Graphics2D)g).getStroke();
		Color ccr=g.getColor();
		
		// etat 0 is normal, 1 is used during the search, 2 is on the final shortest path; any
		// other value keeps the current colour.
		Color cnv=ccr;
		if(etat==1)
			cnv=sac.coulArUti;
		if(etat==2)
			cnv=sac.coulArPCC;
		if(etat==0)
			cnv=sac.coulArNorm;
		
		g.setColor(cnv);
		
		int x1=bout1.getx();
		int y1=bout1.gety();
		int x2=bout2.getx();
		int y2=bout2.gety();
		
		((Graphics2D)g).setStroke(new BasicStroke(reg.largArete,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		
		g.drawLine(x1,y1,x2,y2);
				
		if(eti)
		{
			int pos;
			// A negative product means the edge runs up-right or down-left on screen, so the label
			// goes below the midpoint to stay off the line.
			if((x1-x2)*(y1-y2)<0)
				pos=11+reg.largArete;
			else
				pos=-3-reg.largArete;
			
			g.setColor(Color.BLACK);
			g.drawString(Double.toString(poids),(x1+x2)/2+2+reg.largArete,(y1+y2)/2+pos);
		}
		
		((Graphics2D)g).setStroke(stcr);
		g.setColor(ccr);		
	}

}

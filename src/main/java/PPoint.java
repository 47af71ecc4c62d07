import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
	Un sommet utilisé dans les l'ensemble des algorithmes.	
*/

public class PPoint
{
	private int x;
	private int y;
	/**
	 * Read from a saved file, a name ends at its first space, tab, bracket, comma or colon.
	 */
	private String nom;
	/**
	 * 0 means untouched, 1 reached with a tentative distance, 2 settled, and 3 chosen at the
	 * current step.
	 */
	private int etat;
	
	/**
	 * -1 means not reached yet; the search treats a negative distance as worse than any real one.
	 */
	private double distance;
	private List chemin;
	
	/**
		Crée une nouvelle instance de PPoint.
		@param x0 abscisse
		@param y0 ordonnée
	*/
	public PPoint(int x0,int y0)
	{
		nom="";
		etat=0;
		distance=-1;
		
		chemin=new ArrayList();

		x=x0;
		y=y0;
	}
	
	public PPoint(int x0,int y0,String n)
	{
		nom="";
		etat=0;
		distance=-1;
		
		chemin=new ArrayList();

		x=x0;
		y=y0;
		nom=n;
	}

	public void setCoords(int x0,int y0)
	{
		x=x0;
		y=y0;
	}
	
	public int getx()
	{
		return x;
	}
	
	public int gety()
	{
		return y;
	}
	
	public void setx(int nx)
	{
		x=nx;
	}
	
	public void sety(int ny)
	{
		y=ny;
	}
	
	public String getnom()
	{
		return nom;
	}
	
	public void setnom(String n)
	{
		nom=n;
	}

	public int getetat()
	{
		return etat;
	}
	
	public void setetat(int e)
	{
		// Resetting to 0 also clears the distance and path, so a new run starts clean.
		etat=e;
		if(e==0)
		{
			distance=-1;
			chemin.clear();
		}
	}

	public double getdistance()
	{
		return distance;
	}
	
	public void setchemin(List l)
	{
		// This is a fresh copy, so extending the path with addEtape leaves the predecessor's list
		// unchanged.
		chemin=new ArrayList();
		chemin.addAll(l);
	}
	
	public List getchemin()
	{
		return chemin;
	}
	
	public void addEtape(PArete a)
	{
		chemin.add(a);
	}
	
	public void setdistance(double d)
	{
		distance=d;
	}
	/**
		Affiche ce sommet sous la forme d'un rond dont le rayon est
		donné par les réglages.
		@param g contexte graphique du panneau d'affichage
		@param afn si vrai le nom de ce sommet s'affichera à ses côtés
	*/
	public void affichage(Graphics g,boolean afn,SacCouleurs sac,Reglages reg)
	{
		Color ccr=g.getColor();
		
		Color cnv=ccr;
		if(etat==0)
			cnv=sac.coulNorm;
		if(etat==1)
			cnv=sac.coulPtAt;
		if(etat==2)
			cnv=sac.coulPtAtS;
		if(etat==3)
			cnv=sac.coulPtEt;
		
		g.setColor(cnv);
		
		// A width of 2r+1 centres the disc on (x,y): with r=4 it covers x-4 to x+4.
		g.fillOval(x-reg.rayonPoint,y-reg.rayonPoint,2*reg.rayonPoint+1,2*reg.rayonPoint+1);
		
		g.setColor(Color.BLACK);
		
		if(afn)
			g.drawString(nom,x+reg.rayonPoint+2,y+reg.rayonPoint+2);
		
		g.setColor(ccr);
	}
	
	/**
		Affiche ce sommet sous la forme d'un gros rond.
		@param c 1 => sommet de départ ; 2 => sommet d'arrivée
	*/
	public void affichage(Graphics g,boolean afn,SacCouleurs sac,Reglages reg,int c)
	{
		Color ccr=g.getColor();
		
		Color cnv=ccr;
		// The start point keeps its colour whatever its state; only the arrival point changes
		// colour as the search reaches it.
		if(c==1)
			cnv=sac.coulPtDep;
		if(c==2)
		{
			if(etat==0)
				cnv=sac.coulPtArr;
			if(etat==1)
				cnv=sac.coulPtAt;
			if(etat==2)
				cnv=sac.coulPtAtS;
			if(etat==3)
				cnv=sac.coulPtArrAtS;
		}
		
		g.setColor(cnv);
		
		g.fillOval(x-reg.rayonGrosPoint,y-reg.rayonGrosPoint,2*reg.rayonGrosPoint+1,2*reg.rayonGrosPoint+1);
		
		g.setColor(Color.BLACK);
		
		if(afn)
			g.drawString(nom,x+reg.rayonGrosPoint+2,y+reg.rayonGrosPoint+2);
		
		g.setColor(ccr);
	}
}

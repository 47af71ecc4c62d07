import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
	Le graphe manipulé dans l'ensemble des algorithmes par l'application.
*/

public class PGraphe
{
	/**
	 * Order matters: saved files refer to points by their index here, and the visualisation
	 * columns follow the same order.
	 */
	private ArrayList points;
	private ArrayList aretes;
	private PPoint pointDepart;
	private PPoint pointArrivee;
	private PPoint pointChoisi;
	
	private int etape;
	
	public PGraphe()
	{
		points=new ArrayList();
		aretes=new ArrayList();

		etape=0;
	}
	
	public void addPoint(PPoint p)
	{
		points.add(p);
	}
	
	public void suppPoint(PPoint p)
	{
		// Edges touching p are dropped first, so no edge keeps a reference to a removed point.
		Iterator i=aretes.iterator();
		while(i.hasNext())
		{
			PArete acr=(PArete)i.next();
			if(acr.getbout1()==p || acr.getbout2()==p)
				i.remove();
		}
		points.remove(p);
	}
	
	public void addArete(PArete a)
	{
		aretes.add(a);
	}
	
	public void suppArete(PArete a)
	{
		aretes.remove(a);
	}
	
	public PPoint getPoint(int i)
	{
		if(i>=0 && i<points.size())
			return (PPoint)points.get(i);
		else
			return null;
	}
	
	public PArete getArete(int i)
	{
		if(i>=0 && i<aretes.size())
			return (PArete)aretes.get(i);
		else
			return null;
	}
	
	public List getpoints()
	{
		return points;
	}
	
	public PPoint getpointDepart()
	{
		return pointDepart;
	}
	
	public PPoint getpointArrivee()
	{
		return pointArrivee;
	}
	
	public PPoint getpointChoisi()
	{
		return pointChoisi;
	}
	
	public int getetape()
	{
		return etape;
	}
	
	public void setpointDepart(PPoint p)
	{
		pointDepart=p;
	}
	
	public void setpointArrivee(PPoint p)
	{
		pointArrivee=p;
	}
	
	public int getNbPoints()
	{
		return points.size();
	}
	
	public int getNbAretes()
	{
		return aretes.size();
	}
	
	/**
		Retourne la référence de la dernière arête trouvée se trouvant
		à une distance strictement inférieure à d des coordonnées x et y.
		@param x abscisse
		@param y ordonnée
		@param d distance maximale entre le point (x,y) et l'arête
	*/	
	public PArete getAreteProche(int x,int y,int d)
	{
		PArete ar=null;
		
		Iterator i=aretes.iterator();
		while(i.hasNext())
		{
			PArete acr=(PArete)i.next();
			double xcr1=acr.getbout1().getx();
			double xcr2=acr.getbout2().getx();
			double ycr1=acr.getbout1().gety();
			double ycr2=acr.getbout2().gety();
			
			double a=ycr2-ycr1;
			double b=xcr1-xcr2;
			double c=-xcr1*ycr2+xcr2*ycr1;

			// t1<0 means the distance to the edge's line is below d. t2<0 means (P-A).(P-B)<0, so
			// the point is inside the circle whose diameter is the edge. For example, with edge
			// (0,0)-(10,0), point (5,2) and d=3, t1=-500 and t2=-21, so this is a hit.
			double t1=(a*x+b*y+c)*(a*x+b*y+c)-((a*a)+(b*b))*d*d;
			double t2=(x-xcr1)*(x-xcr2)+(y-ycr1)*(y-ycr2);
			
			if(t1<0 && t2<0)
				ar=acr;
		}
		return ar;
	}
	
	/**
		Retourne la référence du dernier point trouvé se trouvant
		à une distance strictement inférieure à d des coordonnées x et y.
		@param x abscisse
		@param y ordonnée
		@param d distance maximale entre le point (x,y) et le sommet
	*/	
	public PPoint getPointProche(int x,int y,int d)
	{
		PPoint p=null;
	
		Iterator i=points.iterator();
		while(i.hasNext())
		{
			PPoint pcr=(PPoint)i.next();
			int xcr=pcr.getx();
			int ycr=pcr.gety();
			// Squared distances avoid a square root; the test is strict, so with d=5 a point
			// offset by (3,4) is not picked.
			if((xcr-x)*(xcr-x)+(ycr-y)*(ycr-y)<d*d)
				p=pcr;
		}
		
		return p;
	}
	
	/**
		Retourne les points voisins du sommet p.	
		Une liste ArrayList est retournée.
		Chaque élément de cette liste est une liste de 2 éléments contenant :
		 - le sommet voisin
		 - l'arête les reliant
	*/	
	public List getPointsRelies(PPoint p)
	{
		List l=new ArrayList();
		
		Iterator i=aretes.iterator();
		while(i.hasNext())
		{
			PArete acr=(PArete)i.next();
			// The two tests are separate, so an edge from p to p is listed twice.
			if(acr.getbout1()==p)
			{
				List g=new ArrayList();
				g.add(acr.getbout2());
				g.add(acr);
				l.add(g);
			}
			if(acr.getbout2()==p)
			{
				List g=new ArrayList();
				g.add(acr.getbout1());
				g.add(acr);
				l.add(g);
			}
		}
		return l;
	}
	
	/**
		Détermine si le nom passé en paramètre ne correspond à
		aucun nom de sommet existant dans le graphe.
	*/	
	public boolean okNomPoint(String nom)
	{	
		Iterator i=points.iterator();
		boolean ret=true;
		while(i.hasNext() && ret)
		{
			String ncr=((PPoint)i.next()).getnom();
			ret=!(nom.equals(ncr));
		}
		
		return ret;
	}
	
	/**
		Effectue l'affichage du graphe dans la fenêtre
	*/	
	public void affichage(Graphics g,SacCouleurs sac,Reglages reg)
	{
		Iterator i=aretes.iterator();
		while(i.hasNext())
		{
			((PArete)i.next()).affichage(g,true,sac,reg);
		}
		
		i=points.iterator();
		while(i.hasNext())
		{
			PPoint pcr=(PPoint)i.next();
			// Edges are drawn before points so the discs cover the line ends.
			if(pcr==pointDepart)
				pcr.affichage(g,true,sac,reg,1);
			else if(pcr==pointArrivee)
				pcr.affichage(g,true,sac,reg,2);
			else
				pcr.affichage(g,true,sac,reg);
		}
	}
	
	/**
		Réalise une étape de l'algorithme de Dijkstra et teste
		si cette étape était la dernière.<BR>
		L'état du graphe et des composants qui le constitue est
		conservée d'une étape à l'autre.
	*/	
	public int etape()
	{
		// Returns 0 when no reached point is left, 1 to go on, and 2 once the arrival point is
		// chosen.
		int ret;
		
		// The previous step's point becomes settled (2), so it is never relaxed again.
		if(pointChoisi!=null)
			pointChoisi.setetat(2);
		pointChoisi=null;
		
		// The first step needs pointDepart to be set. Later steps pick the reached point with the
		// smallest distance, taking the first in list order on ties.
		if(etape==0)
		{
			pointChoisi=pointDepart;
			pointDepart.setdistance(0);
		}
		else
		{
			Iterator i=points.iterator();
			double distcr=-1;
			while(i.hasNext())
			{
				PPoint pcr=(PPoint)i.next();
				if(pcr.getetat()==1)
					if(pcr.getdistance()<distcr || distcr<0)
					{
						distcr=pcr.getdistance();
						pointChoisi=pcr;
					}
			}
		}
		
		if(pointChoisi!=null)
		{
			pointChoisi.setetat(3);
			Iterator i=getPointsRelies(pointChoisi).iterator();
			while(i.hasNext())
			{
				List pcrt=(List)i.next();
				PPoint pcrp=(PPoint)pcrt.get(0);
				PArete pcra=(PArete)pcrt.get(1);
				double dcr=pointChoisi.getdistance()+pcra.getpoids();
				// Settled points keep their distance; a negative distance is unreached, so any
				// route improves it.
				if(pcrp.getetat()!=2)
					if(pcrp.getdistance()>dcr || pcrp.getdistance()<0)
					{
						pcrp.setdistance(dcr);
						// The path is copied before the edge is appended: the neighbour's path is
						// the chosen point's path plus pcra.
						pcrp.setchemin(pointChoisi.getchemin());
						pcrp.addEtape(pcra);
						pcra.setetat(1);
						pcrp.setetat(1);
					}			
			}
			
			etape++;
			
			if(pointChoisi==pointArrivee)
			{
				i=pointArrivee.getchemin().iterator();
				while(i.hasNext())
				{
					PArete acr=(PArete)i.next();
					acr.setetat(2);
				}	
				ret=2;
			}
			else
				ret=1;
		}
		else
			ret=0;
	
		return ret;
	}
	
	/**
		Réinitialise l'état des composants du graphe et les attributs
		utilisés dans l'algorithme de Dijktra.
	*/	
	public void retourAZero()
	{
		pointChoisi=null;
		etape=0;		
		
		Iterator i=points.iterator();
		while(i.hasNext())
		{
			PPoint pcr=(PPoint)i.next();
			pcr.setetat(0);
			pcr.setdistance(-1);
		}
		
		i=aretes.iterator();
		while(i.hasNext())
		{
			PArete acr=(PArete)i.next();
			acr.setetat(0);
		}
	}
	
	/**
	 * etape and pointChoisi are left as they are; retourAZero resets them.
	 */
	public void nouveau()
	{
		points.clear();
		aretes.clear();
		pointDepart=null;
		pointArrivee=null;
	}	
	
	/**
		Enregistre le graphe dans un fichier au format déterminé et propre
		à cette application. Ce format se présente comme suit :
		
		points
		nomPoint : xPoint : yPoint                  <-- contient 1 nom ("*" si vide) et 2 nombres entiers
		...
		aretes
		noPoint1 : noPoint2 : poidsArete            <-- contient 2 nombres entiers et 1 nombre flottant
		...
		point depart
		noPointDepart
		point arrivee
		noPointArrivee
	*/	
	public void sauver(File file)
		throws IOException
	{
		// Points are written first because edges are saved as indices into the points list.
		BufferedWriter writer=new BufferedWriter(new FileWriter(file));
		
		try
		{
			writer.write("points");
			writer.newLine();
			Iterator it=points.iterator();
			while(it.hasNext())
			{
				PPoint pcr=(PPoint)it.next();
				String ncr=pcr.getnom();
				// An empty name would vanish as a token, so it is written as "*" and read back as "".
				if(ncr.equals(""))
					ncr="*";
				writer.write(ncr+" : "+pcr.getx()+" : "+pcr.gety());
				writer.newLine();
			}
		
			writer.write("aretes");
			writer.newLine();
			it=aretes.iterator();
			while(it.hasNext())
			{
				PArete acr=(PArete)it.next();
				writer.write(points.indexOf(acr.getbout1())+" : "+points.indexOf(acr.getbout2())+" : "+acr.getpoids());
				writer.newLine();
			}
		
			writer.write("point depart");
			writer.newLine();
			if(pointDepart==null)
				writer.write("*");
			else
				writer.write(points.indexOf(pointDepart)+"");
			
			writer.newLine();
			writer.write("point arrivee");
			writer.newLine();
			if(pointArrivee==null)
				writer.write("*");
			else
				writer.write(points.indexOf(pointArrivee)+"");

			writer.newLine();
		}
		finally
		{
			writer.close();
		}
	}
	
	/**
		Charge un graphe opérationnel à partir d'un fichier au format déterminé et propre
		à cette application.
		@see #sauver(File)
	*/	
	public void charger(File file)
		throws java.lang.NumberFormatException,
		java.io.FileNotFoundException, java.io.IOException
	{
		BufferedReader reader=new BufferedReader(new FileReader(file));
		
		// The graph is cleared before reading. If parsing throws, the reader is still closed and
		// the graph keeps what was read so far.
		points.clear();
		aretes.clear();
		pointDepart=null;
		pointArrivee=null;
		
		String line=null;
		int noLigne=0;
		int courant=0;
		
		try
		{	
			while((line=reader.readLine())!=null)
			{
				noLigne++;
				// A header must match the whole line. Blank lines and lines before any header are
				// ignored.
				if(line.equals("points"))
					courant=1;
				else if(line.equals("aretes"))
					courant=2;
				else if(line.equals("point depart"))
					courant=3;
				else if(line.equals("point arrivee"))
					courant=4;
				else if(line.equals(""))
					;
				else
				{
					if(courant==1)
					{
						StringTokenizer st=new StringTokenizer(line," \t(),:");
						String ncr=st.nextToken();
						if(ncr.equals("*"))
							ncr="";
						int xcr=Integer.parseInt(st.nextToken());
						int ycr=Integer.parseInt(st.nextToken());
						points.add(new PPoint(xcr,ycr,ncr));
					}
					if(courant==2)
					{
						StringTokenizer st=new StringTokenizer(line," \t(),:");
						int b1cri=Integer.parseInt(st.nextToken());
						int b2cri=Integer.parseInt(st.nextToken());
						double pdcr=Double.parseDouble(st.nextToken());
						// An index must refer to a point already read, so the points section must
						// come first.
						PPoint b1crp=(PPoint)points.get(b1cri);
						PPoint b2crp=(PPoint)points.get(b2cri);
						aretes.add(new PArete(b1crp,b2crp,pdcr));
					}
					if(courant==3)
					{
						if(!(line.equals("*")))
							pointDepart=(PPoint)points.get(Integer.parseInt(line));
					}
					if(courant==4)
					{
						if(!(line.equals("*")))
							pointArrivee=(PPoint)points.get(Integer.parseInt(line));
					}
				}
				
			}
		}
		finally
		{
			reader.close();
		}
	}
}

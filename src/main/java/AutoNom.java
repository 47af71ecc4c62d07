/*
 * Generates point names in the sequence A..Z, AA..ZZ, AAA. The last name handed out is kept in
 * courant, so each call to suivant moves one step forward. test echoes lines typed on standard
 * input together with their successor until "quit" is typed.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
	Générateur automatique de noms pour des points.
	la chaîne générée est alphabétique et suit la séquence :<BR>
	"A","B",...,"Z","AA","AB",...,"AZ","BA",...,"ZZ","AAA"...
*/

public class AutoNom
{
	private String courant;
	
	public AutoNom()
	{
		courant="";
	}
	
	public AutoNom(String dep)
	{
		courant=dep;
	}
	
	public void setcourant(String c)
	{
		courant=c;
	}

	public String suivant()
	{
		courant=suivante(courant);
		return courant;
	}
	
	/**
	 * Works like a base-26 odometer. The last letter is moved up by one; when prochain returns
	 * empty, that letter wraps to A and the prefix is advanced recursively, so "AZ" gives "BA" and
	 * "ZZ" gives "AAA".
	 */
	private static String suivante(String s)
	{
		String ret;
		
		if(s.equals(""))
			ret="A";
		else
		{
			String proc=prochain(s.substring(s.length()-1));

			if(!(proc.equals("")))
				ret=s.substring(0,s.length()-1)+proc;
			else 
				ret=suivante(s.substring(0,s.length()-1))+"A";
		}
		return ret;
	}
	
	/**
	 * Expects a single character. Anything sorting before A becomes A, A to Y get their byte
	 * raised by one, and Z or anything after it returns empty to signal a carry.
	 */
	private static String prochain(String actuel)
	{
		String ret;
		
		if(actuel.compareTo("A")<0)
			ret="A";
		else if(actuel.compareTo("Z")<0)
		{
			try
			{
				byte[] sb=actuel.getBytes("ASCII");
				sb[0]++;
				ret=new String(sb);
			}
			catch(Exception e)
			{
				System.out.println("Merde ASCII");
				ret="Merde";
			}
		}
		else
			ret="";
			
		return ret;
	}
	
	static void test()
	{
		String entree="A";
		BufferedReader stdin=new BufferedReader(new InputStreamReader(System.in));
		
		while(entree!=null && !(entree.equals("quit")))
		{
			try
			{
				entree=stdin.readLine();
				
				System.out.println("ent : "+entree);
				System.out.println("suiv : "+suivante(entree));
			}
			catch(Exception e) { }
		}
	}
}

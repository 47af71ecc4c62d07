/*
 * Unit tests of the graph rules the window relies on. They cover nearest-point and nearest-edge
 * search with a strict distance bound, removing a point with its edges, each step of the
 * shortest-path algorithm with point states and distances, and a save and load round trip. The
 * @Before triangle is rebuilt for every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Les règles du graphe sur lesquelles reposent les travaux */
public class PGrapheTest
{
	@Rule
	public TemporaryFolder dossier=new TemporaryFolder();

	private PGraphe g;
	private PPoint a,b,c,d;
	private PArete ab,bc,ac;

	/** Le triangle du README, A(0)-B 1.0, B-C 2.0, A-C 5.0, et D sans arête */
	@Before
	public void triangle()
	{
		g=new PGraphe();
		a=new PPoint(0,0,"A");
		b=new PPoint(6,0,"B");
		c=new PPoint(6,8,"C");
		d=new PPoint(50,50,"D");
		for(PPoint p : new PPoint[] {a,b,c,d})
			g.addPoint(p);
		ab=new PArete(a,b,1.0);
		bc=new PArete(b,c,2.0);
		ac=new PArete(a,c,5.0);
		for(PArete e : new PArete[] {ab,bc,ac})
			g.addArete(e);
		g.setpointDepart(a);
	}

	@Test
	public void pointLePlusProche()
	{
		// strictement moins de d ; le dernier point trouvé l'emporte
		assertNull(g.getPointProche(3,4,5));
		// (3,4) in the line above is exactly 5 from both A and B, so neither is strictly closer
		// than 5. (3,3) is √18 ≈ 4.24 from both, and B, found later, wins.
		assertSame(b,g.getPointProche(3,3,5));
		assertSame(a,g.getPointProche(1,0,5));
	}

	@Test
	public void areteLaPlusProche()
	{
		PGraphe h=new PGraphe();
		PArete e=new PArete(new PPoint(0,0),new PPoint(10,0));
		h.addArete(e);

		// (5,2) is 2 from the edge, under 3. (5,3) is exactly 3, which is not strictly less.
		// (11,1) is beyond the end at x=10, so it is refused even though it is within 3 of that
		// end.
		assertSame(e,h.getAreteProche(5,2,3));
		assertNull(h.getAreteProche(5,3,3));
		assertNull(h.getAreteProche(11,1,3));
	}

	@Test
	public void supprimerUnPointEnleveSesAretes()
	{
		g.suppPoint(b);

		assertEquals(3,g.getNbPoints());
		assertEquals(1,g.getNbAretes());
		assertSame(ac,g.getArete(0));
	}

	/** Chaque étape jusqu'au point d'arrivée : états, distances, et le plus court chemin */
	@Test
	public void etapesJusquALArrivee()
	{
		g.setpointArrivee(c);

		// States as expected here: 0 untouched, 1 reached with a tentative distance, 3 the point
		// just fixed, 2 fixed earlier. etape returns 1 while the search goes on and 2 once the
		// arrival is fixed.
		assertEquals(1,g.etape());
		assertEquals(Arrays.asList(3,1,1,0),etats());
		assertEquals(5.0,c.getdistance(),0);
		assertEquals(1,g.etape());
		assertEquals(Arrays.asList(2,3,1,0),etats());
		// C drops from 5.0 to 1.0+2.0 = 3.0 through B.
		assertEquals(3.0,c.getdistance(),0);
		assertEquals(2,g.etape());
		assertEquals(Arrays.asList(2,2,3,0),etats());
		assertEquals(Arrays.asList(ab,bc),c.getchemin());
		// Edges on the final path are marked 2, while the unused A-C stays at 1.
		assertEquals(2,ab.getetat());
		assertEquals(2,bc.getetat());
		assertEquals(1,ac.getetat());
		assertEquals(3,g.getetape());
	}

	/** Sans arrivée, ou vers un point hors d'atteinte, tous les points accessibles puis 0 */
	@Test
	public void etapesSansArriveeOuHorsDAtteinte()
	{
		for(PPoint arrivee : new PPoint[] {null,d})
		{
			g.retourAZero();
			g.setpointArrivee(arrivee);

			// Three steps fix A, B and C; the fourth returns 0 and D stays untouched.
			assertEquals(Arrays.asList(1,1,1,0),Arrays.asList(g.etape(),g.etape(),g.etape(),g.etape()));
			assertEquals(Arrays.asList(2,2,2,0),etats());
			assertEquals(3,g.getetape());
		}
	}

	private List<Integer> etats()
	{
		return Arrays.asList(a.getetat(),b.getetat(),c.getetat(),d.getetat());
	}

	@Test
	public void sauverPuisCharger() throws Exception
	{
		a.setnom("");
		g.setpointDepart(null);
		File f=dossier.newFile("g.txt");
		g.sauver(f);
		PGraphe h=new PGraphe();
		h.charger(f);

		// An empty name is written as "*", and loading turns it back into "".
		assertEquals("* : 0 : 0",Files.readAllLines(f.toPath()).get(1));
		assertEquals(4,h.getNbPoints());
		assertEquals("",h.getPoint(0).getnom());
		assertEquals(8,h.getPoint(2).gety());
		assertEquals(3,h.getNbAretes());
		// A loaded edge's endpoints are the loaded points themselves.
		assertSame(h.getPoint(1),h.getArete(1).getbout1());
		assertSame(h.getPoint(2),h.getArete(1).getbout2());
		assertEquals(2.0,h.getArete(1).getpoids(),0);
		assertNull(h.getpointDepart());
		assertNull(h.getpointArrivee());
	}

	@Test(expected=FileNotFoundException.class)
	public void chargerUnFichierAbsent() throws Exception
	{
		g.charger(new File(dossier.getRoot(),"absent.txt"));
	}
}

/*
 * Drives the whole program the way a user would. Each test starts it through main and reaches
 * widgets through private fields read by reflection. It then clicks tools, menus and popups, sends
 * mouse events to the drawing panel, and answers the dialogs in order through pendant. Finally it
 * checks the graph model, the recorded JOptionPane messages, the saved files and the painted
 * pixels. Several tests close everything and start the program again, then check that settings
 * chosen in the first run come back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Les travaux de la fenêtre principale, par le main du programme et ses propres widgets */
public class PFenetrePrincTest extends Fenetres
{
	/**
	 * The JOptionPane values handed to choix to answer message and confirmation dialogs.
	 */
	private static final int OK=JOptionPane.OK_OPTION;
	private static final int OUI=JOptionPane.YES_OPTION;
	private static final int NON=JOptionPane.NO_OPTION;

	@Rule
	public TemporaryFolder dossier=new TemporaryFolder();

	private PFenetrePrinc fen;
	/**
	 * Set by ouvrir. Tests add points through graphe and then click them on the panel, which
	 * relies on getgraphe returning the graph the panel uses.
	 */
	private PZoneGraphique panneau;
	private PGraphe graphe;
	/** Vrai quand le panneau a demandé à être repeint depuis le dernier popup ouvert */
	private boolean repeint;

	@Before
	public void effacerPrefs() throws Exception
	{
		// Removes the keys stored directly in the user root node before each test.
		Preferences.userRoot().clear();
	}

	@After
	public void fermer()
	{
		fermerTout();
		// Passing null brings back a default repaint manager after modifier installed a recording
		// one.
		RepaintManager.setCurrentManager(null);
	}

	@SafeVarargs
	private final void ouvrir(String[] args,Consumer<JDialog>... reponses) throws Exception
	{
		fen=lancer(args,reponses);
		panneau=champ(fen,"panelGraphique");
		graphe=panneau.getgraphe();
	}

	/** Une fenêtre vide où l'on place des points nommés A, B, C… aux coordonnées données */
	private void ouvrirAvec(int... xy) throws Exception
	{
		ouvrir(new String[0]);
		// Each x,y pair becomes a point named 'A'+i/2: the pairs (100,100),(300,100) give A and B.
		// The points go straight into the model, without using the Créer tool.
		for(int i=0;i<xy.length;i+=2)
			graphe.addPoint(new PPoint(xy[i],xy[i+1],String.valueOf((char)('A'+i/2))));
	}

	private void arete(int i,int j,double poids)
	{
		graphe.addArete(new PArete(graphe.getPoint(i),graphe.getPoint(j),poids));
	}

	/** Le triangle du README : de A à C, le chemin par B (3.0) bat l'arête directe (5.0) */
	private File triangle() throws Exception
	{
		File f=dossier.newFile("triangle.txt");
		// Point lines are name:x:y. Edge lines are i:j:weight, using point indexes. The start is
		// index 0 and the end is index 2.
		Files.write(f.toPath(),Arrays.asList("points","A:100:100","B:250:60","C:400:100","aretes",
			"0:1:1.0","1:2:2.0","0:2:5.0","point depart","0","point arrivee","2"));
		return f;
	}

	private void menu(String nom)
	{
		// Menu items are private fields named like "enregistrer", and doClick fires them as a user
		// would.
		Fenetres.<JMenuItem>champ(fen,nom).doClick();
	}

	private void outil(String texte)
	{
		cliquer(champ(fen,"jToolBar1"),texte);
	}

	private void clic(int x,int y)
	{
		clic(fen,x,y,MouseEvent.BUTTON1);
	}

	private void popup(int x,int y,String menu,String article)
	{
		// The right-button click opens the popup. repeint is reset after that click, so only
		// repaints caused by the menu item count.
		clic(fen,x,y,MouseEvent.BUTTON3);
		repeint=false;
		cliquer(champ(fen,menu),article);
	}

	private String noms()
	{
		StringBuilder s=new StringBuilder();
		// Names in list order, separated by spaces, for example "B A C X".
		for(Object p : graphe.getpoints())
			s.append(((PPoint)p).getnom()).append(' ');
		return s.toString().trim();
	}

	/** Peint le panneau sur le fil de Swing, dont il partage le tampon de dessin */
	private int pixel(int x,int y) throws Exception
	{
		BufferedImage image=new BufferedImage(panneau.getWidth(),panneau.getHeight(),
			BufferedImage.TYPE_INT_RGB);
		Graphics g=image.createGraphics();
		SwingUtilities.invokeAndWait(() -> panneau.paint(g));
		g.dispose();
		// The mask drops the alpha byte, so results compare with plain RGB values such as
		// 0x0000FF.
		return image.getRGB(x,y)&0xFFFFFF;
	}

	private static List<String> lignes(JTable table)
	{
		List<String> l=new ArrayList<String>();
		for(int i=0;i<table.getRowCount();i++)
		{
			StringBuilder ligne=new StringBuilder();
			for(int j=0;j<table.getColumnCount();j++)
				ligne.append(j==0 ? "" : "|").append(table.getValueAt(i,j));
			// Removes the bold HTML wrapping around some cells, so that they compare as plain text
			// such as "ok".
			l.add(ligne.toString().replace("<html><b>","").replace("</b></html>",""));
		}
		return l;
	}

	/** J1 : la fenêtre, ses menus et ses outils ; un fichier introuvable est signalé */
	@Test
	public void demarrage() throws Exception
	{
		// The only dialog is the message for the missing file, answered with OK. The window still
		// opens afterwards.
		ouvrir(new String[] {new File(dossier.getRoot(),"absent.txt").getPath()},choix(OK));

		assertEquals("[Fichier absent.txt introuvable]",messages.toString());
		assertEquals("Graphe",fen.getTitle());
		JMenuBar barre=fen.getJMenuBar();
		List<String> menus=new ArrayList<String>();
		for(int i=0;i<barre.getMenuCount();i++)
			menus.add(barre.getMenu(i).getText());
		assertEquals(Arrays.asList("Fichier","Visualisation","Préférences","Aide"),menus);
		List<String> outils=new ArrayList<String>();
		for(Component c : Fenetres.<JToolBar>champ(fen,"jToolBar1").getComponents())
			outils.add(((AbstractButton)c).getText());
		// The toolbar buttons are checked in order, and every toolbar component is cast to
		// AbstractButton.
		assertEquals(Arrays.asList("Créer","Modifier","Déplacer","Départ","Arrivée","Supprimer"),outils);
	}

	/** J1 et J10 : démarré avec un fichier, le graphe se visualise et s'enregistre dans ce fichier */
	@Test
	public void demarrageAvecUnFichier() throws Exception
	{
		File f=triangle();
		ouvrir(new String[] {f.getPath()});
		PVisuAlgo tableau=champ(fen,"tableau");
		JTable table=champ(tableau,"visuExe");

		pendant(() ->
		{
			menu("afficher");
			cliquer(tableau.getContentPane(),"Exécution");
			menu("enregistrer");
		});

		assertTrue(tableau.isShowing());
		// One row per step, with one column per point A, B, C. Row 1 fixes A and gives B 1.0 and C
		// 5.0 by the direct edge. Row 2 fixes B and lowers C to 1.0+2.0 = 3.0. Row 3 fixes C.
		assertEquals(Arrays.asList("1|ok|1.0|5.0","2|-|ok|3.0","3|-|-|ok"),lignes(table));
		// Saving writes back to the file named on the command line, with " : " separators, unlike
		// the compact input lines.
		assertEquals(Arrays.asList("points","A : 100 : 100","B : 250 : 60","C : 400 : 100"),
			Files.readAllLines(f.toPath()).subList(0,4));
	}

	/** J2 : des points nommés A, B, C… sans les noms déjà pris, ou le nom demandé */
	@Test
	public void creerDesPoints() throws Exception
	{
		ouvrirAvec(50,50);
		// Renaming A to B frees the name A, so automatic naming is expected to give A and then C,
		// skipping B.
		graphe.getPoint(0).setnom("B");

		pendant(() ->
		{
			outil("Créer");
			clic(100,100);
			clic(200,100);
		});
		// The flag is set directly on the panel's preferences, so the next click asks for a name;
		// the answer is X.
		panneau.prefsNPCour.demandeNom=true;
		pendant(() -> clic(300,100),saisie("X"));

		assertEquals("B A C X",noms());
		assertEquals("[Nom du sommet]",messages.toString());
		assertEquals(200,graphe.getPoint(2).getx());
	}

	/** J3 : une arête tirée d'un point à un autre, au poids par défaut ou demandé */
	@Test
	public void creerDesAretes() throws Exception
	{
		ouvrirAvec(100,100,300,100,300,300);

		pendant(() ->
		{
			outil("Créer");
			// Press on A, drag (a provisional edge must exist during the drag), then release on B
			// at (300,100), which is expected to create an edge with the default weight 1.0.
			souris(fen,MouseEvent.MOUSE_PRESSED,100,100,MouseEvent.BUTTON1);
			souris(fen,MouseEvent.MOUSE_DRAGGED,200,150,MouseEvent.BUTTON1);
			assertNotNull(panneau.getareteProv());
			souris(fen,MouseEvent.MOUSE_RELEASED,300,100,MouseEvent.BUTTON1);
		});
		panneau.prefsNPCour.demandePoids=true;
		// "2,5" with a comma is refused with an error message answered by OK, after which "2.5" is
		// accepted.
		pendant(() -> glisser(fen,300,100,300,300),saisie("2,5"),choix(OK),saisie("2.5"));

		assertNull(panneau.getareteProv());
		assertEquals("[Poids de l'arête, Entrez un nombre valable, Poids de l'arête]",messages.toString());
		assertEquals(2,graphe.getNbAretes());
		assertSame(graphe.getPoint(1),graphe.getArete(0).getbout2());
		assertEquals(1.0,graphe.getArete(0).getpoids(),0);
		assertSame(graphe.getPoint(2),graphe.getArete(1).getbout2());
		assertEquals(2.5,graphe.getArete(1).getpoids(),0);
	}

	/** J4 : renommer un point (pas d'un nom déjà pris), changer le poids d'une arête */
	@Test
	public void modifier() throws Exception
	{
		ouvrirAvec(100,100,300,100);
		arete(0,1,1.0);

		pendant(() ->
		{
			outil("Modifier");
			clic(100,100);
		},saisie("B"),choix(OK),saisie("D"));
		assertEquals("[Nom du sommet, Nom du point invalide, déja utilisé, Nom du sommet]",
			messages.toString());
		// Records whether the panel was marked dirty, to check that changing a weight and renaming
		// from the popups trigger a repaint.
		RepaintManager.setCurrentManager(new RepaintManager()
		{
			@Override
			public void addDirtyRegion(JComponent c,int x,int y,int w,int h)
			{
				repeint|=c==panneau;
				super.addDirtyRegion(c,x,y,w,h);
			}
		});
		// (200,100) is the midpoint of edge A-B, so the right click hits the edge and opens its
		// popup.
		pendant(() -> popup(200,100,"jPopupMenuArete","changer le poids de l'arête"),saisie("7"));
		assertTrue(repeint);
		pendant(() -> popup(300,100,"jPopupMenuPoint","renommer le sommet"),saisie("M"));
		assertTrue(repeint);

		// D comes from the toolbar rename and M from the popup rename.
		assertEquals("D M",noms());
		assertEquals(7.0,graphe.getArete(0).getpoids(),0);
	}

	/** J5 : un point suit la souris ; tirer sur le vide déplace tout le graphe */
	@Test
	public void deplacer() throws Exception
	{
		ouvrirAvec(100,100,300,100);

		pendant(() ->
		{
			outil("Déplacer");
			// Dragging A from (100,100) to (150,120) moves it by (+50,+20). Dragging empty space
			// by (+10,-10) then moves every point: A ends at (160,110) and B at (310,90).
			glisser(fen,100,100,150,120);
			glisser(fen,400,300,410,290);
		});

		assertEquals(160,graphe.getPoint(0).getx());
		assertEquals(110,graphe.getPoint(0).gety());
		assertEquals(310,graphe.getPoint(1).getx());
		assertEquals(90,graphe.getPoint(1).gety());
	}

	/** J6 : départ en bleu, arrivée en rouge ; recliquer l'arrivée l'enlève ; le départ n'est jamais l'arrivée */
	@Test
	public void departEtArrivee() throws Exception
	{
		ouvrirAvec(100,100,300,100,300,300);

		pendant(() ->
		{
			outil("Départ");
			clic(100,100);
			outil("Arrivée");
			clic(300,100);
			// Clicking B again as arrival removes it. Clicking A, the start, as arrival leaves the
			// arrival null.
			clic(300,100);
			clic(100,100);
		});
		assertSame(graphe.getPoint(0),graphe.getpointDepart());
		assertNull(graphe.getpointArrivee());
		pendant(() -> popup(300,300,"jPopupMenuPoint","Définir comme arrivée"));

		assertSame(graphe.getPoint(2),graphe.getpointArrivee());
		// Pixels at the point centres: the start is drawn blue and the arrival red.
		assertEquals(0x0000FF,pixel(100,100));
		assertEquals(0xFF0000,pixel(300,300));
	}

	/** J7 : un point part avec ses arêtes, une arête seule, après confirmation */
	@Test
	public void supprimer() throws Exception
	{
		ouvrirAvec(100,100,300,100,300,300);
		arete(0,1,1.0);
		arete(1,2,1.0);
		arete(0,2,1.0);

		pendant(() ->
		{
			outil("Supprimer");
			// Deleting A also removes edges A-B and A-C, which leaves only B-C.
			clic(100,100);
		},choix(OUI));
		assertEquals("[Etes-vous sur de vouloir supprimer le point A\net toutes les arêtes attenantes]",
			messages.toString());
		assertEquals("B C",noms());
		assertEquals(1,graphe.getNbAretes());
		// (300,200) is the midpoint of B-C. Answering no keeps the edge, and a plain click with
		// the Supprimer tool asks again; yes removes it.
		pendant(() -> popup(300,200,"jPopupMenuArete","detruire l'arête"),choix(NON));
		assertEquals(1,graphe.getNbAretes());
		pendant(() -> clic(300,200),choix(OUI));

		assertEquals(0,graphe.getNbAretes());
	}

	/** J8 : enregistrer, enregistrer sous, nouveau et charger, avec leurs confirmations */
	@Test
	public void fichiers() throws Exception
	{
		ouvrir(new String[0]);
		File f=new File(dossier.getRoot(),"graphe.txt");
		File absent=new File(dossier.getRoot(),"absent.txt");

		pendant(() ->
		{
			outil("Créer");
			clic(100,100);
			menu("enregistrer");
			menu("enregsous");
			clic(200,200);
			menu("nouveau");
			menu("enregistrer");
			menu("charger");
		},fichier(f),fichier(f),choix(NON),fichier(null),choix(OUI),fichier(null),fichier(absent),choix(OK),
			fichier(f));

		assertEquals(Arrays.asList("Le fichier existe déjà.\nEcraser ce fichier ?",
			"Le graphe courant n'a pas été sauvegardé.\nEn créer un nouveau quand-même ?",
			"Le Fichier absent.txt n'existe pas"),messages);
		// f holds only A, because B was added after the last save. "*" stands for no start and no
		// end.
		assertEquals(Arrays.asList("points","A : 100 : 100","aretes","point depart","*","point arrivee","*"),
			Files.readAllLines(f.toPath()));
		assertEquals("A",noms());
	}

	/** J8 : quitter termine le programme, dans une autre JVM que celle des tests */
	@Test
	public void quitterTermineLeProgramme() throws Exception
	{
		// Quitting is expected to end the process, so Quitter runs in a child JVM with the same
		// classpath and preferences root.
		Process p=new ProcessBuilder(System.getProperty("java.home")+"/bin/java",
			"-Djava.util.prefs.userRoot="+System.getProperty("java.util.prefs.userRoot"),
			"-cp",System.getProperty("java.class.path"),Quitter.class.getName()).inheritIO().start();
		// Waits at most 60 s. destroyForcibly leaves no process behind, and exit value 0 means
		// quitting an unchanged graph ended normally.
		boolean fini=p.waitFor(60,TimeUnit.SECONDS);
		p.destroyForcibly();

		assertTrue(fini);
		assertEquals(0,p.exitValue());
	}

	public static class Quitter
	{
		public static void main(String[] args) throws Exception
		{
			PFenetrePrinc fen=lancer(new String[0]);
			// No dialog is answered here, so quitting with no changes must not ask for
			// confirmation.
			pendant(() -> Fenetres.<JMenuItem>champ(fen,"quitter").doClick());
		}
	}

	/** Le "quitter" du popup sur le vide demande confirmation des changements */
	@Test
	public void quitterDuPopup() throws Exception
	{
		ouvrir(new String[0]);

		pendant(() ->
		{
			outil("Créer");
			clic(100,100);
			// (500,350) is empty space, which gives the general popup. Answering no keeps the
			// window open.
			popup(500,350,"jPopupMenuGeneral","quitter");
		},choix(NON));

		assertEquals("[Le graphe courant n'a pas été sauvegardé.\nQuitter quand-même ?]",messages.toString());
		assertTrue(fen.isShowing());
	}

	/** J9 : popup sur le vide, "Sauvegarder l'image du graphe" */
	@Test
	public void imageDuGraphe() throws Exception
	{
		ouvrirAvec(100,100,300,200);
		File xyz=new File(dossier.getRoot(),"graphe.xyz");
		File png=new File(dossier.getRoot(),"graphe.png");

		// The xyz extension is refused with a message. The chooser that follows then gets png.
		pendant(() -> popup(500,350,"jPopupMenuGeneral","Sauvegarder l'image du graphe"),
			fichier(xyz),choix(OK),fichier(png));

		assertEquals("[Le Format d'image xyz n'est pas supporté]",messages.toString());
		assertFalse(xyz.exists());
		BufferedImage image=ImageIO.read(png);
		assertEquals(panneau.getWidth(),image.getWidth());
		assertEquals(panneau.getHeight(),image.getHeight());
		// (300,200) is the centre of point B and is drawn black; the corner at (10,10) is white
		// background. The image has the panel's size.
		assertEquals(0x000000,image.getRGB(300,200)&0xFFFFFF);
		assertEquals(0xFFFFFF,image.getRGB(10,10)&0xFFFFFF);
	}

	/** J10 : pas-à-pas, couleurs, exécution, annulation, fermeture ; sans départ rien ne se passe */
	@Test
	public void visualisation() throws Exception
	{
		ouvrir(new String[] {triangle().getPath()});
		PVisuAlgo tableau=champ(fen,"tableau");
		JTable table=champ(tableau,"visuExe");

		pendant(() ->
		{
			menu("afficher");
			cliquer(tableau.getContentPane(),"Pas-à-pas");
			cliquer(tableau.getContentPane(),"Pas-à-pas");
		});
		assertEquals(Arrays.asList("1|ok|1.0|5.0","2|-|ok|3.0"),lignes(table));
		assertEquals(0x0000FF,pixel(250,60));
		assertEquals(0x00FF00,pixel(400,100));
		// (150,100) lies on edge A-C, which runs along y=100.
		assertEquals(0x00C800,pixel(150,100));
		pendant(() -> cliquer(tableau.getContentPane(),"Exécution"));
		assertEquals(3,table.getRowCount());
		assertEquals(0xFF00FF,pixel(400,100));
		// (130,92) lies on edge A-B: its slope of -40/150 gives y = 100-8 at x = 130.
		assertEquals(0xC80000,pixel(130,92));
		pendant(() -> cliquer(tableau.getContentPane(),"Annulation"));
		assertEquals(0,table.getRowCount());
		// After Annulation, C is drawn in the arrival red again.
		assertEquals(0xFF0000,pixel(400,100));

		pendant(() ->
		{
			outil("Supprimer");
			clic(100,100);
			cliquer(tableau.getContentPane(),"Exécution");
			cliquer(tableau.getContentPane(),"Pas-à-pas");
			// With the start A deleted, Exécution and Pas-à-pas add no rows. WINDOW_CLOSING is
			// expected to hide the table and swap which of afficher and masquer is enabled.
			tableau.dispatchEvent(new WindowEvent(tableau,WindowEvent.WINDOW_CLOSING));
		},choix(OUI));
		assertEquals(0,table.getRowCount());
		assertEquals(3,table.getColumnCount());
		assertFalse(tableau.isShowing());
		assertTrue(Fenetres.<JMenuItem>champ(fen,"afficher").isEnabled());
		assertFalse(Fenetres.<JMenuItem>champ(fen,"masquer").isEnabled());
	}

	/** J11 : une couleur choisie sert au dessin et se retrouve au démarrage suivant ; Défaut la rétablit */
	@Test
	public void couleurs() throws Exception
	{
		ouvrirAvec(100,100);
		Color bleuVert=new Color(0,128,128);

		// The lambda answers the color dialog directly, clicking inside it instead of using choix.
		pendant(() -> menu("couleurs"),d ->
		{
			cliquer(d,"Sommet normal");
			trouver(d,JColorChooser.class).setColor(bleuVert);
			cliquer(d,"Valider");
		});
		// The pixel at A's centre shows the chosen color (0,128,128), which is 0x008080.
		assertEquals(0x008080,pixel(100,100));
		fermerTout();
		ouvrir(new String[0]);
		// After the restart, the color must come back from the stored preferences.
		assertEquals(bleuVert,panneau.coulsCour.coulNorm);
		pendant(() -> menu("couleurs"),d ->
		{
			cliquer(d,"Sommet normal");
			cliquer(d,"Défaut");
			cliquer(d,"Valider");
		});

		assertEquals(Color.BLACK,panneau.coulsCour.coulNorm);
	}

	/** J12 : rayons et largeur servent au dessin et se retrouvent au démarrage suivant ; Annuler ne change rien */
	@Test
	public void distancesEtTailles() throws Exception
	{
		ouvrirAvec(100,100);

		pendant(() -> menu("distances"),d ->
		{
			// The spinners are fields of the main window even though they are shown in the dialog.
			Fenetres.<JSpinner>champ(fen,"jSpinnerRayonNormal").setValue(6);
			Fenetres.<JSpinner>champ(fen,"jSpinnerLargeurArete").setValue(3);
			cliquer(d,"Valider");
		});
		// 5 px to the right of A's centre falls inside the point once its radius is 6.
		assertEquals(0x000000,pixel(105,100));
		fermerTout();
		ouvrir(new String[0]);
		pendant(() -> menu("distances"),d ->
		{
			// Défaut followed by Annuler must leave the saved values 6 and 3 in place.
			cliquer(d,"Défaut");
			cliquer(d,"Annuler");
		});

		assertEquals(6,panneau.reglagesCour.rayonPoint);
		assertEquals(3,panneau.reglagesCour.largArete);
	}

	/** J13 : le nom demandé et le poids par défaut servent et se retrouvent au démarrage suivant */
	@Test
	public void nomsEtPoids() throws Exception
	{
		ouvrir(new String[0]);

		pendant(() -> menu("poids"),d ->
		{
			cliquer(d,"Toujours demander le nom d'un nouveau point");
			JSpinner poids=champ(fen,"jSpinnerPoidDef");
			// The weight spinner must be shown at its full preferred height.
			assertEquals(poids.getPreferredSize().height,poids.getVisibleRect().height);
			poids.setValue(4.0);
			cliquer(d,"Valider");
		});
		fermerTout();
		ouvrir(new String[0]);
		pendant(() ->
		{
			outil("Créer");
			clic(100,100);
			clic(300,100);
			// The two clicks ask for the names P and Q. The drag from P to Q is expected to use
			// the stored default weight 4.0 without asking.
			glisser(fen,100,100,300,100);
		},saisie("P"),saisie("Q"));
		assertEquals("P Q",noms());
		assertEquals(4.0,graphe.getArete(0).getpoids(),0);
		pendant(() -> menu("poids"),d ->
		{
			cliquer(d,"Défaut");
			cliquer(d,"Valider");
		});

		assertFalse(panneau.prefsNPCour.demandeNom);
		assertEquals(1.0,panneau.prefsNPCour.defPoids,0);
	}

	/** J14 : la fenêtre d'aide et le message "à propos" */
	@Test
	public void aide() throws Exception
	{
		ouvrir(new String[0]);

		pendant(() -> menu("aide2"));
		JFrame aide=champ(fen,"fenaide");
		assertTrue(aide.isShowing());
		assertEquals("Aide",aide.getTitle());
		pendant(() -> menu("propos"),choix(OK));

		assertTrue(messages.get(0).startsWith("Editeur de graphe étiqueté\nPour la visualisation de l'algorithme de Moore-Dijkstra"));
	}
}

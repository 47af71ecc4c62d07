import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Les travaux de la fenêtre principale, par ses propres widgets */
public class PFenetrePrincTest
{
	@Rule
	public TemporaryFolder dossier=new TemporaryFolder();

	private PFenetrePrinc fen;
	private PZoneGraphique panneau;
	private PGraphe graphe;

	@Before
	public void effacerPrefs() throws Exception
	{
		Preferences.userRoot().clear();
	}

	@After
	public void fermer()
	{
		Fenetres.fermerTout();
	}

	@SafeVarargs
	private final void ouvrir(String[] args,Consumer<JDialog>... reponses) throws Exception
	{
		fen=Fenetres.lancer(args,reponses);
		panneau=Fenetres.champ(fen,"panelGraphique");
		graphe=panneau.getgraphe();
	}

	/** Le triangle du README : de A à C, le chemin par B (3.0) bat l'arête directe (5.0) */
	private File triangle() throws Exception
	{
		File f=dossier.newFile("triangle.txt");
		Files.write(f.toPath(),Arrays.asList("points","A:100:100","B:250:60","C:400:100","aretes",
			"0:1:1.0","1:2:2.0","0:2:5.0","point depart","0","point arrivee","2"));
		return f;
	}

	private static List<String> lignes(JTable table)
	{
		List<String> l=new ArrayList<String>();
		for(int i=0;i<table.getRowCount();i++)
		{
			StringBuilder ligne=new StringBuilder();
			for(int j=0;j<table.getColumnCount();j++)
				ligne.append(j==0 ? "" : "|").append(table.getValueAt(i,j));
			l.add(ligne.toString().replace("<html><b>","").replace("</b></html>",""));
		}
		return l;
	}

	/** J1 et J10 : démarré avec un fichier, le graphe se visualise et s'enregistre dans ce fichier */
	@Test
	public void demarrageAvecUnFichier() throws Exception
	{
		File f=triangle();
		ouvrir(new String[] {f.getPath()});
		PVisuAlgo tableau=Fenetres.champ(fen,"tableau");
		JTable table=Fenetres.champ(tableau,"visuExe");

		Fenetres.pendant(() ->
		{
			Fenetres.<JMenuItem>champ(fen,"afficher").doClick();
			Fenetres.cliquer(tableau.getContentPane(),"Exécution");
			Fenetres.<JMenuItem>champ(fen,"enregistrer").doClick();
		});

		assertTrue(tableau.isShowing());
		assertEquals(Arrays.asList("1|ok|1.0|5.0","2|-|ok|3.0","3|-|-|ok"),lignes(table));
		assertEquals(Arrays.asList("points","A : 100 : 100","B : 250 : 60","C : 400 : 100"),
			Files.readAllLines(f.toPath()).subList(0,4));
	}

	/** Le "quitter" du popup sur le vide demande confirmation des changements */
	@Test
	public void quitterDuPopup() throws Exception
	{
		ouvrir(new String[0]);
		JPopupMenu popup=Fenetres.champ(fen,"jPopupMenuGeneral");

		Fenetres.pendant(() ->
		{
			Fenetres.cliquer(Fenetres.champ(fen,"jToolBar1"),"Créer");
			Fenetres.clic(fen,100,100,MouseEvent.BUTTON1);
			Fenetres.clic(fen,500,350,MouseEvent.BUTTON3);
			Fenetres.cliquer(popup,"quitter");
		},Fenetres.choix(JOptionPane.NO_OPTION));

		assertEquals("[Le graphe courant n'a pas été sauvegardé.\nQuitter quand-même ?]",
			Fenetres.messages.toString());
		assertTrue(fen.isShowing());
	}

	/** J9 : popup sur le vide, "Sauvegarder l'image du graphe" */
	@Test
	public void imageDuGraphe() throws Exception
	{
		ouvrir(new String[0]);
		graphe.addPoint(new PPoint(100,100,"A"));
		graphe.addPoint(new PPoint(300,200,"B"));
		File xyz=new File(dossier.getRoot(),"graphe.xyz");
		File png=new File(dossier.getRoot(),"graphe.png");
		JPopupMenu popup=Fenetres.champ(fen,"jPopupMenuGeneral");

		Fenetres.pendant(() ->
		{
			Fenetres.clic(fen,500,350,MouseEvent.BUTTON3);
			assertTrue(popup.isVisible());
			Fenetres.cliquer(popup,"Sauvegarder l'image du graphe");
		},Fenetres.fichier(xyz),Fenetres.choix(JOptionPane.OK_OPTION),Fenetres.fichier(png));

		assertEquals("[Le Format d'image xyz n'est pas supporté]",Fenetres.messages.toString());
		assertFalse(xyz.exists());
		BufferedImage image=ImageIO.read(png);
		assertEquals(panneau.getWidth(),image.getWidth());
		assertEquals(panneau.getHeight(),image.getHeight());
		assertEquals(0x000000,image.getRGB(300,200)&0xFFFFFF);
		assertEquals(0xFFFFFF,image.getRGB(10,10)&0xFFFFFF);
	}
}

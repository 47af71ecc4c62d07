import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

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
	public void ouvrir() throws Exception
	{
		Preferences.userRoot().clear();
		fen=Fenetres.ouvrir();
		panneau=Fenetres.champ(fen,"panelGraphique");
		graphe=panneau.getgraphe();
	}

	@After
	public void fermer()
	{
		Fenetres.fermerTout();
	}

	/** J9 : popup sur le vide, "Sauvegarder l'image du graphe" */
	@Test
	public void imageDuGraphe() throws Exception
	{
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

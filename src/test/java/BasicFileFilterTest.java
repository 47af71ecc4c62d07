/*
 * Checks that a filter built for "txt" accepts directories and files with that extension in any
 * letter case, rejects other or missing extensions, and gives "Fichiers txt" as its description.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasicFileFilterTest
{
	@Rule
	public TemporaryFolder dossier=new TemporaryFolder();

	/** J15 : dossiers et fichiers de l'extension, quelle que soit sa casse */
	@Test
	public void filtreParExtension()
	{
		BasicFileFilter filtre=new BasicFileFilter("txt");

		// The temporary folder's root exists on disk, so it counts as a directory.
		assertTrue(filtre.accept(dossier.getRoot()));
		assertTrue(filtre.accept(new File("graphe.txt")));
		assertTrue(filtre.accept(new File("GRAPHE.TXT")));
		assertFalse(filtre.accept(new File("graphe.png")));
		assertFalse(filtre.accept(new File("graphe")));
		assertEquals("Fichiers txt",filtre.getDescription());
	}
}

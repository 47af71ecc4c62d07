import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/**
	Filtre du sélecteur d'images : les dossiers et les fichiers
	dont l'extension est un format qu'ImageIO sait écrire.
*/

public class ImageFileFilter extends FileFilter
{
	/**
		Retourne l'extension du nom du fichier, en minuscules,
		ou "" si ce nom ne contient pas de point.
	*/
	public static String getExtension(File f)
	{
		String nom=f.getName();
		int i=nom.lastIndexOf('.');
		
		if(i<0)
			return "";
		else
			return nom.substring(i+1).toLowerCase();
	}

	public boolean accept(File f)
	{
		if(f.isDirectory())
			return true;
		else
			return ImageIO.getImageWritersBySuffix(getExtension(f)).hasNext();
	}
	
	public String getDescription()
	{
		return "Fichiers images";
	}
}

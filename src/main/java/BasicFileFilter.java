/*
 * File-chooser filter that accepts every directory, and any file whose extension, as given by
 * ImageFileFilter.getExtension, equals the stored string.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

public class BasicFileFilter extends FileFilter
{
	private String str;
	
	public BasicFileFilter(String s)
	{
		str=s;
	}

	public boolean accept(File f)
	{
		if(f.isDirectory())
			return true;
		
		String ext=ImageFileFilter.getExtension(f);
		
		if(ext.equals(str))
			return true;
		else
			return false;
	}
	
	public String getDescription()
	{
		return "Fichiers "+str;
	}
}

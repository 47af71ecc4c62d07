import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AutoNomTest
{
	/** A…Z, puis la retenue : AZ donne BA, ZZ donne AAA */
	@Test
	public void nomsSuivants()
	{
		AutoNom nommage=new AutoNom();
		assertEquals("A",nommage.suivant());
		assertEquals("B",nommage.suivant());
		nommage.setcourant("Y");
		assertEquals("Z",nommage.suivant());
		assertEquals("AA",nommage.suivant());
		nommage.setcourant("AZ");
		assertEquals("BA",nommage.suivant());
		nommage.setcourant("ZZ");
		assertEquals("AAA",nommage.suivant());
	}
}

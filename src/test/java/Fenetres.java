/*
 * Runs an action on the Swing event thread while the test thread answers, in order, each modal
 * dialog the action opens, recording every JOptionPane message in the shared static list messages.
 * The finders walk a component tree by type and predicate. souris, clic and glisser build mouse
 * events and send them straight to the drawing panel. champ reads private fields by reflection.
 * lancer starts the program through its main and returns the window it shows. messages is cleared
 * at the start of each pendant, so it only ever holds the messages of the latest call.
 */
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
	Aide des tests : fait tourner une action sur le fil de Swing et répond,
	dans l'ordre, aux dialogues modaux qu'elle ouvre.
*/
abstract class Fenetres
{
	/** Les messages des JOptionPane vus pendant le dernier appel de pendant */
	static List<String> messages=new ArrayList<String>();

	@SafeVarargs
	static void pendant(Runnable action,Consumer<JDialog>... reponses) throws Exception
	{
		messages.clear();
		Throwable[] erreur=new Throwable[1];
		CountDownLatch fin=new CountDownLatch(1);
		// invokeLater rather than invokeAndWait: a modal dialog blocks inside action.run, so the
		// test thread has to stay free to answer it. A throwable is kept in erreur, and the
		// finally block counts the latch down even when the action fails.
		SwingUtilities.invokeLater(() ->
		{
			try { action.run(); }
			catch(Throwable t) { erreur[0]=t; }
			finally { fin.countDown(); }
		});
		for(Consumer<JDialog> reponse : reponses)
		{
			JDialog d=attendreDialogue();
			// The answer runs on the event thread, where Swing components must be used. The
			// message is read before the answer closes the dialog.
			SwingUtilities.invokeAndWait(() ->
			{
				JOptionPane pane=trouver(d,JOptionPane.class);
				if(pane!=null)
					messages.add(String.valueOf(pane.getMessage()));
				reponse.accept(d);
			});
			// Waits up to 500 × 20 ms = 10 s for the dialog to close, so that the next answer does
			// not find this same dialog again.
			for(int i=0;d.isShowing() && i<500;i++)
				Thread.sleep(20);
		}
		// If the action is still blocked after 10 s, some dialog got no answer. Disposing every
		// JDialog unblocks the event thread before the test fails.
		if(!fin.await(10,TimeUnit.SECONDS))
		{
			for(Window w : Window.getWindows())
				if(w instanceof JDialog)
					w.dispose();
			throw new AssertionError("un dialogue est resté sans réponse, messages vus : "+messages);
		}
		if(erreur[0]!=null)
			throw new AssertionError(erreur[0]);
	}

	private static JDialog attendreDialogue() throws InterruptedException
	{
		// Polls every 20 ms for up to 10 s and returns the first showing JDialog in
		// Window.getWindows order.
		for(int i=0;i<500;i++)
		{
			for(Window w : Window.getWindows())
				if(w instanceof JDialog && w.isShowing())
					return (JDialog)w;
			Thread.sleep(20);
		}
		throw new AssertionError("aucun dialogue ne s'est ouvert, messages vus : "+messages);
	}

	/** Répond à un JOptionPane : OK, Oui (JOptionPane.YES_OPTION) ou Non (NO_OPTION) */
	static Consumer<JDialog> choix(int valeur)
	{
		// Setting a value on the JOptionPane closes its dialog, and the call that opened the
		// dialog returns that value.
		return d -> trouver(d,JOptionPane.class).setValue(valeur);
	}

	static Consumer<JDialog> saisie(String texte)
	{
		return d ->
		{
			JOptionPane pane=trouver(d,JOptionPane.class);
			// The input value is set before OK, so it is in place when the dialog closes and the
			// input call reads it.
			pane.setInputValue(texte);
			pane.setValue(JOptionPane.OK_OPTION);
		};
	}

	/** Choisit un fichier dans un JFileChooser, ou l'annule si f est null */
	static Consumer<JDialog> fichier(File f)
	{
		return d ->
		{
			JFileChooser fc=trouver(d,JFileChooser.class);
			if(f==null)
				fc.cancelSelection();
			else
			{
				fc.setSelectedFile(f);
				fc.approveSelection();
			}
		};
	}

	static <T> T trouver(Container c,Class<T> type)
	{
		return trouver(c,type,t -> true);
	}

	/**
	 * Depth-first search: a matching component is returned before its children are searched.
	 * Returns null when nothing in the tree matches.
	 */
	private static <T> T trouver(Container c,Class<T> type,Predicate<T> choix)
	{
		for(Component e : c.getComponents())
		{
			if(type.isInstance(e) && choix.test(type.cast(e)))
				return type.cast(e);
			if(e instanceof Container)
			{
				T t=trouver((Container)e,type,choix);
				if(t!=null)
					return t;
			}
		}
		return null;
	}

	static void cliquer(Container c,String texte)
	{
		// Matches on the exact button text, for example "Créer". The test fails if no button has
		// that text.
		AbstractButton b=trouver(c,AbstractButton.class,t -> texte.equals(t.getText()));
		assertNotNull("bouton "+texte,b);
		b.doClick();
	}

	/** Un champ privé d'un objet du programme */
	@SuppressWarnings("unchecked")
	static <T> T champ(Object o,String nom)
	{
		try
		{
			// getDeclaredField looks only at the object's own class, not its superclasses. A
			// missing field becomes a test failure.
			Field f=o.getClass().getDeclaredField(nom);
			f.setAccessible(true);
			return (T)f.get(o);
		}
		catch(ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Démarre le programme par son main et rend la fenêtre qu'il a ouverte */
	@SafeVarargs
	static PFenetrePrinc lancer(String[] args,Consumer<JDialog>... reponses) throws Exception
	{
		// main runs on the event thread, and any start-up dialogs are answered with reponses.
		// Afterwards the first showing PFenetrePrinc frame is returned.
		pendant(() -> PFenetrePrinc.main(args),reponses);
		for(Frame f : Frame.getFrames())
			if(f instanceof PFenetrePrinc && f.isShowing())
				return (PFenetrePrinc)f;
		throw new AssertionError("la fenêtre Graphe ne s'est pas ouverte");
	}

	/** Un événement de la souris sur le panneau de dessin ; à appeler sur le fil de Swing */
	static void souris(PFenetrePrinc fen,int id,int x,int y,int bouton)
	{
		Component panneau=champ(fen,"panelGraphique");
		// Pressed and dragged events carry the button's down mask. Released and clicked events
		// carry none, since by then the button is up.
		int masque=(id==MouseEvent.MOUSE_RELEASED || id==MouseEvent.MOUSE_CLICKED) ? 0
			: MouseEvent.getMaskForButton(bouton);
		// The event is dispatched directly to the panel, so no real mouse is involved. It has a
		// click count of 1 and is not a popup trigger.
		panneau.dispatchEvent(new MouseEvent(panneau,id,System.currentTimeMillis(),masque,x,y,1,
			false,bouton));
	}

	static void clic(PFenetrePrinc fen,int x,int y,int bouton)
	{
		souris(fen,MouseEvent.MOUSE_PRESSED,x,y,bouton);
		souris(fen,MouseEvent.MOUSE_RELEASED,x,y,bouton);
		souris(fen,MouseEvent.MOUSE_CLICKED,x,y,bouton);
	}

	static void glisser(PFenetrePrinc fen,int x1,int y1,int x2,int y2)
	{
		// A drag is sent as a single dragged event that jumps straight from (x1,y1) to (x2,y2).
		souris(fen,MouseEvent.MOUSE_PRESSED,x1,y1,MouseEvent.BUTTON1);
		souris(fen,MouseEvent.MOUSE_DRAGGED,x2,y2,MouseEvent.BUTTON1);
		souris(fen,MouseEvent.MOUSE_RELEASED,x2,y2,MouseEvent.BUTTON1);
	}

	static void fermerTout()
	{
		// The main frame is disposed as well, so the next test starts with no window showing.
		for(Window w : Window.getWindows())
			w.dispose();
	}
}

/*
 * Window that runs Dijkstra's algorithm on the shared PGraphe one step at a time and adds a table
 * row per step. preparerVisu resets the graph and builds an empty table with one column per point.
 * activer arms a run once a start point exists. Each pasAPasVisu call advances the graph and
 * repaints the main window. Closing the window hides it and calls tableauOut on the main window.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class PVisuAlgo extends JFrame
{
	private PFenetrePrinc fen;
	private PGraphe graphe;
	/**
	 * Set by a successful activer and cleared by preparerVisu; while it is set, activer leaves
	 * cont untouched.
	 */
	private boolean actif;
	/**
	 * Last result of graphe.etape: 1 while steps remain, 2 once the arrival point was chosen, and
	 * 0 when no tentative point is left.
	 */
	private int cont;

	public PVisuAlgo(PGraphe g,PFenetrePrinc f)
	{
		super("Visualisation");
		initComponents();

		visuExe.setPreferredScrollableViewportSize(new Dimension(300,100));
		pack();
		graphe=g;
		fen=f;
	}

	private void initComponents()
	{
		jToolBar1=new JToolBar();
		exetot=new JButton();
		exepas=new JButton();
		retour=new JButton();
		jScrollPane1=new JScrollPane();
		visuExe=new JTable();

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				exitForm(evt);
			}
		});

		exetot.setText("Exécution");
		exetot.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				exetotActionPerformed(evt);
			}
		});

		jToolBar1.add(exetot);

		exepas.setText("Pas-à-pas");
		exepas.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				exepasActionPerformed(evt);
			}
		});

		jToolBar1.add(exepas);

		retour.setText("Annulation");
		retour.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				retourActionPerformed(evt);
			}
		});

		jToolBar1.add(retour);

		getContentPane().add(jToolBar1,BorderLayout.NORTH);

		jScrollPane1.setViewportView(visuExe);

		getContentPane().add(jScrollPane1,BorderLayout.CENTER);

		pack();
	}

	private void exetotActionPerformed(ActionEvent evt)
	{
		if(activer())
		{
			// Stops as soon as etape returns 0 or 2.
			while(cont==1)
				pasAPasVisu();
		}
	}

	private void exepasActionPerformed(ActionEvent evt)
	{
		if(activer())
		{
			if(cont==1)
				pasAPasVisu();
		}
	}

	private void retourActionPerformed(ActionEvent evt)
	{
		preparerVisu();
		fen.repaint();
	}

	private void exitForm(WindowEvent evt)
	{
		setVisible(false);
		fen.tableauOut();
	}

	public void preparerVisu()
	{
		graphe.retourAZero();

		Vector tabModTitre=new Vector();
		Vector tabMod=new Vector();

		tabModTitre.add("étape");
		//remplissage des titre du tableau
		for(int i=0;i<graphe.getNbPoints();i++)
		{
			tabModTitre.add(graphe.getPoint(i).getnom());
		}
		// The new model starts with no rows, which drops any rows from an earlier run.
		visuExe.setModel(new DefaultTableModel(tabMod,tabModTitre));
		actif=false;
	}
	
	public boolean activer()
	{
		if(!actif)
			if(graphe.getpointDepart()!=null)
			{
				actif=true;
				cont=1;
				return true;
			}
			else
				return false; //indication d'un point de départ requis
		else //actif est vraie
			return true;
	}

	public void pasAPasVisu()
	{
		Vector tabModLigne=new Vector();

		// The step must run first, because getetape and the point states read below describe the
		// step just done.
		cont=graphe.etape();

		if(cont!=0)
		{
			tabModLigne.add(graphe.getetape()+"");
			List points=graphe.getpoints();
			Iterator i=points.iterator();

			DefaultTableCellRenderer rend=new DefaultTableCellRenderer();

			// The step column gets a fresh grey, centred renderer each time a row is added.
			TableColumn col=visuExe.getColumn("étape");
			
			col.setCellRenderer(rend);
			rend.setBackground(new Color(200,200,200));
			rend.setHorizontalAlignment(SwingConstants.CENTER);
			//remplissage d'une ligne complète
			while(i.hasNext())
			{
				PPoint pcr=(PPoint)i.next();
				// Cell content follows the point state: empty if untouched, the tentative distance
				// in bold, a dash if it was settled at an earlier step, "ok" for the point chosen
				// at this step.
				if(pcr.getetat()==0)
					tabModLigne.add("");
				if(pcr.getetat()==1)
					tabModLigne.add("<html><b>"+pcr.getdistance()+"</b></html>");
				if(pcr.getetat()==2)
					tabModLigne.add("-");
				if(pcr.getetat()==3)
					tabModLigne.add("ok");
			}
			((DefaultTableModel)visuExe.getModel()).addRow(tabModLigne);
			fen.repaint();
			((DefaultTableCellRenderer)(visuExe.getCellRenderer(1,1))).setHorizontalAlignment(SwingConstants.CENTER);
		}
	}
	
	private JButton exetot;
	private JButton exepas;
	private JButton retour;	

	private JScrollPane jScrollPane1;
	private JTable visuExe;
	private JToolBar jToolBar1;
}

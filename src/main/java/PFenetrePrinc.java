/*
 * Main window of an editor for weighted graphs, where the user builds points and edges with the
 * mouse and follows the algorithm table that the help text describes as a Moore-Dijkstra run. The
 * frame owns a PZoneGraphique panel and a PVisuAlgo table. It reads and edits the panel's graph
 * and its three bags: current sizes, colours and name/weight rules. After each change to points,
 * names, weights, start or end it calls preparerVisu so the table matches the graph. Toolbar
 * toggles store a tool code in the field outils, the panel's mouse handlers dispatch on it, and
 * right clicks open one of three popup menus. File actions load, save and export the graph,
 * guarded by the changement flag, and three modal dialogs edit the bags, which are saved to
 * java.util.prefs user preferences.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

/**
 * All editing state lives in the instance fields declared at the end of the class: the selected
 * tool, the point and edge captured between mouse events, the current file and the unsaved-changes
 * flag. Every handler runs as a Swing listener, so each modal dialog and confirm box blocks its
 * handler until the user answers.
 */
public class PFenetrePrinc extends JFrame {


/**
 * Creates new form PFenetrePrinc
 */

public PFenetrePrinc() {
    super("Graphe");
    // The panel is created first because lirePrefs below fills its reglagesCour, coulsCour and
    // prefsNPCour bags, and the algorithm table is built on the panel's graph.
    panelGraphique = new PZoneGraphique ();
    panelGraphique.setPreferredSize(new Dimension(600, 400));
    getContentPane().add(panelGraphique, BorderLayout.CENTER);
    // Clicks and presses are forwarded to the private handlers. For a click without motion Swing
    // delivers pressed, then released, then clicked, and the handlers rely on that order: the
    // press sets pointDep, and the click then reads it.
    panelGraphique.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent evt) {
    	    panelGraphiqueMouseClicked(evt);
        }
        @Override
        public void mousePressed(MouseEvent evt) {
    	    panelGraphiqueMousePressed(evt);
        }
        @Override
        public void mouseReleased(MouseEvent evt) {
    	    panelGraphiqueMouseReleased(evt);
        }
    });
    // Only drags are needed from motion events; moves without a button are not listened to.
    panelGraphique.addMouseMotionListener(new MouseMotionAdapter() {
        @Override
        public void mouseDragged(MouseEvent evt) {
    	    panelGraphiqueMouseDragged(evt);
        }
    });
    // Stored preferences overwrite the panel's current bags before any dialog reads them. On the
    // very first run lirePrefs saves the bags' initial values instead.
    lirePrefs(panelGraphique.reglagesCour, panelGraphique.coulsCour, 
    									panelGraphique.prefsNPCour);
    // nommage supplies candidate names for new points in nompoint.
    nommage = new AutoNom();
    // The table gets the graph and this frame. tableauOut, documented as the signal that the
    // visualisation was closed from outside, is this frame's public method for that.
    tableau = new PVisuAlgo(panelGraphique.getgraphe(), this); 
    tableau.preparerVisu();
    // initComponents must run before the packs and the spinner setup below, since it creates the
    // dialogs, the colour chooser and the spinners they touch.
    initComponents();
    dialogDistances.pack();
    fenaide.pack();
    dialogCouleurs.pack();
    // The chooser starts on the background colour because the Fond toggle is the one preselected
    // in the colour dialog.
    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulFond);
    // The default-weight spinner needs a Double model: fixePrefs sets a Double and litPrefs casts
    // getValue to Double, so a default Integer model would make that cast fail. The allowed range
    // is 0 to 1E6, with a step of 1.0 and a start value of 1.0.
    SpinnerNumberModel spmodPoids = new SpinnerNumberModel(1.0, 0.0, 1E6, 1.0);
    jSpinnerPoidDef.setModel(spmodPoids);
    dialogNomPoids.pack();
    // The menu starts in the table-hidden state, with masquer disabled and afficher enabled.
    // afficherActionPerformed and masquerActionPerformed then swap the two.
    masquer.setEnabled(false);
    // Closing the frame does nothing by itself. The window listener added in initComponents routes
    // the close to sortie, which keeps the window open if the graph is unsaved and the user says
    // No.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

/**
 * Builds the window and then loads f; main uses this form when a path is given on the command
 * line.
 */
public PFenetrePrinc (File f) {

	// this() must come first; it builds the whole interface, so panelGraphique and tableau exist
	// before the load.
	this();
	try {

			// On failure a message is shown and the window still opens. On success, as after
			// charger, enregistrer writes back to f and the table gets a column per point.
			panelGraphique.graphe.charger(f);
			fichierCourant = f;
			tableau.preparerVisu();

	} catch (FileNotFoundException e) {
		// A missing or unreadable file leaves fichierCourant null, because it is assigned only
		// after charger returns, so a later enregistrer asks for a file name.
		JOptionPane.showMessageDialog(this, "Fichier " + f.getName() + " introuvable",
										"Probl\u00e8me", JOptionPane.ERROR_MESSAGE);
		} catch ( java.io.IOException e) {
		JOptionPane.showMessageDialog(this, "Echec de la lecture du fichier", 
													"Problème", JOptionPane.ERROR_MESSAGE);
	}
}

/**
 * Creates every component, wires each one to its private handler, and lays out the frame, the
 * three modal dialogs and the help window; nothing here touches the graph. All components are
 * created in one block first, so the listeners and containers set up below can refer to any of
 * them.
 */
private void initComponents () {
    selecteurFic = new JFileChooser();
    fenaide = new JFrame();
    jScrollPane2 = new JScrollPane();
    jLabel1 = new JLabel();
    buttonGroup1 = new ButtonGroup();
    jPopupMenuPoint = new JPopupMenu();
    suppPoint = new JMenuItem();
    renomPoint = new JMenuItem();
    defDepart = new JMenuItem();
    defArrivee = new JMenuItem();
    jSeparator3 = new JSeparator();
    nouveau3 = new JMenuItem();
    charger3 = new JMenuItem();
    enregistrer3 = new JMenuItem();
    enregsous3 = new JMenuItem();
    jSeparator6 = new JSeparator();
    quitter3 = new JMenuItem();
    jPopupMenuArete = new JPopupMenu();
    suppArete = new JMenuItem();
    changePoids = new JMenuItem();
    jSeparator4 = new JSeparator();
    nouveau2 = new JMenuItem();
    charger2 = new JMenuItem();
    enregistrer2 = new JMenuItem();
    enregsous2 = new JMenuItem();
    jSeparator5 = new JSeparator();
    quitter2 = new JMenuItem();
    jPopupMenuGeneral = new JPopupMenu();
    jMenuItem1 = new JMenuItem();
    jSeparator7 = new JSeparator();
    nouveau1 = new JMenuItem();
    charger1 = new JMenuItem();
    enregistrer1 = new JMenuItem();
    enregsous1 = new JMenuItem();
    jSeparator1 = new JSeparator();
    quitter1 = new JMenuItem();
    imagesSelecteur = new JFileChooser();
    jTextArea1 = new JTextArea();
    dialogCouleurs = new JDialog();
    selecteurCouleurs = new JColorChooser();
    jPanel1 = new JPanel();
    jToggleButton0 = new JToggleButton();
    jToggleButton1 = new JToggleButton();
    jToggleButton2 = new JToggleButton();
    jToggleButton3 = new JToggleButton();
    jToggleButton10 = new JToggleButton();
    jToggleButton4 = new JToggleButton();
    jToggleButton5 = new JToggleButton();
    jToggleButton6 = new JToggleButton();
    jToggleButton7 = new JToggleButton();
    jToggleButton8 = new JToggleButton();
    jToggleButton9 = new JToggleButton();
    jPanel9 = new JPanel();
    jPanel2 = new JPanel();
    coulDefaut = new JButton();
    coulAnnul = new JButton();
    coulAppli = new JButton();
    coulVal = new JButton();
    jSeparator10 = new JSeparator();
    buttonGroup2 = new ButtonGroup();
    dialogDistances = new JDialog();
    jPanel7 = new JPanel();
    jSeparator9 = new JSeparator();
    jPanel3 = new JPanel();
    DistDefaut = new JButton();
    distAnnul = new JButton();
    distVal = new JButton();
    jPanel10 = new JPanel();
    jLabel3 = new JLabel();
    jPanel24 = new JPanel();
    jLabel18 = new JLabel();
    jSpinnerRayonNormal = new JSpinner();
    jPanel11 = new JPanel();
    jLabel4 = new JLabel();
    jSpinnerGrandRayon = new JSpinner();
    jPanel26 = new JPanel();
    jLabel19 = new JLabel();
    jSpinnerDistanceSommet = new JSpinner();
    jSeparator11 = new JSeparator();
    jLabel20 = new JLabel();
    jPanel27 = new JPanel();
    jLabel21 = new JLabel();
    jSpinnerLargeurArete = new JSpinner();
    jPanel28 = new JPanel();
    jLabel22 = new JLabel();
    jSpinnerDistanceArete = new JSpinner();
    dialogNomPoids = new JDialog();
    jPanel8 = new JPanel();
    jSeparator8 = new JSeparator();
    jPanel4 = new JPanel();
    nomDefaut = new JButton();
    nomAnnul = new JButton();
    nomVal = new JButton();
    jPanel5 = new JPanel();
    jCheckBoxNom = new JCheckBox();
    jCheckBoxPoids = new JCheckBox();
    jPanel6 = new JPanel();
    jLabel2 = new JLabel();
    jSpinnerPoidDef = new JSpinner();
    jToolBar1 = new JToolBar();
    creer = new JToggleButton();
    modifier = new JToggleButton();
    bouger = new JToggleButton();
    depart = new JToggleButton();
    arrivee = new JToggleButton();
    supprimer = new JToggleButton();
    menuGeneral = new JMenuBar();
    fichier = new JMenu();
    nouveau = new JMenuItem();
    charger = new JMenuItem();
    enregistrer = new JMenuItem();
    enregsous = new JMenuItem();
    jSeparator2 = new JSeparator();
    quitter = new JMenuItem();
    visu = new JMenu();
    afficher = new JMenuItem();
    masquer = new JMenuItem();
    prefs = new JMenu();
    couleurs = new JMenuItem();
    distances = new JMenuItem();
    poids = new JMenuItem();
    aide = new JMenu();
    propos = new JMenuItem();
    aide2 = new JMenuItem();

    // The file chooser's own listener leads to an empty handler. Open and save are driven instead
    // by the return value of showOpenDialog and showSaveDialog in the file handlers.
    selecteurFic.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
	        selecteurFicActionPerformed(evt);
	    }
	    });

	    fenaide.setTitle("Aide");
	    // The help text is HTML in a JLabel, so Swing renders its headings and lists. The label
	    // sits in a scroll pane inside fenaide, which the constructor packs and aide2 shows.
	    jLabel1.setText("<html> <h2><center>Aide Sommaire</center></h2> <font size=4> \n" + 
	    "<ol>  <li>Boutons <ul>\n" + 
	    "  <li><u>Creer</u>  \n" + 
	    "          \t<br>S\u00e9lectionnez cet outil pour cr\u00e9er de nouveaux sommets pour le graphe en cliquant  dans la zone graphique. \n" + 
	    "\t<br>Si on clique sur un sommet d\u00e9j\u00e0 cr\u00e9\u00e9, on cr\u00e9e une ar\u00eate.\n" + 
	    " \t<br>Il faut alors laisser le bouton de la souris appuy\u00e9 puis relacher sur l'autre sommet.\n" + 
	    " <li><u>Modifier</u>\n" + 
	    " \t<br>S\u00e9lectionnez cet outil pour changer le nom d'un sommet ou pour changer le poids d'une ar\u00eate. \n" + 
	    "<li><u>D\u00e9part</u>\n" + 
	    " \t<br>S\u00e9lectionnez cet outil pour d\u00e9finir le point de d\u00e9part (en bleu par d\u00e9faut) de l'algorithme.\n" + 
	    " \t<br>Il suffit de cliquer sur le point concern\u00e9. \n" + 
	    "<li><u>Arriv\u00e9e</u>\n" + 
	    " \t<br>S\u00e9lectionnez cet outil pour d\u00e9finir le point d'arriv\u00e9e (en rouge par d\u00e9faut) de l'algorithme.\n" + 
	    " \t<br>Il suffit de cliquer sur le point concern\u00e9.\n" + 
	    " \t<br>L'algorithme pouvant fonctionner sans point d'arriv\u00e9e, on peut l'enlever en recliquant dessus. \n" + 
	    "<li><u>D\u00e9placer</u>\n" + 
	    " \t<br>S\u00e9lectionnez cet outil pour d\u00e9placer un sommet.\n" + 
	    " \t<br>Il faut cliquer sur un sommet puis puis d\u00e9placer la souris sans relacher le bouton.\n" + 
	    " \t<br>Si on clique ailleurs, on d\u00e9place la totalit\u00e9 du graphe.\n" + 
	    " <li><u>Supprimer</u>\n" + 
	    " \t<br>S\u00e9lectionnez cet outil pour supprimer un \u00e9l\u00e9ment du graphe, ar\u00eate ou sommet.\n" + 
	    "</ul>\n" + 
	    " <li>Visualisation de l'algorithme <ul> \n" + 
	    " <li>Le bouton ex\u00e9cution provoque l'ex\u00e9cution de la totali\u00e9 de l'algorithme de Moore-Dijkstra  \n" + 
	    "<br>jusqu'\u00e0 ce que la plus courte distance entre le point de d\u00e9part  et le point d'arriv\u00e9e soit d\u00e9termin\u00e9e \n" + 
	    "<br>ou jusqu'\u00e0 ce que les plus courtes distances de tous les points accessibles soient d\u00e9termin\u00e9e \n" + 
	    "<br>si aucun point d'arriv\u00e9e n'est d\u00e9fini. \n" + 
	    "<li>Le bouton pas \u00e0 pas provoque l'execution d'une \u00e9tape de l'algorithme. \n" + 
	    "<li>Le bouton annulation annule l'execution de l'algorithme en cours.\n" + 
	    "<br>Le m\u00eame effet est produit par une modification du graphe pendant l'execution de l'algorithme.\n" + 
	    "<li>signification des cases\n" + 
	    "\t<br>  - Une case vide indique un point non atteint.\n" + 
	    " \t<br>  - Une valeur num\u00e9rique indique un point atteint avec sa distance point de d\u00e9part pour l'\u00e9tape en cours.\n" + 
	    " \t<br>  - ok signifie que la plus  courte distance vient d'\u00eatre trouv\u00e9e. Cette distance est donc dans la case juste au-dessus.\n" + 
	    " \t<br>  - Pour le point de d\u00e9part, la distance est 0... \n" + 
	    "\t<br>  - \"-\" signifie que la plus  courte distance a \u00e9t\u00e9 trouv\u00e9e \u00e0 une \u00e9tape pr\u00e9c\u00e9dente.\n" + 
	    "</ul>\n" + 
	    "<li>Signification des couleurs du graphe pendant l'execution de l'algorithme \n" + 
	    "<ol type=\"a\"> \n" + 
	    "<li><u>Sommets</u>\n" + 
	    "  \t<br>  - noir : Point non atteint.\n" + 
	    " \t<br>  - bleu : Point de d\u00e9part ou point dont la plus courte distance vient d'\u00eatre trouv\u00e9e. \t\n" + 
	    "\t<br>  - rouge : Point d'arriv\u00e9e non atteint.\n" + 
	    " \t<br>  - magenta : Point d'arriv\u00e9e atteint et dont la plus courte distance est trouv\u00e9e.\n" + 
	    " \t<br>  - vert : Point atteint mais dont la plus courte distance n'est pas assur\u00e9e. \n" + 
	    "\t<br>  - jaune : Point atteint et dont la plus courte distance est trouv\u00e9e.\n" + 
	    "<li><u>Ar\u00eates </u>\n" + 
	    " \t<br>  - noir : Ar\u00eate non encore utilis\u00e9e par l'algorithme.\n" + 
	    " \t<br>  - vert (fonc\u00e9) : ar\u00eate utilis\u00e9 par l'algorithme pour atteindre des points. \n" + 
	    "\t<br>  - rouge (fonc\u00e9) : ar\u00eate faisant partie du plus court (ou un des plus court )" + 	" \t\n<br>     chemins entre les points de d\u00e9part et d'arriv\u00e9e. </html>");
	    jLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
	    jLabel1.setVerticalTextPosition(SwingConstants.TOP);
	    jScrollPane2.setViewportView(jLabel1);

	    jLabel1.getAccessibleContext().setAccessibleName("aide");

	    fenaide.getContentPane().add(jScrollPane2, BorderLayout.NORTH);

	    // Popup for a right click near a point. Its first four actions work on pointCourant, which
	    // panelGraphiqueMouseClicked sets just before showing this popup.
	    suppPoint.setText("supprimer le sommet");
        suppPoint.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            suppPointActionPerformed(evt);
	        }
        });

        jPopupMenuPoint.add(suppPoint);

        renomPoint.setText("renommer le sommet");
        renomPoint.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            renomPointActionPerformed(evt);
	        }
        });

        jPopupMenuPoint.add(renomPoint);

        defDepart.setText("Définir comme départ");
        defDepart.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            defDepartActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(defDepart);

        defArrivee.setText("Définir comme arrivée");
        defArrivee.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            defArriveeActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(defArrivee);
        // After the separator, each popup repeats the Fichier actions, and their handlers forward
        // to the same methods as the menu bar.
        jPopupMenuPoint.add(jSeparator3);

        nouveau3.setLabel("nouveau");
        nouveau3.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nouveau3ActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(nouveau3);

        charger3.setText("charger");
        charger3.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            charger3ActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(charger3);

        enregistrer3.setText("enregistrer");
        enregistrer3.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregistrer3ActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(enregistrer3);

        enregsous3.setText("enregistrer sous");
        enregsous3.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregsous3ActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(enregsous3);
        jPopupMenuPoint.add(jSeparator6);

        quitter3.setLabel("quitter");
        quitter3.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            quitter3ActionPerformed(evt);
	        }
        });
        jPopupMenuPoint.add(quitter3);

        // Popup for a right click near an edge when no point is close enough; its actions work on
        // areteCourante.
        suppArete.setText("detruire l'arête");
        suppArete.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            suppAreteActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(suppArete);

        changePoids.setText("changer le poids de l'arête");
        changePoids.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            changePoidsActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(changePoids);
        jPopupMenuArete.add(jSeparator4);

        nouveau2.setLabel("nouveau");
        nouveau2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nouveau2ActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(nouveau2);

        charger2.setText("charger");
        charger2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            charger2ActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(charger2);

        enregistrer2.setText("enregistrer");
        enregistrer2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregistrer2ActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(enregistrer2);

        enregsous2.setText("enregistrer sous");
        enregsous2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregsous2ActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(enregsous2);
        jPopupMenuArete.add(jSeparator5);

        quitter2.setLabel("quitter");
        quitter2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            quitter2ActionPerformed(evt);
	        }
        });
        jPopupMenuArete.add(quitter2);

        // Popup for a right click on empty space; its first entry exports the panel as an image
        // file.
        jMenuItem1.setText("Sauvegarder l'image du graphe");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jMenuItem1ActionPerformed(evt);
	        }
        });
        jPopupMenuGeneral.add(jMenuItem1);
        jPopupMenuGeneral.add(jSeparator7);

        nouveau1.setLabel("nouveau");
        nouveau1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nouveau1ActionPerformed(evt);
	        }
        });
        jPopupMenuGeneral.add(nouveau1);

        charger1.setText("charger");
        charger1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            charger1ActionPerformed(evt);
	        }
        });
        jPopupMenuGeneral.add(charger1);

        enregistrer1.setText("enregistrer");
        enregistrer1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregistrer1ActionPerformed(evt);
	        }
        });
        jPopupMenuGeneral.add(enregistrer1);

        enregsous1.setText("enregistrer sous");
        enregsous1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregsous1ActionPerformed(evt);
	        }
        });
        jPopupMenuGeneral.add(enregsous1);
        jPopupMenuGeneral.add(jSeparator1);

        quitter1.setLabel("quitter");
        quitter1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            quitter1ActionPerformed(evt);
	        }
        });
        jPopupMenuGeneral.add(quitter1);

        // The image chooser is a save dialog. jMenuItem1ActionPerformed sets its file filter each
        // time it runs.
        imagesSelecteur.setDialogType(JFileChooser.SAVE_DIALOG);

        jTextArea1.setEditable(false);
        jTextArea1.setText("<html> \tAide sommaire" +
        	"       1) Boutons" +
        	"           a) Sommet" +
        	"              S\u00e9lectionnez cet outil pour cr\u00e9er de nouveaux sommets pour le graphe en" +
        	"              cliquant  dans la zone graphique." +
        	"          b) Ar\u00eate" +
        	"              S\u00e9lectionnez cet outil pour cr\u00e9er de nouvelles ar\u00eates." +
        	"              Il faut cliquer sur un sommet existant puis d\u00e9placer la souris et relacher le bouton" +
        	"              sur le second sommet." +
        	"          c)  nom Sommet" +
        	"              Selectionnez cet outil pour nommer un sommet en cliquant dessus." +
        	"          d) Etiquette" +
        	"              Selectionnez cet outil pour associer un poids \u00e0 une ar\u00e8te en cliquant dessus." +
        	"          e) Depart" +
        	"              Selectionnez cet outil pour d\u00e9finir le point de d\u00e9part (en bleu) de l'algorithme." +
        	"              Il suffit de cliquer sur le point concern\u00e9." +
        	"           f) Arrivee" +
        	"              Selectionnez cet outil pour d\u00e9finir le point d'arriv\u00e9e (en rouge) de l'algorithme." +
        	"              Il suffit de cliquer sur le point concern\u00e9. L'algorithme pouvant fonctionner" +
        	"              sans point d'arriv\u00e9e, on peut l'enlever en recliquant dessus." +
        	"          g) Bouger" +
        	"              S\u00e9lectionnez cet outil pour deplacer un sommet." +
        	"              Il faut cliquer sur un sommet puis puis d\u00e9placer la souris sans relacher le bouton." +
        	"          h) Supprimer" +
        	"              S\u00e9lectionnez cet outil pour supprimer un \u00e9l\u00e9ment du graphe, ar\u00eate ou sommet." +
        	"         2) Visualisation de l'algorithme" +
        	"           a) Le bouton execution provoque l'execution de la totali\u00e9 de l'algorithme de " +
        	"              Moore-Dijkstra jusqu'\u00e0 la plus courte distance entre le point de d\u00e9part" +
        	"              et le point d'arriv\u00e9e soit d\u00e9termin\u00e9e ou jusqu'\u00e0 ce que les plus courtes" +
        	"              distances de tous les points accessibles soient d\u00e9termin\u00e9e." +
        	"          b) Le bouton pas \u00e0 pas provoque l'execution d'une \u00e9tape de l'algorithme." +
        	"          c) Le bouton annulation annule l'execution de l'algorithme en cours." +
        	"             Le m\u00eame effet est produit par une modification du graphe pendant" +
        	"             l'execution de l'algorithme." +
        	"          d) signification des cases" +
        	"              - Une case vide indique un point non atteint." +
        	"              - Une valeur num\u00e9rique indique un point atteint avec sa distance point" +
        	"                 de d\u00e9part pour l'\u00e9tape en cours." +
        	"              - ok signifie que la plus  courte distance vient d'\u00eatre trouv\u00e9e." +
        	"                 Cette distance est donc dans la case juste au-dessus." +
        	"                 Pour le point de d\u00e9part, la distance est 0..." +
        	"              - \"-\" signifie que la plus  courte distance a \u00e9t\u00e9 trouv\u00e9e \u00e0 une \u00e9tape pr\u00e9c\u00e9dente." +
        	"           3) Signification des couleurs du graphe pendant l'execution de l'algorithme." +
        	"           a) Sommets" +
        	"              - noir : Point non atteint." +
        	"              - bleu : Point de d\u00e9part ou point dont la plus courte distance" +
        	"                           vient d'\u00eatre trouv\u00e9e." +
        	"              - rouge : Point d'arriv\u00e9e non atteint." +
        	"              - magenta : Point d'arriv\u00e9e atteint et dont la plus courte distance est trouv\u00e9e." +
        	"              - vert : Point atteint mais dont la plus courte distance n'est pas assur\u00e9e." +
        	"              - jaune : Point atteint et dont la plus courte distance est trouv\u00e9e." +
        	"          b) Ar\u00eates " +
        	"               - noir : Ar\u00eate non encore utilis\u00e9e par l'algorithme." +
        	"              - vert (fonc\u00e9) : ar\u00eate utilis\u00e9 par l'algorithme pour atteindre des points." +
        	"              - rouge (fonc\u00e9) : ar\u00eate faisant partie du plus court (ou un des plus court )" +
        	"                                            chemins entre les points de d\u00e9part et d'arriv\u00e9e.   </html>");
        jTextArea1.setToolTipText("");

        dialogCouleurs.setTitle("Couleurs");
        // Modal, so couleursActionPerformed stays blocked in setVisible(true) until one of the
        // dialog's buttons hides it.
        dialogCouleurs.setModal(true);
        selecteurCouleurs.setMinimumSize(new java.awt.Dimension(409, 200));
        selecteurCouleurs.setPreferredSize(new java.awt.Dimension(409, 200));
        dialogCouleurs.getContentPane().add(selecteurCouleurs, BorderLayout.CENTER);

        // Eleven rows, one per colour category. buttonGroup2 keeps one toggle selected, and the
        // default, apply and open handlers test each model in turn to find it.
        jPanel1.setLayout(new GridLayout(11, 1, 5, 5));

        jPanel1.setMaximumSize(new java.awt.Dimension(140, 350));
        jPanel1.setMinimumSize(new java.awt.Dimension(140, 350));
        jPanel1.setPreferredSize(new java.awt.Dimension(140, 350));
        // jToggleButton0 is preselected, so a category is already chosen when the dialog first
        // opens. Once one toggle of a group is selected, clicking it again does not clear the
        // selection.
        buttonGroup2.add(jToggleButton0);
        jToggleButton0.setSelected(true);
        jToggleButton0.setText("Fond");
        jToggleButton0.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton0ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton0);

        buttonGroup2.add(jToggleButton1);
        jToggleButton1.setText("Sommet normal");
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton1ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton1);

        buttonGroup2.add(jToggleButton2);
        jToggleButton2.setText("Sommet départ");
        jToggleButton2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton2ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton2);

        buttonGroup2.add(jToggleButton3);
        jToggleButton3.setText("Sommet arrivée");
        jToggleButton3.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton3ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton3);

        // jToggleButton10 sits between the arrival and reached buttons on screen, but every
        // handler maps it to coulPtEt. Button numbers follow neither the screen order nor the
        // field order: jToggleButton5 maps to coulPtArrAtS and jToggleButton6 maps to coulPtAtS.
        buttonGroup2.add(jToggleButton10);
        jToggleButton10.setLabel("Sommet étape");
        jToggleButton10.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton10ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton10);

        buttonGroup2.add(jToggleButton4);
        jToggleButton4.setText("sommet atteint");
        jToggleButton4.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton4ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton4);

        buttonGroup2.add(jToggleButton5);
        jToggleButton5.setText("Arrivée atteinte");
        jToggleButton5.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton5ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton5);

        buttonGroup2.add(jToggleButton6);
        jToggleButton6.setText("Sommet sûr");
        jToggleButton6.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton6ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton6);

        buttonGroup2.add(jToggleButton7);
        jToggleButton7.setText("Arête normale");
        jToggleButton7.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton7ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton7);

        buttonGroup2.add(jToggleButton8);
        jToggleButton8.setText("Arête utilisée");
        jToggleButton8.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton8ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton8);

        buttonGroup2.add(jToggleButton9);
        jToggleButton9.setText("Parcours optimal");
        jToggleButton9.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            jToggleButton9ActionPerformed(evt);
	        }
        });
        jPanel1.add(jToggleButton9);

        dialogCouleurs.getContentPane().add(jPanel1, BorderLayout.WEST);

        jPanel9.setLayout(new BorderLayout());

        // Défaut only loads a default colour into the chooser; Appliquer or Valider must follow
        // for it to reach coulsCour.
        coulDefaut.setLabel("Défaut");
        coulDefaut.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            coulDefautActionPerformed(evt);
	        }
        });
        jPanel2.add(coulDefaut);

        coulAnnul.setText("Annuler");
        coulAnnul.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            coulAnnulActionPerformed(evt);
	        }
        });
        jPanel2.add(coulAnnul);

        coulAppli.setText("Appliquer");
        coulAppli.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            coulAppliActionPerformed(evt);
	        }
        });
        jPanel2.add(coulAppli);

        coulVal.setText("Valider");
        coulVal.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            coulValActionPerformed(evt);
	        }
        });
        jPanel2.add(coulVal);

        jPanel9.add(jPanel2, BorderLayout.SOUTH);

        jPanel9.add(jSeparator10, BorderLayout.CENTER);

        dialogCouleurs.getContentPane().add(jPanel9, BorderLayout.SOUTH);

        dialogDistances.setTitle("Distances");
        // Modal: distancesActionPerformed blocks until Valider or Annuler hides the dialog.
        dialogDistances.setModal(true);
        jPanel7.setLayout(new BorderLayout());

        jPanel7.add(jSeparator9, BorderLayout.CENTER);

        DistDefaut.setText("Défaut");
        DistDefaut.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            DistDefautActionPerformed(evt);
	        }
        });
        jPanel3.add(DistDefaut);

        distAnnul.setText("Annuler");
        distAnnul.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            distAnnulActionPerformed(evt);
	        }
        });
        jPanel3.add(distAnnul);

        distVal.setText("Valider");
        distVal.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            distValActionPerformed(evt);
	        }
        });
        jPanel3.add(distVal);

        jPanel7.add(jPanel3, BorderLayout.SOUTH);

        dialogDistances.getContentPane().add(jPanel7, BorderLayout.SOUTH);

        // Vertical stack of label and spinner rows. These spinners keep the default Integer model,
        // which fixeSpins and litSpins both rely on.
        jPanel10.setLayout(new BoxLayout(jPanel10, BoxLayout.Y_AXIS));

        jPanel10.setPreferredSize(new java.awt.Dimension(200, 140));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Sommets");
        jPanel10.add(jLabel3);

        jPanel24.setLayout(new BoxLayout(jPanel24, BoxLayout.X_AXIS));

        jLabel18.setText("Rayon normal : ");
        jPanel24.add(jLabel18);

        jPanel24.add(jSpinnerRayonNormal);

        jPanel10.add(jPanel24);

        jPanel11.setLayout(new BoxLayout(jPanel11, BoxLayout.X_AXIS));

        jLabel4.setText("Grand rayon : ");
        jPanel11.add(jLabel4);

        jPanel11.add(jSpinnerGrandRayon);

        jPanel10.add(jPanel11);

        jPanel26.setLayout(new BoxLayout(jPanel26, BoxLayout.X_AXIS));

        // This spinner edits distPoint, the tolerance the mouse handlers pass to getPointProche
        // when they look for the point under the cursor.
        jLabel19.setText("Distance de saisie : ");
        jPanel26.add(jLabel19);

        jPanel26.add(jSpinnerDistanceSommet);

        jPanel10.add(jPanel26);

        jPanel10.add(jSeparator11);

        jLabel20.setText("Arètes");
        jPanel10.add(jLabel20);

        jPanel27.setLayout(new BoxLayout(jPanel27, BoxLayout.X_AXIS));

        jLabel21.setText("Largeur : ");
        jPanel27.add(jLabel21);

        jPanel27.add(jSpinnerLargeurArete);

        jPanel10.add(jPanel27);

        jPanel28.setLayout(new BoxLayout(jPanel28, BoxLayout.X_AXIS));

        // This spinner edits distArete, the tolerance passed to getAreteProche.
        jLabel22.setText("Distance de saisie : ");
        jPanel28.add(jLabel22);

        jPanel28.add(jSpinnerDistanceArete);

        jPanel10.add(jPanel28);

        dialogDistances.getContentPane().add(jPanel10, BorderLayout.CENTER);

        dialogNomPoids.setTitle("Noms et Poids");
        // Modal: poidsActionPerformed blocks until one of the three buttons hides the dialog.
        dialogNomPoids.setModal(true);
        jPanel8.setLayout(new BorderLayout());

        jPanel8.setPreferredSize(new java.awt.Dimension(256, 40));
        jPanel8.add(jSeparator8, BorderLayout.CENTER);

        jPanel4.setMaximumSize(new java.awt.Dimension(32767, 35));
        nomDefaut.setText("Défaut");
        nomDefaut.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nomDefautActionPerformed(evt);
	        }
        });
        jPanel4.add(nomDefaut);

        nomAnnul.setText("Annuler");
        nomAnnul.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nomAnnulActionPerformed(evt);
	        }
        });
        jPanel4.add(nomAnnul);

        nomVal.setText("Valider");
        nomVal.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nomValActionPerformed(evt);
	        }
        });
        jPanel4.add(nomVal);

        jPanel8.add(jPanel4, BorderLayout.SOUTH);

        dialogNomPoids.getContentPane().add(jPanel8, BorderLayout.SOUTH);

        jPanel5.setLayout(new GridBagLayout());

        jPanel5.setAlignmentX(1.5F);
        jPanel5.setAlignmentY(1.5F);
        jPanel5.setMinimumSize(new java.awt.Dimension(400, 100));
        // When checked, nompoint prompts for the name of each new point instead of taking the
        // automatic name silently.
        jCheckBoxNom.setText("Toujours demander le nom d'un nouveau point");
        jCheckBoxNom.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBoxNom.setMargin(new java.awt.Insets(0, 0, 0, 0));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
        jPanel5.add(jCheckBoxNom, gridBagConstraints);

        // When checked, poidsarete prompts for the weight of each new edge instead of silently
        // using the default weight below.
        jCheckBoxPoids.setText("Toujours demander le poids d'une nouvelle arète");
        jCheckBoxPoids.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckBoxPoids.setMargin(new java.awt.Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 72);
        jPanel5.add(jCheckBoxPoids, gridBagConstraints);

        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 6));

        jLabel2.setText("Poids par défaut : ");
        jPanel6.add(jLabel2);

        jSpinnerPoidDef.setMaximumSize(new java.awt.Dimension(280, 20));
        jPanel6.add(jSpinnerPoidDef);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 17, 0);
        jPanel5.add(jPanel6, gridBagConstraints);

        dialogNomPoids.getContentPane().add(jPanel5, BorderLayout.CENTER);

        // With DO_NOTHING_ON_CLOSE set in the constructor, this listener is the only way the close
        // button has an effect.
        addWindowListener(new java.awt.event.WindowAdapter() {
	        public void windowClosing(java.awt.event.WindowEvent evt) {
	            exitForm(evt);
	        }
        });

        // buttonGroup1 makes the six tool toggles exclusive, and each handler only stores its
        // constant in outils. None is selected at start, so outils keeps its default of 0,
        // OUTILS_NUL, and left clicks do nothing until a tool is chosen; right clicks work
        // regardless.
        buttonGroup1.add(creer);
        creer.setText("Créer");
        creer.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            creerActionPerformed(evt);
	        }
        });
        jToolBar1.add(creer);

        buttonGroup1.add(modifier);
        modifier.setText("Modifier");
        modifier.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            modifierActionPerformed(evt);
	        }
        });
        jToolBar1.add(modifier);

        buttonGroup1.add(bouger);
        bouger.setText("Déplacer");
        bouger.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            bougerActionPerformed(evt);
	        }
        });
        jToolBar1.add(bouger);

        buttonGroup1.add(depart);
        depart.setText("Départ");
        depart.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            departActionPerformed(evt);
	        }
        });
        jToolBar1.add(depart);

        buttonGroup1.add(arrivee);
        arrivee.setText("Arrivée");
        arrivee.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            arriveeActionPerformed(evt);
	        }
        });
        jToolBar1.add(arrivee);

        buttonGroup1.add(supprimer);
        supprimer.setText("Supprimer");
        supprimer.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            supprimerActionPerformed(evt);
	        }
        });
        jToolBar1.add(supprimer);

        getContentPane().add(jToolBar1, BorderLayout.NORTH);

        fichier.setText("Fichier");
        // The menu's own listener leads to an empty handler; only its items act.
        fichier.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            fichierActionPerformed(evt);
	        }
        });

        nouveau.setLabel("nouveau");
        nouveau.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            nouveauActionPerformed(evt);
	        }
        });
        fichier.add(nouveau);
        charger.setText("charger");
        charger.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            chargerActionPerformed(evt);
	        }
        });
        fichier.add(charger);
        enregistrer.setText("enregistrer");
        enregistrer.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregistrerActionPerformed(evt);
	        }
        });
        fichier.add(enregistrer);

        enregsous.setText("enregistrer sous");
        enregsous.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            enregsousActionPerformed(evt);
	        }
        });
        fichier.add(enregsous);
        fichier.add(jSeparator2);
        quitter.setLabel("quitter");
        quitter.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            quitterActionPerformed(evt);
	        }
        });
        fichier.add(quitter);
        menuGeneral.add(fichier);

        visu.setText("Visualisation");
        visu.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            visuActionPerformed(evt);
	        }
        });

        afficher.setText("afficher");
        afficher.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            afficherActionPerformed(evt);
	        }
        });
        visu.add(afficher);

        masquer.setText("masquer");
        masquer.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            masquerActionPerformed(evt);
	        }
        });
        visu.add(masquer);
        menuGeneral.add(visu);

        prefs.setText("Préférences");
        prefs.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            prefsActionPerformed(evt);
	        }
        });

        couleurs.setText("couleurs");
        couleurs.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            couleursActionPerformed(evt);
	        }
        });
        prefs.add(couleurs);
        distances.setText("Distances et tailles");
        distances.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            distancesActionPerformed(evt);
	        }
        });
        prefs.add(distances);

        poids.setText("Noms et poids");
        poids.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            poidsActionPerformed(evt);
	        }
        });
        prefs.add(poids);

        menuGeneral.add(prefs);
        aide.setText("Aide");
        propos.setLabel("à propos");
        propos.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            proposActionPerformed(evt);
	        }
        });
        aide.add(propos);

        aide2.setLabel("aide");
        aide2.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            aide2ActionPerformed(evt);
	        }
        });
        aide.add(aide2);
        menuGeneral.add(aide);

        // The menu bar is set before pack, so the packed size of the frame includes it.
        setJMenuBar(menuGeneral);

        pack();
    }

    private void selecteurFicActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selecteurFicActionPerformed

    }//GEN-LAST:event_selecteurFicActionPerformed

    /**
     * Copies the dialog's widgets into the live prefsNPCour bag, hides the dialog, then saves all
     * three bags. The new rules apply from the next point or edge created.
     */
    private void nomValActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nomValActionPerformed
        litPrefs(panelGraphique.prefsNPCour);
        dialogNomPoids.setVisible(false);
        ecrirePrefs(panelGraphique.reglagesCour, panelGraphique.coulsCour, 
    											 panelGraphique.prefsNPCour);
    }//GEN-LAST:event_nomValActionPerformed

    /**
     * Hides without reading the widgets. poidsActionPerformed reloads them from prefsNPCour before
     * each show, so abandoned edits are not kept.
     */
    private void nomAnnulActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nomAnnulActionPerformed
        dialogNomPoids.setVisible(false);
    }//GEN-LAST:event_nomAnnulActionPerformed

    /**
     * Fills the widgets from prefsNPDef only; Valider is still needed to adopt those values.
     */
    private void nomDefautActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nomDefautActionPerformed
        fixePrefs(panelGraphique.prefsNPDef);
    }//GEN-LAST:event_nomDefautActionPerformed

    /**
     * Loads the current rules into the widgets, then blocks on the modal dialog.
     */
    private void poidsActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_poidsActionPerformed
        fixePrefs(panelGraphique.prefsNPCour);
        dialogNomPoids.setVisible(true);
    }//GEN-LAST:event_poidsActionPerformed

    private void prefsActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_prefsActionPerformed

    }//GEN-LAST:event_prefsActionPerformed

    /**
     * The repaint comes right after litSpins, so new radii and widths show at once; saving to the
     * preferences happens last.
     */
    private void distValActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_distValActionPerformed
        litSpins(panelGraphique.reglagesCour);
        panelGraphique.repaint();
        dialogDistances.setVisible(false);
        ecrirePrefs(panelGraphique.reglagesCour, panelGraphique.coulsCour, panelGraphique.prefsNPCour);
    }//GEN-LAST:event_distValActionPerformed

    /**
     * Hides without reading the spinners; distancesActionPerformed refills them from reglagesCour
     * on the next opening.
     */
    private void distAnnulActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_distAnnulActionPerformed
        dialogDistances.setVisible(false);
    }//GEN-LAST:event_distAnnulActionPerformed

    /**
     * Shows reglagesDef in the spinners without applying them; Valider must follow.
     */
    private void DistDefautActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DistDefautActionPerformed
        fixeSpins(panelGraphique.reglagesDef);
    }//GEN-LAST:event_DistDefautActionPerformed

    /**
     * The spinners are refreshed from the current settings each time, so they never show values
     * left from a cancelled session.
     */
    private void distancesActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_distancesActionPerformed
        fixeSpins(panelGraphique.reglagesCour);
        dialogDistances.setVisible(true);
    }//GEN-LAST:event_distancesActionPerformed

    /**
     * One toggle of buttonGroup2 is selected, so one branch runs and puts that category's colour
     * from coulsDef into the chooser, leaving coulsCour unchanged.
     */
    private void coulDefautActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_coulDefautActionPerformed
        if (buttonGroup2.isSelected(jToggleButton0.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulFond);
        }
        if (buttonGroup2.isSelected(jToggleButton1.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulNorm );
        }
        if (buttonGroup2.isSelected(jToggleButton2.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulPtDep);
        }
        if (buttonGroup2.isSelected(jToggleButton3.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulPtArr );
        }
        if (buttonGroup2.isSelected(jToggleButton4.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulPtAt );
        }
        if (buttonGroup2.isSelected(jToggleButton6.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulPtAtS );
        }
        if (buttonGroup2.isSelected(jToggleButton5.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulPtArrAtS );
        }
        if (buttonGroup2.isSelected(jToggleButton7.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulArNorm );
        }
        if (buttonGroup2.isSelected(jToggleButton8.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulArUti );
        }
        if (buttonGroup2.isSelected(jToggleButton9.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulArPCC );
        }
        if (buttonGroup2.isSelected(jToggleButton10.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsDef.coulPtEt );
        }
    }//GEN-LAST:event_coulDefautActionPerformed

    /**
     * Switching category reloads the chooser from coulsCour, so a colour picked for the previous
     * category and not applied is discarded.
     */
    private void jToggleButton0ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton0ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulFond);
    }//GEN-LAST:event_jToggleButton0ActionPerformed

    private void jToggleButton10ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton10ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtEt );
    }//GEN-LAST:event_jToggleButton10ActionPerformed

    /**
     * Hides without reverting: colours already applied with Appliquer stay in coulsCour and in the
     * stored preferences.
     */
    private void coulAnnulActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_coulAnnulActionPerformed
        dialogCouleurs.setVisible(false);
    }//GEN-LAST:event_coulAnnulActionPerformed

    /**
     * Writes the chooser's colour into the coulsCour field of the selected category, saves all
     * bags, and repaints so the panel shows the colour at once. This if-chain mirrors
     * coulDefautActionPerformed and couleursActionPerformed. A new category needs a toggle, a
     * field, a branch in each of the three, and keys in lirePrefs and ecrirePrefs.
     */
    private void coulAppliActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_coulAppliActionPerformed
        if (buttonGroup2.isSelected(jToggleButton0.getModel())) {
    	    panelGraphique.coulsCour.coulFond = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton1.getModel())) {
    	    panelGraphique.coulsCour.coulNorm = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton2.getModel())) {
    	    panelGraphique.coulsCour.coulPtDep = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton3.getModel())) {
    	    panelGraphique.coulsCour.coulPtArr = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton4.getModel())) {
    	    panelGraphique.coulsCour.coulPtAt = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton6.getModel())) {
    	    panelGraphique.coulsCour.coulPtAtS = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton5.getModel())) {
    	    panelGraphique.coulsCour.coulPtArrAtS = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton7.getModel())) {
    	    panelGraphique.coulsCour.coulArNorm = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton8.getModel())) {
    	    panelGraphique.coulsCour.coulArUti = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton9.getModel())) {
    	    panelGraphique.coulsCour.coulArPCC = selecteurCouleurs.getColor();
        }
        if (buttonGroup2.isSelected(jToggleButton10.getModel())) {
    	    panelGraphique.coulsCour.coulPtEt = selecteurCouleurs.getColor();
        }
        ecrirePrefs(panelGraphique.reglagesCour, panelGraphique.coulsCour, 
    											panelGraphique.prefsNPCour);

        panelGraphique.repaint();
    }//GEN-LAST:event_coulAppliActionPerformed

    /**
     * Applies first and then hides; reusing coulAppliActionPerformed keeps the writing and saving
     * in one place.
     */
    private void coulValActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_coulValActionPerformed
        coulAppliActionPerformed(evt);
        dialogCouleurs.setVisible(false);
    }//GEN-LAST:event_coulValActionPerformed

    private void jToggleButton8ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton8ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulArUti );
    }//GEN-LAST:event_jToggleButton8ActionPerformed

    private void jToggleButton9ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton9ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulArPCC );
    }//GEN-LAST:event_jToggleButton9ActionPerformed

    private void jToggleButton4ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtAt );
    }//GEN-LAST:event_jToggleButton4ActionPerformed

    private void jToggleButton3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton3ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtArr );
    }//GEN-LAST:event_jToggleButton3ActionPerformed

    private void jToggleButton2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtDep);}//GEN-LAST:event_jToggleButton2ActionPerformed

    /**
     * Syncs the chooser with the category selected last time, before the modal dialog blocks here.
     */
    private void couleursActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_couleursActionPerformed
        if (buttonGroup2.isSelected(jToggleButton0.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulFond);
        }
        if (buttonGroup2.isSelected(jToggleButton1.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulNorm );
        }
        if (buttonGroup2.isSelected(jToggleButton2.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtDep);
        }
        if (buttonGroup2.isSelected(jToggleButton3.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtArr );
        }
        if (buttonGroup2.isSelected(jToggleButton4.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtAt );
        }
        if (buttonGroup2.isSelected(jToggleButton6.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtAtS );
        }
        if (buttonGroup2.isSelected(jToggleButton5.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtArrAtS );
        }
        if (buttonGroup2.isSelected(jToggleButton7.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulArNorm );
        }
        if (buttonGroup2.isSelected(jToggleButton8.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulArUti );
        }
        if (buttonGroup2.isSelected(jToggleButton9.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulArPCC );
        }
        if (buttonGroup2.isSelected(jToggleButton10.getModel())) {
    	    selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtEt );
        }
        dialogCouleurs.setVisible(true);
    }//GEN-LAST:event_couleursActionPerformed

    private void jToggleButton1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulNorm);

    }//GEN-LAST:event_jToggleButton1ActionPerformed

    private void jToggleButton6ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtAtS );
    }//GEN-LAST:event_jToggleButton6ActionPerformed

    private void jToggleButton7ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulArNorm );
    }//GEN-LAST:event_jToggleButton7ActionPerformed

    private void jToggleButton5ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed
        selecteurCouleurs.setColor(panelGraphique.coulsCour.coulPtArrAtS );
    }//GEN-LAST:event_jToggleButton5ActionPerformed

    /**
     * Renders the panel into an image and loops on the save dialog until a file is written or the
     * user cancels.
     */
    private void jMenuItem1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        boolean enc = true;
        // The image size is the panel's size when the item is chosen. The BufferedImage
        // constructor throws if the width or height is zero.
        BufferedImage image = new BufferedImage(panelGraphique.getWidth(),
    									panelGraphique.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.createGraphics();
        g.setColor(Color.BLACK);
        // paintComponent draws into the image's Graphics, so the file is produced by the same
        // drawing code that paints the screen.
        panelGraphique.paintComponent(g); 
        FileFilter filtre = new ImageFileFilter();
        imagesSelecteur.setFileFilter(filtre);
        // enc stays true until a successful write or a cancel. Declining to overwrite, or any
        // format or write error, reopens the dialog.
        do {
    	    if (imagesSelecteur.showSaveDialog(this) == imagesSelecteur.APPROVE_OPTION) {
    		    File fic = imagesSelecteur.getSelectedFile();
    		    boolean ok = false;
    		    // A new path is written directly; overwriting an existing file needs an explicit
    		    // Yes.
    		    if (!fic.exists()) {
    			    ok = true;
    		    } else {
    			    if (JOptionPane.showConfirmDialog(this,
    										"Le fichier existe déjà.\nEcraser ce fichier ?", "Attention", 
    										JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
    				    ok = true;
    			    }
    	    	    }
    		    if (ok) {
    			    try {
    				    // The format name is the file's extension as returned by
    				    // ImageFileFilter.getExtension, and ImageIO must have a writer registered
    				    // for it. For example, a name ending in png passes this check, while an
    				    // extension with no writer shows the message and the loop asks again.
    				    if (!javax.imageio.ImageIO.
    										getImageWritersByFormatName
    									(ImageFileFilter.getExtension(fic)).hasNext()) {
    						JOptionPane.showMessageDialog(this,
    										"Le Format d'image " + ImageFileFilter.getExtension(fic)
    											  + " n'est pas support\u00e9",
    										"Probl\u00e9me", JOptionPane.ERROR_MESSAGE);
    		    		} else {
    		    			javax.imageio.ImageIO.write(image, ImageFileFilter.getExtension(fic), fic);
    		    			enc = false;
    					}
    			    } catch (Exception e) {
    		    			JOptionPane.showMessageDialog(this,
    		    						"Le Format d'image " + ImageFileFilter.getExtension(fic)
    		    									  + " n'est pas support\u00e9",
    		    						 "Probl\u00e9me", JOptionPane.ERROR_MESSAGE);
    			    }
    		    }
    	    } else {
    		    enc = false;
    	    }
        } while (enc);
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    /**
     * Uses pointCourant, which the right click that opened this popup recorded.
     */
    private void defArriveeActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_defArriveeActionPerformed

        defArrivee(pointCourant);

    }//GEN-LAST:event_defArriveeActionPerformed

    private void defDepartActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_defDepartActionPerformed

        defDepart(pointCourant);
    }//GEN-LAST:event_defDepartActionPerformed

    /**
     * The numbered quitter, enregsous, enregistrer, charger and nouveau handlers below each
     * forward to the Fichier menu's handler, so the popups and the menu bar behave the same.
     */
    private void quitter2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitter2ActionPerformed

        quitterActionPerformed(evt);

    }//GEN-LAST:event_quitter2ActionPerformed

    private void enregsous2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregsous2ActionPerformed
        enregsousActionPerformed(evt);

    }//GEN-LAST:event_enregsous2ActionPerformed

    private void enregistrer2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregistrer2ActionPerformed
        enregistrerActionPerformed(evt);

    }//GEN-LAST:event_enregistrer2ActionPerformed

    private void charger2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_charger2ActionPerformed
        chargerActionPerformed(evt);

    }//GEN-LAST:event_charger2ActionPerformed

    private void nouveau2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nouveau2ActionPerformed
        nouveauActionPerformed(evt);

    }//GEN-LAST:event_nouveau2ActionPerformed

    private void quitter3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitter3ActionPerformed
        quitterActionPerformed(evt);

    }//GEN-LAST:event_quitter3ActionPerformed

    private void enregsous3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregsous3ActionPerformed
        enregsousActionPerformed(evt);

    }//GEN-LAST:event_enregsous3ActionPerformed

    private void enregistrer3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregistrer3ActionPerformed
        enregistrerActionPerformed(evt);

    }//GEN-LAST:event_enregistrer3ActionPerformed

    private void charger3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_charger3ActionPerformed
        chargerActionPerformed(evt);

    }//GEN-LAST:event_charger3ActionPerformed

    private void nouveau3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nouveau3ActionPerformed
        nouveauActionPerformed(evt);

    }//GEN-LAST:event_nouveau3ActionPerformed

    private void quitter1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitter1ActionPerformed
        quitterActionPerformed(evt);

    }//GEN-LAST:event_quitter1ActionPerformed

    private void enregsous1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregsous1ActionPerformed
        enregsousActionPerformed(evt);

    }//GEN-LAST:event_enregsous1ActionPerformed

    private void enregistrer1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregistrer1ActionPerformed
        enregistrerActionPerformed(evt);

    }//GEN-LAST:event_enregistrer1ActionPerformed

    private void charger1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_charger1ActionPerformed
        chargerActionPerformed(evt);

    }//GEN-LAST:event_charger1ActionPerformed

    private void nouveau1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nouveau1ActionPerformed
        nouveauActionPerformed(evt);

    }//GEN-LAST:event_nouveau1ActionPerformed

    /**
     * Edits areteCourante as an existing edge (nouv false), so the dialog always opens, prefilled
     * with the edge's current weight.
     */
    private void changePoidsActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_changePoidsActionPerformed
        poidsarete(areteCourante, false);
        panelGraphique.repaint();

    }//GEN-LAST:event_changePoidsActionPerformed

    /**
     * supprarete asks for confirmation; if the user declines, only the repaint happens.
     */
    private void suppAreteActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_suppAreteActionPerformed
        supprarete(areteCourante);
        panelGraphique.repaint();

    }//GEN-LAST:event_suppAreteActionPerformed

    /**
     * Renaming always prompts, whatever demandeNom says, because nouv is false.
     */
    private void renomPointActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_renomPointActionPerformed

        nompoint(pointCourant, false);
        panelGraphique.repaint();

    }//GEN-LAST:event_renomPointActionPerformed

    private void suppPointActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_suppPointActionPerformed
        supprpoint(pointCourant);
        panelGraphique.repaint();
    }//GEN-LAST:event_suppPointActionPerformed

    private void aide2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aide2ActionPerformed
        fenaide.setVisible(true);
    }//GEN-LAST:event_aide2ActionPerformed

    /**
     * Shows a fixed information text in a message box.
     */
    private void proposActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_proposActionPerformed
        String propos = "Editeur de graphe étiqueté\nPour la visualisation de l'algorithme de " +  
        					"Moore-Dijkstra\nPlus particuièrement destiné aux élèves de Terminale ES option maths" +  
        					"\nDéveloppé par Jean Dupont (auteur@exemple.example)\nmai-juin 2004 version 0.1";
        JOptionPane.showMessageDialog(this, propos , "info", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_proposActionPerformed

    /**
     * Each tool toggle only stores its code; the mouse handlers read outils on every event, so the
     * change takes effect with the next press or click.
     */
    private void supprimerActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_supprimerActionPerformed
        outils = OUTILS_SUPPRIMER;
    }//GEN-LAST:event_supprimerActionPerformed

    private void quitterActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitterActionPerformed
        sortie();


    }//GEN-LAST:event_quitterActionPerformed

    /**
     * Only an explicit No cancels: the test is against NO_OPTION, so Yes or closing the confirm
     * box both go ahead.
     */
    private void nouveauActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nouveauActionPerformed
        boolean ok = true;
        if (changement) {
    	    if (JOptionPane.showConfirmDialog(this,
    	    							"Le graphe courant n'a pas été sauvegardé."
    	    								+ "\nEn créer un nouveau quand-même ?", "Attention",
                                        JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
    	    		ok = false;
    		    }
        }
        if (ok) {
    	    // Clearing fichierCourant sends the next enregistrer to enregsous, and changement is
    	    // reset because the empty graph has nothing to lose.
    	    panelGraphique.getgraphe().nouveau();
    	    fichierCourant = null;
    	    changement = false;
    	    panelGraphique.repaint();

    	    tableau.preparerVisu();
        }
    }//GEN-LAST:event_nouveauActionPerformed

    private void bougerActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bougerActionPerformed
        outils = OUTILS_DEPLACER;

    }//GEN-LAST:event_bougerActionPerformed

    /**
     * Loops on the save dialog until the graph is written, the user cancels, or a write fails.
     */
    private void enregsousActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregsousActionPerformed
        boolean enc = true;
        do {
    		int ret = selecteurFic.showSaveDialog(this);
    	    File fic = selecteurFic.getSelectedFile();
    	    try {
    		    boolean ok = false;
    		    if (ret == selecteurFic.APPROVE_OPTION) {
    			    // A path for which canRead is false, such as one that does not exist yet, is
    			    // written without asking. A readable path needs Yes to overwrite, and No
    			    // leaves enc true, so the dialog reopens.
    			    if (!fic.canRead()) {
    				    ok = true;
    				    enc = false;
    			    } else {
    				    if (JOptionPane.showConfirmDialog(this,
    											"Le fichier existe déjà.\nEcraser ce fichier ?", "Attention",
    											JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
    					    ok = true;
    					    enc = false;
    				    }
		    		}
    			    // enc is already false at this point, so if sauver throws, the error message
    			    // is shown and the loop ends instead of reopening the dialog; fichierCourant
    			    // and changement then keep their old values.
    			    if (ok) {
    				    panelGraphique.getgraphe().sauver(fic);
    				    fichierCourant = fic;
    				    changement = false;
    			    }
    		    } else {
    			    enc = false;
    		    }
    	    } catch ( java.io.IOException ex) {
    		    JOptionPane.showMessageDialog(this, "Echec de l'enregistrement", 
    											  "Problème", JOptionPane.ERROR_MESSAGE);
    	    }
        } while (enc);
    }//GEN-LAST:event_enregsousActionPerformed

    /**
     * The unsaved-changes check here compares with != YES_OPTION, so closing the confirm box also
     * cancels, unlike nouveau and sortie.
     */
    private void chargerActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chargerActionPerformed
        boolean enc = true;
        boolean ok = true;
        if (changement) {
    	    if (JOptionPane.showConfirmDialog(this,
    											"Le graphe courant n'a pas été sauvegardé."
    											    + "\nEn ouvrir un quand-même ?", "Attention",
                                                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
    			ok = false;
    		    }
        }
	    if (ok) {
    	    // The chooser reopens only after a load failure; a success or a cancel reaches enc =
    	    // false.
    	    do {
        		int ret = selecteurFic.showOpenDialog(this);
    		    File fic = selecteurFic.getSelectedFile();
    		    try {
        			if (ret == selecteurFic.APPROVE_OPTION) {
    					// fichierCourant and changement change only after charger returns
    					// normally; an exception skips both assignments and the enc reset.
    					panelGraphique.getgraphe().charger(fic);
    				    fichierCourant = fic;
    				    changement = false;
    				}
    			    enc = false;
    		    } catch (FileNotFoundException ex) {
    			    JOptionPane.showMessageDialog(this, "Le Fichier " + fic.getName() + " n'existe pas",
    											  "Probl\u00e9me", JOptionPane.ERROR_MESSAGE);
    		    } catch (java.io.IOException ex) {
    			    JOptionPane.showMessageDialog(this, "Echec du chargement", 
    												"Probl\u00e9me", JOptionPane.ERROR_MESSAGE);
    			}
    		    // The repaint and preparerVisu run on every pass, including cancel and failure, so
    		    // the panel and the table reflect whatever the graph now holds.
    		    panelGraphique.repaint();

    		    tableau.preparerVisu();
    	    } while (enc);	
        }
    }//GEN-LAST:event_chargerActionPerformed

    /**
     * With a known file, saves in place; otherwise it behaves exactly as enregistrer sous. A
     * failed save leaves changement true.
     */
    private void enregistrerActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enregistrerActionPerformed
        if (fichierCourant != null) {
    	    try {
    		    panelGraphique.getgraphe().sauver(fichierCourant);
    		    changement = false;
    	    } catch ( java.io.IOException ex) {
    		    JOptionPane.showMessageDialog(this, "Echec de l'enregistrement", 
    											  "Problème", JOptionPane.ERROR_MESSAGE);
    	    }
        } else {
            enregsousActionPerformed(evt);
        }

    }//GEN-LAST:event_enregistrerActionPerformed

    /**
     * Hides the table and swaps which of the two menu items is enabled, so only the opposite
     * action is offered.
     */
    private void masquerActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_masquerActionPerformed
        tableau.setVisible(false);
        masquer.setEnabled(false);
        afficher.setEnabled(true);
    }//GEN-LAST:event_masquerActionPerformed

    private void afficherActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_afficherActionPerformed
        tableau.setVisible(true);
        afficher.setEnabled(false);
        masquer.setEnabled(true);
    }//GEN-LAST:event_afficherActionPerformed

    private void visuActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_visuActionPerformed

    }//GEN-LAST:event_visuActionPerformed

    private void departActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_departActionPerformed
        outils = OUTILS_DEPART;
    }//GEN-LAST:event_departActionPerformed

    private void arriveeActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_arriveeActionPerformed
        outils = OUTILS_ARRIVEE;
    }//GEN-LAST:event_arriveeActionPerformed

    private void modifierActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_modifierActionPerformed
        outils = OUTILS_MODIFIER;
    }//GEN-LAST:event_modifierActionPerformed

    private void creerActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_creerActionPerformed
        outils = OUTILS_CREER;
    }//GEN-LAST:event_creerActionPerformed

    /**
     * Left clicks act according to outils, and right clicks open a popup. Each branch finds its
     * target with getPointProche or getAreteProche, using the distPoint and distArete tolerances
     * from reglagesCour, and does nothing when no target lies within range.
     */
    private void panelGraphiqueMouseClicked (MouseEvent evt) {
        PPoint point;
        PArete arete;
        if (evt.getButton() == MouseEvent.BUTTON1) {
    		// For OUTILS_CREER, a point is created only when the preceding press found no point
    		// within distPoint. mousePressed, delivered before the click, set pointDep, and
    		// mouseReleased does not clear it for this tool. A press near an existing point is an
    		// edge gesture instead.
    		if (outils == 1  || ((outils == OUTILS_CREER) && (pointDep == null))) {
    			point = new PPoint(evt.getX(), evt.getY());
    			panelGraphique.getgraphe().addPoint(point);
    			// Repainting before nompoint shows the new point while the name dialog is open.
    			panelGraphique.repaint();
    			String np = nompoint(point, true);
    			// A null name removes the point again. nompoint turns a cancel into the proposed
    			// name, so this path is taken only when that proposal is itself null.
    			if (np == null) {
    				panelGraphique.getgraphe().suppPoint(point);
    			} else {
    				changement = true;
    		}

    		// Runs after the name is fixed or the point removed, so the table sees the final
    		// graph.
    		tableau.preparerVisu();
    	    }
    	    // Points take priority: the edge search runs only when no point lies within distPoint.
    	    // Near a vertex, a click therefore edits the vertex's name and not the weight of an
    	    // edge touching it.
    	    if (outils == OUTILS_MODIFIER) {
    			point = panelGraphique.getgraphe().getPointProche(evt.getX(), evt.getY(), 
    										  panelGraphique.reglagesCour.distPoint);
    			if (point != null) {
    				nompoint(point, false);
    			} else {
    				arete = panelGraphique.getgraphe().
    										getAreteProche(evt.getX(), evt.getY(),
    					   					panelGraphique.reglagesCour.distArete);
    	    		if (arete != null) {
    					poidsarete(arete, false);
    	    		}
    			}
    	    }

    	    if (outils == 4) {
    			arete = panelGraphique.getgraphe().
    										getAreteProche(evt.getX(), evt.getY(),
    					   						  panelGraphique.reglagesCour.distArete);
    			if (arete != null) {
    				poidsarete(arete, false);
    			}
    	    }

    	    if (outils == OUTILS_DEPART) {
    			point = panelGraphique.getgraphe().getPointProche(evt.getX(), evt.getY(),
    										panelGraphique.reglagesCour.distPoint);
    			if (point != null) {
    					defDepart(point);
    			}
    	    }

    	    // defArrivee toggles: clicking the current end point clears it, and clicking the start
    	    // point changes nothing.
    	    if (outils == OUTILS_ARRIVEE) {
    			point = panelGraphique.getgraphe().getPointProche(evt.getX(), evt.getY(),
    					 					panelGraphique.reglagesCour.distPoint);
    			if (point != null) {
    				defArrivee(point);
    			}
    	    }


    	    // Same priority of points over edges as OUTILS_MODIFIER; both kinds of deletion ask
    	    // for confirmation first.
    	    if (outils == OUTILS_SUPPRIMER) {
    			point = panelGraphique.getgraphe().getPointProche(evt.getX(), evt.getY(),
    						 					panelGraphique.reglagesCour.distPoint);
    			if (point != null) {
    				supprpoint(point); 
    			} else {
    				arete = panelGraphique.getgraphe().
    									getAreteProche(evt.getX(), evt.getY(),
    					 				  panelGraphique.reglagesCour.distArete);
    				if (arete != null) {
    					supprarete(arete);
    				}
    			}
    	    }
        }

    	// A right click picks its target with the same priority, point, then edge, then empty
    	// space, and records it in pointCourant or areteCourante for the popup's actions. These
    	// fields keep their last value after the popup closes.
    	if (evt.getButton() == java.awt.event.MouseEvent.BUTTON3) {
    	    point = panelGraphique.getgraphe().getPointProche(evt.getX(), evt.getY(),
    														panelGraphique.reglagesCour.distPoint);
    		if (point != null) {
    	    	pointCourant = point;
    		    jPopupMenuPoint.show(panelGraphique, evt.getX(), evt.getY());
    		}
    		else {
    		    arete = panelGraphique.getgraphe().
    										 getAreteProche(evt.getX(), evt.getY(), 
    					   				   panelGraphique.reglagesCour.distArete);
    		    if (arete != null) {
    	    		areteCourante = arete;
    			    jPopupMenuArete.show(panelGraphique, evt.getX(), evt.getY());
    		    } else {
    			    jPopupMenuGeneral.show(panelGraphique, evt.getX(), evt.getY());
    		    }
    	    }
    	}
    	// Repaints once after either button, covering every branch above, including those that
    	// changed nothing.
    	panelGraphique.repaint();


    }

    /**
     * Only CREER and DEPLACER use the press. It sets pointDep to the point within distPoint of the
     * cursor, or to null when there is none.
     */
    private void panelGraphiqueMousePressed (MouseEvent evt) {
        PSegment seg;
        if (outils == OUTILS_CREER) {
    		pointDep = panelGraphique.getgraphe().getPointProche(evt.getX(), evt.getY(),
    											panelGraphique.reglagesCour.distPoint);
    		if (pointDep != null) {
    			// The rubber-band segment runs from the point's centre to the cursor; dragging
    			// then moves its second end.
    			seg = new PSegment(pointDep.getx(), pointDep.gety(),
    										  evt.getX(), evt.getY());
    			panelGraphique.setareteProv(seg);
    	    }
        }
        if (outils == OUTILS_DEPLACER) {
    		pointDep = panelGraphique.getgraphe().
    							getPointProche(evt.getX(), evt.getY(),  
    		 								  panelGraphique.reglagesCour.distPoint);
    		// With DEPLACER, pressing on empty space starts a whole-graph move. pointRef records
    		// the cursor so that drags can compute offsets from it; on a point, pointRef keeps
    		// whatever the last release left, which is null.
    		if (pointDep == null) {
    			pointRef = new PPoint(evt.getX(), evt.getY());
    		}
    	}
    }

    /**
     * With CREER, a release ends the edge gesture; with DEPLACER, it ends the move.
     */
    private void panelGraphiqueMouseReleased (MouseEvent evt) {
        PPoint pointArr;
        if ((outils == OUTILS_CREER) && (outilsmenu != OUTILS_DEPLACER)) {
    		pointArr = panelGraphique.getgraphe().
    		   		   getPointProche(evt.getX(), evt.getY(), 
       				   panelGraphique.reglagesCour.distPoint);
    		// An edge needs two distinct points. Releasing on the start point or on empty space
    		// only removes the rubber band. Example: press within distPoint of A, drag, and
    		// release within distPoint of B to create edge A-B.
    		if ((pointDep != null) && (pointArr != null) && (pointDep != pointArr)) {
    			PArete arete = new PArete(pointDep, pointArr);
            	// poidsarete with nouv true gives the edge its weight, from the default or from a
            	// prompt, before the edge is added to the graph.
            	if (poidsarete(arete, true) != null) {
            		panelGraphique.getgraphe().addArete(arete);
            		tableau.preparerVisu();
            		changement = true;
            	}
    		}
    		// The temporary segment is cleared in every case, so the panel stops drawing it.
    		panelGraphique.setareteProv(null);
    		panelGraphique.repaint();
    	}
        // Clearing pointDep and pointRef ends the move, so later drags do nothing until the next
        // press sets them again.
        if ((outils == OUTILS_DEPLACER) || (outilsmenu == OUTILS_DEPLACER)) {
    		outilsmenu = OUTILS_NUL;
    		pointDep = null;
    		pointRef = null;
    	}
    }

    private void panelGraphiqueMouseDragged (MouseEvent evt) {
        PPoint pcr;
        if (outils == OUTILS_CREER) {
    		if (pointDep != null) {
    			// If no segment exists yet, a zero-length one is started at the cursor; otherwise
    			// its second end follows the cursor.
    			if (panelGraphique.getareteProv() == null) {
    				panelGraphique.setareteProv(new PSegment(evt.getX(), evt.getY(), 
    														 evt.getX(), evt.getY()));
    			} else {
    				panelGraphique.getareteProv().setBout2(evt.getX(), evt.getY());
    			}
    	    	panelGraphique.repaint();
    		}
    	}
        if (outils == OUTILS_DEPLACER) {
    		if (pointDep != null) {
    			// The dragged point is placed on the cursor itself, so it jumps when the press was
    			// off-centre. Example: a point at (100,100) pressed at (104,100) moves to
    			// (105,100) on the first drag to (105,100).
    			pointDep.setx(evt.getX());
    			pointDep.sety(evt.getY());
    			panelGraphique.repaint();
    			changement = true;
    		} else    			
    		if (pointRef != null) {
    			// A whole-graph move shifts every point by the cursor's motion since the last
    			// event, then stores the cursor as the new reference so offsets do not pile up.
    			// Example: with reference (100,100) and the cursor at (110,95), a point at (50,60)
    			// goes to (60,55) and the reference becomes (110,95).
    			Iterator i = panelGraphique.getgraphe().getpoints().iterator();
    			while (i.hasNext()) {
    	    		pcr = (PPoint)i.next();
    	    		pcr.setx(pcr.getx()-pointRef.getx()+evt.getX());
    	    		pcr.sety(pcr.gety()-pointRef.gety()+evt.getY());
    			}
    			pointRef.setx(evt.getX());
    			pointRef.sety(evt.getY());
    			panelGraphique.repaint();
    			changement = true;
    		}
    	}
    }

    private void fichierActionPerformed (java.awt.event.ActionEvent evt) {
    }

    /**
     * Reached from the close button through the listener in initComponents; it shares the
     * unsaved-changes check with the quitter items.
     */
    private void exitForm (WindowEvent evt) {
        sortie();

    }

    /**
     * Ends the JVM with status 0 unless the graph has unsaved changes and the user answers No.
     * Closing the confirm box counts as agreement, because only NO_OPTION cancels.
     */
    private void sortie () {
        boolean ok = true;
        if (changement) {
    	    if (JOptionPane.showConfirmDialog(this,
    		"Le graphe courant n'a pas été sauvegardé.\nQuitter quand-même ?", "Attention",
                                        JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
    			ok = false;
    		    }
        }
        if (ok) {
    	    System.exit(0);
        }
    }


/** Modifie le nom d'un point et renvoie le nom retenu */

private String nompoint (PPoint point, boolean nouv) {
    String nnom, np;
    boolean oknom;
    // For a new point, names are drawn from nommage until okNomPoint accepts one, so the proposal
    // is always a name the graph allows; an existing point proposes its current name.
    if (nouv) {
	    do {
		        nnom = nommage.suivant();
		    } while (!panelGraphique.graphe.okNomPoint(nnom));
    } else {
    	nnom = point.getnom();
    }
    // The dialog is skipped only for a new point while demandeNom is off; renaming always prompts.
    if (!panelGraphique.prefsNPCour.demandeNom && nouv) {
				np = nnom;
	    } else {
				// Loops until the entered name is accepted: okNomPoint allows it, or it equals the
				// proposal, which lets an existing point keep its own name. A cancel counts as
				// entering the proposal.
				do {
				    np = (String)JOptionPane.showInputDialog(this,
									   "Nom du sommet", 
									   "Sommet", JOptionPane.QUESTION_MESSAGE, 
									   null, null,
									   nnom);
				    if (np == null) {
						np = nnom;
					}
					oknom = panelGraphique.graphe.okNomPoint(np) || np.equals(nnom);
					// After a rejected name the dialog reopens prefilled with the proposal, not
					// with the rejected text.
					if (!oknom) {
							JOptionPane.showMessageDialog(this, "Nom du point invalide, déja utilisé", 
											  "Attention", JOptionPane.ERROR_MESSAGE);
				}
				} while (!oknom);
		    }
    // Setting the name, even an unchanged one, rebuilds the table and marks the graph as changed.
    if (np != null) {
		    point.setnom(np);
		    tableau.preparerVisu();
		    changement = true;
	    }
    return np;
}

/** Change le poids d'une arete et renvoie le poids
 * @param arete arete concernee
 * @param nouv vrai si l'arete vient d'etre creee, faux si elle existe
 * @return le poids fixe pour l'arete
 */
private Double poidsarete (PArete arete, boolean nouv) {
    Double val;
    // ok starts true only for a new edge while demandePoids is off; the loop is then skipped and
    // the default weight is used.
    boolean ok = (!panelGraphique.prefsNPCour.demandePoids) && nouv;
    if (nouv) {
	    // The proposal is prefsNPCour.defPoids for a new edge and the edge's own weight otherwise.
	    val = new Double (panelGraphique.prefsNPCour.defPoids);
    } else {
		val = new Double (arete.getpoids());
    }
    // Loops until the text parses. new Double uses Java's decimal syntax, so 2.5 is accepted,
    // while 2,5 raises NumberFormatException and the prompt reopens with the last valid value. A
    // cancel leaves val unchanged and ends the loop.
    while (!ok) {
		String pa = (String)(JOptionPane.showInputDialog(this,
								   "Poids de l'arête", 
								   "Arête", JOptionPane.QUESTION_MESSAGE, 
								   null, null,
								   val));
		try {
		        if (pa != null) {
					val = new Double(pa);
					arete.setpoids(val);
				}
				// Even a cancelled prompt rebuilds the table and sets changement.
				tableau.preparerVisu();
				changement = true;
				ok = true;
		} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(this, "Entrez un nombre valable", 
								  "Nombre incorrect", JOptionPane.ERROR_MESSAGE);
			}
    		}
    // The weight is set again after the loop, so the path that skips the dialog also gives the
    // edge its default; the returned value is the one stored.
    arete.setpoids(val);
    return val;
}

/** supprime un point apres confirmation
 * @return vrai si le point a ete supprime
 */
private boolean supprpoint (PPoint point) {
    boolean ret = false;
    // Nothing changes unless the user answers Yes; the question names the point and warns that the
    // edges attached to it go too.
    if (JOptionPane.showConfirmDialog(this, 
	    			"Etes-vous sur de vouloir supprimer le point " + point.getnom()
											+ "\net toutes les arêtes attenantes",
                                        "Suppression", JOptionPane.YES_NO_OPTION) 
					== JOptionPane.YES_OPTION) {
			panelGraphique.getgraphe().suppPoint(point);
	
			// If the removed point was the start or end, that field is cleared so it does not keep
			// the removed point.
			if (point == panelGraphique.getgraphe().getpointDepart()) {
	    		panelGraphique.getgraphe().setpointDepart(null);
			}
			if (point == panelGraphique.getgraphe().getpointArrivee()) {
	    		panelGraphique.getgraphe().setpointArrivee(null);
			}
			tableau.preparerVisu();
			changement = true;
		ret = true;
	    }
    return ret;
}

/** supprime une arete apres confirmation
 * @return vrai si l'arete a ete supprimee, faux sinon
 */
private boolean supprarete (PArete arete) {
    boolean ret = false;
    // The question joins the two endpoint names without a separator; for endpoints A and B it
    // reads AB.
    if (JOptionPane.showConfirmDialog(this, 
		    "Etes-vous sur de vouloir supprimer l'ar\u00eate " + arete.getbout1().getnom()
    														+ arete.getbout2().getnom(), 
    														"Suppression", JOptionPane.YES_NO_OPTION) 
    	== JOptionPane.YES_OPTION) {
		// The table and the flag are updated only after a confirmed removal.
		panelGraphique.getgraphe().suppArete(arete);
		tableau.preparerVisu();
		changement = true;
		ret = true;
   	}
    return ret;
}

private void defDepart (PPoint point) {
    // Sets the start point without checking it against the end point, then refreshes the table,
    // the flag and the panel.
    panelGraphique.getgraphe().setpointDepart(point);

    tableau.preparerVisu();
    changement = true;
    panelGraphique.repaint();
}

private void defArrivee (PPoint point) {
    // Clicking the current end point clears it. Otherwise the point becomes the end unless it is
    // the start, in which case nothing changes. The table, the flag and the repaint follow in
    // every case.
    if (point == panelGraphique.getgraphe().getpointArrivee()) {
	    panelGraphique.getgraphe().setpointArrivee(null);
    } else {
		if (point != panelGraphique.getgraphe().getpointDepart()) {
	    	panelGraphique.getgraphe().setpointArrivee(point);
		}
	}
    tableau.preparerVisu();
    changement = true;
    panelGraphique.repaint();
}

/** Fixe la valeur des spins selon les infos du sac reglages */
private void fixeSpins (Reglages reg) {
    // Each int is wrapped as an Integer to match the spinners' default Integer models.
    // distGrosPoint has no spinner and is not touched.
    jSpinnerRayonNormal.setValue 			(new Integer (reg.rayonPoint));
    jSpinnerGrandRayon.setValue 			(new Integer (reg.rayonGrosPoint));
    jSpinnerDistanceSommet.setValue 	(new Integer (reg.distPoint));
    jSpinnerLargeurArete.setValue 		(new Integer (reg.largArete));
    jSpinnerDistanceArete.setValue 	(new Integer (reg.distArete));
}

/** Remplit le sac pnp selon les choix de la boite de dialogue*/
private void litPrefs (PrefsNomPoids pnp) {
    pnp.demandeNom = jCheckBoxNom.isSelected();
    pnp.demandePoids   = jCheckBoxPoids.isSelected();
    // The cast to Double depends on the Double SpinnerNumberModel that the constructor sets on
    // this spinner.
    pnp.defPoids = ((Double)jSpinnerPoidDef.getValue()).doubleValue();
}

/** Fixe les valeurs de la boite de dialogue selon les valeurs du sac pnp */
private void fixePrefs (PrefsNomPoids pnp) {
    jCheckBoxNom.setSelected(pnp.demandeNom);
    jCheckBoxPoids.setSelected(pnp.demandePoids);
    // The spinner holds a Double, matching the cast in litPrefs.
    jSpinnerPoidDef.setValue(new Double(pnp.defPoids));
}

/** Remplit le sac reg selon les choix de la boite de dialogue */
private void litSpins (Reglages reg) {
    // These spinners use the default model, which has no minimum or maximum, so any int entered,
    // negative included, is copied into the bag as is.
    reg.rayonPoint 			= ((Integer)jSpinnerRayonNormal.getValue()).intValue();
    reg.rayonGrosPoint 		= ((Integer)jSpinnerGrandRayon.getValue()).intValue();
    reg.distPoint 			= ((Integer)jSpinnerDistanceSommet.getValue()).intValue();
    reg.largArete 			= ((Integer)jSpinnerLargeurArete.getValue()).intValue();
    reg.distArete 			= ((Integer)jSpinnerDistanceArete.getValue()).intValue();
}

/** Indique que la visualisation de l'algorithme a ete fermee de l'exterieur */
public void tableauOut () {
    // Resets the two menu items to the table-hidden state without touching the table itself.
    masquer.setEnabled(false);
    afficher.setEnabled(true);
}

/** Lit les preferences et les stocke dans les sacs */
public static boolean lirePrefs (Reglages reg, SacCouleurs sac, 
							  											PrefsNomPoids pnp) {
    // Every key is read from the user root node.
    Preferences pref = Preferences.userRoot();
    // The flag is missing on the first run. The bags then keep the values they came with and are
    // saved so the flag exists next time, and false is returned to show that nothing was read.
    boolean existePref = pref.getBoolean("ExistPrefsForDijkstra", false);
    if (!existePref) {
		ecrirePrefs(reg, sac, pnp);
		// A flush failure is swallowed, so nothing reaches the user.
		try {pref.flush();} catch (Exception e) { }
		return false;
	}
    // Each colour is rebuilt from three channel keys, each with its own fallback used only when
    // that key is missing. For example, if only the background's red key is absent, the red
    // channel becomes 255 while green and blue keep their stored values.
    sac.coulFond = 		 	new Color	(pref.getInt("PrefsForDijkstraCoulFondRed", 255),
										  pref.getInt("PrefsForDijkstraCoulFondGreen", 255),
										   pref.getInt("PrefsForDijkstraCoulFondBlue", 255));
    sac.coulNorm = 	 		new Color	(pref.getInt("PrefsForDijkstraCoulNormRed", 0),
									 	 pref.getInt("PrefsForDijkstraCoulNormGreen", 0),
									  	  pref.getInt("PrefsForDijkstraCoulNormBlue", 0));
    sac.coulPtDep = 		 	new Color	(pref.getInt("PrefsForDijkstraCoulPtDepRed", 0),
									  	 pref.getInt("PrefsForDijkstraCoulPtDepGreen", 0),
									  	  pref.getInt("PrefsForDijkstraCoulPtDepBlue", 255));
    sac.coulPtArr = 		 	new Color	(pref.getInt("PrefsForDijkstraCoulPtArrRed", 255),
									  	 pref.getInt("PrefsForDijkstraCoulPtArrGreen", 0),
									  	  pref.getInt("PrefsForDijkstraCoulPtArrBlue", 0));
    sac.coulPtAt = 		 	new Color	(pref.getInt("PrefsForDijkstraCoulPtAtRed", 0),
									 	 pref.getInt("PrefsForDijkstraCoulPtAtGreen", 255),
					   				  	  pref.getInt("PrefsForDijkstraCoulPtAtBlue", 0));
    sac.coulPtEt = 		 	new Color	(pref.getInt("PrefsForDijkstraCoulPtEtRed", 0),
									 	  pref.getInt("PrefsForDijkstraCoulPtEtGreen", 0),
									 	   pref.getInt("PrefsForDijkstraCoulPtEtBlue", 255));
    sac.coulPtAtS = 		new Color	(pref.getInt("PrefsForDijkstraCoulPtAtSRed", 255),
										 pref.getInt("PrefsForDijkstraCoulPtAtSGreen", 255),
										  pref.getInt("PrefsForDijkstraCoulPtAtSBlue", 0));
    sac.coulPtArrAtS = 		new Color	(pref.getInt("PrefsForDijkstraCoulPtArrAtSRed", 255),
										 pref.getInt("PrefsForDijkstraCoulPtArrAtSGreen", 0),
										  pref.getInt("PrefsForDijkstraCoulPtArrAtSBlue", 255));
    sac.coulArNorm = 	 	new Color	(pref.getInt("PrefsForDijkstraCoulArNormRed", 0),
									 	 pref.getInt("PrefsForDijkstraCoulArNormGreen", 0),
									 	  pref.getInt("PrefsForDijkstraCoulArNormBlue", 0));
    sac.coulArUti = 	 		new Color	(pref.getInt("PrefsForDijkstraCoulArUtiRed", 0),
									 	 pref.getInt("PrefsForDijkstraCoulArUtiGreen", 200),
									 	 pref.getInt("PrefsForDijkstraCoulArUtiBlue", 0));
    sac.coulArPCC = 		new Color	(pref.getInt("PrefsForDijkstraCoulArPCCRed", 200),
									 	 pref.getInt("PrefsForDijkstraCoulArPCCGreen", 0),
									 	  pref.getInt("PrefsForDijkstraCoulArPCCBlue", 0));
    // Sizes and tolerances, including distGrosPoint, which no dialog edits but which is still read
    // and saved.
    reg.rayonPoint 			= pref.getInt("PrefsForDijkstraRayPtNorm", 3);
    reg.rayonGrosPoint 		= pref.getInt("PrefsForDijkstraRayPtGros", 4);
    reg.distPoint 			= pref.getInt("PrefsForDijkstraDistPtNorm", 5);
    reg.distGrosPoint 		= pref.getInt("PrefsForDijkstraDistPtGros", 5);
    reg.largArete 			= pref.getInt("PrefsForDijkstraLargArr", 1);
    reg.distArete 			= pref.getInt("PrefsForDijkstraDistArr", 5);
    // The name and weight rules use the key prefix PrefForDijkstra, without the s of the colour
    // and size keys. ecrirePrefs uses the same spelling, so the two methods must change together.
    pnp.demandeNom = pref.getBoolean("PrefForDijkstraDemNom", false);
    pnp.demandePoids   = pref.getBoolean("PrefForDijkstraDemPoids", false);
    pnp.defPoids = pref.getDouble("PrefForDijkstraDefPoids", 1.0);
    return true;
}

/** Ecrit les valeurs des sacs dans les préférences */
public static boolean ecrirePrefs (Reglages reg, SacCouleurs sac, PrefsNomPoids pnp) {
    // Writes every field of the three bags plus the presence flag. The key strings must match
    // lirePrefs exactly, or the saved values are read back as fallbacks.
    Preferences pref = Preferences.userRoot();
    pref.putBoolean("ExistPrefsForDijkstra", true);
    // Colours are split into red, green and blue ints. Alpha is not stored, so lirePrefs rebuilds
    // opaque colours.
    pref.putInt("PrefsForDijkstraCoulFondRed", sac.coulFond.getRed());
    pref.putInt("PrefsForDijkstraCoulFondGreen", sac.coulFond.getGreen());
    pref.putInt("PrefsForDijkstraCoulFondBlue", sac.coulFond.getBlue());
    pref.putInt("PrefsForDijkstraCoulNormRed", sac.coulNorm.getRed());
    pref.putInt("PrefsForDijkstraCoulNormGreen", sac.coulNorm.getGreen());
    pref.putInt("PrefsForDijkstraCoulNormBlue", sac.coulNorm.getBlue());
    pref.putInt("PrefsForDijkstraCoulPtDepRed", sac.coulPtDep.getRed());
    pref.putInt("PrefsForDijkstraCoulPtDepGreen", sac.coulPtDep.getGreen());
    pref.putInt("PrefsForDijkstraCoulPtDepBlue", sac.coulPtDep.getBlue());
    pref.putInt("PrefsForDijkstraCoulPtArrRed", sac.coulPtArr.getRed());
    pref.putInt("PrefsForDijkstraCoulPtArrGreen", sac.coulPtArr.getGreen());
    pref.putInt("PrefsForDijkstraCoulPtArrBlue", sac.coulPtArr.getBlue());
    pref.putInt("PrefsForDijkstraCoulPtAtRed", sac.coulPtAt.getRed());
    pref.putInt("PrefsForDijkstraCoulPtAtGreen", sac.coulPtAt.getGreen());
    pref.putInt("PrefsForDijkstraCoulPtAtBlue", sac.coulPtAt.getBlue());
    pref.putInt("PrefsForDijkstraCoulPtEtRed", sac.coulPtEt.getRed());
    pref.putInt("PrefsForDijkstraCoulPtEtGreen", sac.coulPtEt.getGreen());
    pref.putInt("PrefsForDijkstraCoulPtEtBlue", sac.coulPtEt.getBlue());
    pref.putInt("PrefsForDijkstraCoulPtAtSRed", sac.coulPtAtS.getRed());
    pref.putInt("PrefsForDijkstraCoulPtAtSGreen", sac.coulPtAtS.getGreen());
    pref.putInt("PrefsForDijkstraCoulPtAtSBlue", sac.coulPtAtS.getBlue());
    pref.putInt("PrefsForDijkstraCoulPtArrAtSRed", sac.coulPtArrAtS.getRed());
    pref.putInt("PrefsForDijkstraCoulPtArrAtSGreen", sac.coulPtArrAtS.getGreen());
    pref.putInt("PrefsForDijkstraCoulPtArrAtSBlue", sac.coulPtArrAtS.getBlue());
    pref.putInt("PrefsForDijkstraCoulArNormRed", sac.coulArNorm.getRed());
    pref.putInt("PrefsForDijkstraCoulArNormGreen", sac.coulArNorm.getGreen());
    pref.putInt("PrefsForDijkstraCoulArNormBlue", sac.coulArNorm.getBlue());
    pref.putInt("PrefsForDijkstraCoulArUtiRed", sac.coulArUti.getRed());
    pref.putInt("PrefsForDijkstraCoulArUtiGreen", sac.coulArUti.getGreen());
    pref.putInt("PrefsForDijkstraCoulArUtiBlue", sac.coulArUti.getBlue());
    pref.putInt("PrefsForDijkstraCoulArPCCRed", sac.coulArPCC.getRed());
    pref.putInt("PrefsForDijkstraCoulArPCCGreen", sac.coulArPCC.getGreen());
    pref.putInt("PrefsForDijkstraCoulArPCCBlue", sac.coulArPCC.getBlue());
    pref.putInt("PrefsForDijkstraRayPtNorm", reg.rayonPoint);
    pref.putInt("PrefsForDijkstraRayPtGros", reg.rayonGrosPoint);
    pref.putInt("PrefsForDijkstraDistPtNorm", reg.distPoint);
    pref.putInt("PrefsForDijkstraDistPtGros", reg.distGrosPoint);
    pref.putInt("PrefsForDijkstraLargArr", reg.largArete);
    pref.putInt("PrefsForDijkstraDistArr", reg.distArete);

    pref.putBoolean("PrefForDijkstraDemNom", pnp.demandeNom);
    pref.putBoolean("PrefForDijkstraDemPoids", pnp.demandePoids);
    pref.putDouble("PrefForDijkstraDefPoids", pnp.defPoids);
    // The result is false whether or not flush succeeds; the callers in this class ignore it.
    try {
		pref.flush();
    } catch (Exception e) { 
    	}
    return false;
}


public static void main (String[] args) {
    // With an argument, the first one is opened as a graph file; extra arguments are ignored.
    // Without one, the window opens with the graph the panel starts with.
    if (args.length > 0) {
	    File f = new File(args[0]);
	    new PFenetrePrinc(f).show();
    } else {
		new PFenetrePrinc().show();
    }
}

/**
 * Tool codes stored in outils. The values are not consecutive and are only compared for equality,
 * so a new code needs only a value that no other tool check in panelGraphiqueMouseClicked already
 * uses.
 */
public static final int OUTILS_NUL = 0; //Pas d'outils selectionnes
public static final int OUTILS_CREER = 2; //Outil pour creer des noeuds et des aretes
public static final int OUTILS_DEPLACER = 7; //Outils pour deplacer des noeuds
public static final int OUTILS_MODIFIER = 3; // pour changer un nom de noeud ou un poids
public static final int OUTILS_SUPPRIMER = 8;//pour supprimer un noeud ou une arete
public static final int OUTILS_DEPART = 5; // pour definir le point de depart
public static final int OUTILS_ARRIVEE = 6; // pour definir le point d'arrivee

	/** Outil selectionne depuis un menu */
	private int outilsmenu = OUTILS_NUL;
/** Point de depart d'une arete en cours de creation, ou point deplace
 * pendant l'operation deplacer */
	private PPoint pointDep;
/** point de reference pendant le deplacement de l'ensemble du graphe null si non
 * utilise pour un deplacement individuel*/
	private PPoint pointRef;
/** Point concerne lors d'une operation sur un point */
	private PPoint pointCourant;
/** Fabrique automatiquement des noms de points */
	private AutoNom nommage;
/** Arete concernee lors d'une operation */
	private PArete areteCourante;
/** Fichier courant du graphe, null si le graphe n'a pas encore ete enregistre ou charge */
	private File fichierCourant = null;
/** passe a true si le graphe a subi des changements depuis le 
 * dernier enregistrement*/
	private boolean changement = false;

	/** Outil actuellement selectionne */
	private int outils;

	/** Panneau où sont représentés les points et les aretes */
	private PZoneGraphique panelGraphique;



	/** tableau pour afficher l'algo de dijkstra */
	private PVisuAlgo tableau;




	// Variables declaration - do not modify

    private JButton DistDefaut;
    /**
     * afficher and masquer are kept in opposite enabled states by their handlers and by
     * tableauOut.
     */
    private JMenuItem afficher;
    private JMenu aide;
    private JMenuItem aide2;
    private JToggleButton creer;
    private JToggleButton arrivee;
    private JToggleButton bouger;
    /**
     * buttonGroup1 makes the toolbar tools exclusive, and buttonGroup2 does the same for the
     * colour categories.
     */
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JMenuItem changePoids;
    private JMenuItem charger;
    private JMenuItem charger1;
    private JMenuItem charger2;
    private JMenuItem charger3;
    private JButton coulAnnul;
    private JButton coulAppli;
    private JButton coulDefaut;
    private JButton coulVal;
    private JMenuItem couleurs;
    private JMenuItem defArrivee;
    private JMenuItem defDepart;
    private JToggleButton depart;
    /**
     * The three dialogs are modal, created in initComponents and packed in the constructor; they
     * are hidden rather than disposed, so their widgets keep their last values between openings.
     */
    private JDialog dialogCouleurs;
    private JDialog dialogDistances;
    private JDialog dialogNomPoids;
    private JButton distAnnul;
    private JButton distVal;
    private JMenuItem distances;
    private JMenuItem enregistrer;
    private JMenuItem enregistrer1;
    private JMenuItem enregistrer2;
    private JMenuItem enregistrer3;
    private JMenuItem enregsous;
    private JMenuItem enregsous1;
    private JMenuItem enregsous2;
    private JMenuItem enregsous3;
    private JFrame fenaide;
    private JMenu fichier;
    private JToggleButton modifier;
    private JFileChooser imagesSelecteur;
    private JCheckBox jCheckBoxNom;
    private JCheckBox jCheckBoxPoids;
    private JLabel jLabel1;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JMenuItem jMenuItem1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel24;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JPopupMenu jPopupMenuArete;
    private JPopupMenu jPopupMenuGeneral;
    private JPopupMenu jPopupMenuPoint;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator10;
    private JSeparator jSeparator11;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JSeparator jSeparator8;
    private JSeparator jSeparator9;
    private JSpinner jSpinnerDistanceArete;
    private JSpinner jSpinnerDistanceSommet;
    private JSpinner jSpinnerGrandRayon;
    private JSpinner jSpinnerLargeurArete;
    /**
     * Carries the Double model set in the constructor, unlike the other spinners.
     */
    private JSpinner jSpinnerPoidDef;
    private JSpinner jSpinnerRayonNormal;
    private JTextArea jTextArea1;
    private JToggleButton jToggleButton0;
    private JToggleButton jToggleButton1;
    private JToggleButton jToggleButton10;
    private JToggleButton jToggleButton2;
    private JToggleButton jToggleButton3;
    private JToggleButton jToggleButton4;
    private JToggleButton jToggleButton5;
    private JToggleButton jToggleButton6;
    private JToggleButton jToggleButton7;
    private JToggleButton jToggleButton8;
    private JToggleButton jToggleButton9;
    private JToolBar jToolBar1;
    private JMenuItem masquer;
    private JMenuBar menuGeneral;
    private JButton nomAnnul;
    private JButton nomDefaut;
    private JButton nomVal;
    private JMenuItem nouveau;
    private JMenuItem nouveau1;
    private JMenuItem nouveau2;
    private JMenuItem nouveau3;
    private JMenuItem poids;
    private JMenu prefs;
    private JMenuItem propos;
    private JMenuItem quitter;
    private JMenuItem quitter1;
    private JMenuItem quitter2;
    private JMenuItem quitter3;
    private JMenuItem renomPoint;
    /**
     * Holds the working colour of the selected category; nothing reaches coulsCour until Appliquer
     * or Valider.
     */
    private JColorChooser selecteurCouleurs;
    private JFileChooser selecteurFic;
    private JMenuItem suppArete;
    private JMenuItem suppPoint;
    private JToggleButton supprimer;
    private JMenu visu;



    // End of variables declaration
}

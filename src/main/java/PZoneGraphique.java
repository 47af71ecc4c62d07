/*
 * Swing panel that paints a graph model and, on top of it, an edge that is still being drawn. Each
 * of the three settings bundles (sizes, colours, name and weight preferences) has a default copy
 * and a current copy, and painting reads only the current ones. The provisional edge is set from
 * outside through setareteProv, and each repaint draws it after the graph.
 */
import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.JPanel;

public class PZoneGraphique extends JPanel{
    
    public PGraphe        graphe;
    private PSegment      areteProv;
    
    public  Reglages      reglagesDef=new Reglages();
    public  Reglages      reglagesCour=new Reglages();
    
    public  SacCouleurs   coulsDef=new SacCouleurs();
    public  SacCouleurs   coulsCour=new SacCouleurs();
    
    public  PrefsNomPoids prefsNPDef=new PrefsNomPoids();
    public  PrefsNomPoids prefsNPCour=new PrefsNomPoids();
    
    
    public PZoneGraphique() {
        super();
        this.graphe=new PGraphe(); 
        initComponents();
    }
    
    
    private void initComponents() {
        this.setLayout(new BorderLayout());
    }
    
    
    @Override
    protected void paintComponent(Graphics g) {
        // The background must be set before super.paintComponent, because that call fills the
        // panel with the background colour.
        this.setBackground(coulsCour.coulFond);
        super.paintComponent(g);
        graphe.affichage(g,coulsCour,reglagesCour);
        if (areteProv!=null) {
            // the edge being drawn is shown as possible when its end lies near an existing point
            boolean possible=false;
            // The search radius is the current distPoint, which is 5 pixels by default.
            if (graphe.getPointProche(areteProv.getx2(),areteProv.gety2(),reglagesCour.distPoint)!=null) possible=true; 
            areteProv.affichage(g,possible);
        }
    }
    
    
    public PGraphe getgraphe() {
        return graphe;
    }

    
    public PSegment getareteProv() {
        return areteProv;
    }

    public void setareteProv(PSegment arp) {
        this.areteProv=arp;
    }

    
}

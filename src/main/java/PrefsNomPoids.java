/**
 * Two flags and a default weight of 1.0; the copy constructor takes each field from another
 * instance, so default and current sets stay separate.
 */
public class PrefsNomPoids {
    
    public boolean demandeNom;
    public boolean demandePoids;
    public double  defPoids;
    
    public PrefsNomPoids() {
        demandeNom=false;
        demandePoids=false;
        defPoids=1.0;
    }
    
    public PrefsNomPoids(PrefsNomPoids or) {
        this.demandeNom=or.demandeNom;
        this.demandePoids=or.demandePoids;
        this.defPoids=or.defPoids;
    }
    
}

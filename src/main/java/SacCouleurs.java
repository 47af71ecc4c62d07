/*
 * Colour set for the background, normal drawing, several point states and three edge states. The
 * no-argument constructor fills in fixed defaults. The copy constructor shares the same Color
 * objects, which is harmless because Color is immutable.
 */
import java.awt.Color;

public class SacCouleurs {

    public Color coulFond;
    public Color coulNorm;

    public Color coulPtDep;
    public Color coulPtArr;
    public Color coulPtAt;
    public Color coulPtEt;

    public Color coulPtAtS;
    public Color coulPtArrAtS;

    public Color coulArNorm;
    public Color coulArUti;
    public Color coulArPCC;


    public SacCouleurs() {
        coulFond=Color.WHITE;
        coulNorm=Color.BLACK;
        coulPtDep=Color.BLUE;
        coulPtArr=Color.RED;
        coulPtAt=Color.GREEN;
        coulPtEt=Color.BLUE;
        coulPtAtS=Color.YELLOW;
        coulPtArrAtS=Color.MAGENTA;
        coulArNorm=Color.BLACK;
        // These edge colours use 200 instead of 255 in their single channel, so they are darker
        // than Color.GREEN and Color.RED.
        coulArUti=new Color(0,200,0);
        coulArPCC=new Color(200,0,0);
    }

    public SacCouleurs(SacCouleurs autre) {
        coulFond=autre.coulFond;
        coulNorm=autre.coulNorm;
        coulPtDep=autre.coulPtDep;
        coulPtArr=autre.coulPtArr;
        coulPtAt=autre.coulPtAt;
        coulPtEt=autre.coulPtEt;
        coulPtAtS=autre.coulPtAtS;
        coulPtArrAtS=autre.coulPtArrAtS;
        coulArNorm=autre.coulArNorm;
        coulArUti=autre.coulArUti;
        coulArPCC=autre.coulArPCC;
    }

}

/*
 * Maps a row of restInfSustav: identification, descriptions, access and contact data, and three
 * status flags, all as plain fields. The one join links the owner code to an organisational unit.
 * Most other wrappers in this package refer to this row through sifRIS, which is its key.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Informacijski sustav za REST API; sifRIS is assigned by the database, orgJed is the owner.
 */
public class RestInfSustavWrapper extends RowWrapper {

    public IntegerField sifRIS = new IntegerField(this, "sifRIS");
    public CharField kraticaRIS = new CharField(this, "kraticaRIS");
    public CharField nazivRIS = new CharField(this, "nazivRIS");
    public CharField tipRIS = new CharField(this, "tipRIS");
    /**
     * Holds the owner's unit code and is what the orgJed join uses; no column here is named
     * sifOrgJed.
     */
    public IntegerField sifVlasnikRIS = new IntegerField(this, "sifVlasnikRIS");
    public CharField kratkiOpisRIS = new CharField(this, "kratkiOpisRIS");
    public CharField dugiOpisRIS = new CharField(this, "dugiOpisRIS");
    public CharField infoURLRIS = new CharField(this, "infoURLRIS");
    public CharField loginRIS = new CharField(this, "loginRIS");
    public CharField rasponIP = new CharField(this, "rasponIP");
    public CharField emailKontakt = new CharField(this, "emailKontakt");
    public CharField telKontakt = new CharField(this, "telKontakt");
    /**
     * These three flags are separate columns with no joins, each read and written as text on its
     * own.
     */
    public CharField omogucenOdVlasnika = new CharField(this, "omogucenOdVlasnika");
    public CharField objavljen = new CharField(this, "objavljen");
    public CharField omogucenOdCP = new CharField(this, "omogucenOdCP");

    /**
     * The join name is orgJed although the source column is sifVlasnikRIS.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVlasnikRIS);

    public RestInfSustavWrapper() {
        this(null);
    }

    public RestInfSustavWrapper(RowWrapperExpandConstraint rwec) {
        super("restInfSustav", rwec);
        // The single-column key is the target of every sifRIS join in the other wrappers.
        setPrimKey(sifRIS);
    }
}

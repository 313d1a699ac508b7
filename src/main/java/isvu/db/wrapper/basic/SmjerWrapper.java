/*
 * Maps one row of the smjer table, a study element of an institution, and declares joins from its
 * code columns to seven related wrappers: owner unit, type, level, parent element, professional
 * title, language and teaching unit kind. Each join passes this row's own fields, in the order of
 * the target's key, so the related row can be read with this one. The key is the institution plus
 * the element code, and the parent element is another smjer row of the same institution.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Element strukture studija (smjer) of an institution; nadSmjer is its parent element.
 */
public class SmjerWrapper extends RowWrapper {

    /**
     * First half of the key and shared by two joins, orgJed and nadSmjer, so changing it moves
     * both the owner and the parent lookup.
     */
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public IntegerField sifSmjer = new IntegerField(this, "sifSmjer");
    public CharField nazSmjer = new CharField(this, "nazSmjer");
    public CharField kratSmjer = new CharField(this, "kratSmjer");
    public IntegerField sifTipSmjer = new IntegerField(this, "sifTipSmjer");
    public SmallintField sifRazStudij = new SmallintField(this, "sifRazStudij");
    public CharField nacinIzvedbe = new CharField(this, "nacinIzvedbe");
    public CharField oznElUstNast = new CharField(this, "oznElUstNast");
    public SmallintField trajeElUstNast = new SmallintField(this, "trajeElUstNast");
    /**
     * Only the element code of the parent; the institution part of the parent's key comes from
     * sifVU, never from a separate column.
     */
    public IntegerField sifNadSmjer = new IntegerField(this, "sifNadSmjer");
    public SmallintField brElUpisPod = new SmallintField(this, "brElUpisPod");
    public IntegerField sifStrucniNaziv = new IntegerField(this, "sifStrucniNaziv");
    public CharField upisParalelnogESS = new CharField(this, "upisParalelnogESS");
    public CharField izvodjenjeDoktorskogStudija = new CharField(this, "izvodjenjeDoktorskogStudija");
    public CharField ispisujeSe = new CharField(this, "ispisujeSe");
    public CharField ispisujeSeZav = new CharField(this, "ispisujeSeZav");
    public CharField nastavnikIndex = new CharField(this, "nastavnikIndex");
    public CharField modelStudij = new CharField(this, "modelStudij");
    public IntegerField sifStudProg = new IntegerField(this, "sifStudProg");
    public CharField oznJezikIzvodjenjaStudija = new CharField(this, "oznJezikIzvodjenjaStudija");
    public CharField komentar = new CharField(this, "komentar");

    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);
    public TipSmjerWrapper tipSmjer = join("tipSmjer", TipSmjerWrapper::new, sifTipSmjer);
    public RazStudijWrapper razStudij = join("razStudij", RazStudijWrapper::new, sifRazStudij);
    /**
     * Joins the table to itself: the pair (sifVU, sifNadSmjer) is matched against SmjerWrapper's
     * key (sifVU, sifSmjer), so a parent always belongs to the same institution.
     */
    public SmjerWrapper nadSmjer = join("nadSmjer", SmjerWrapper::new, sifVU, sifNadSmjer);
    public StrucniNazivWrapper strucniNaziv = join("strucniNaziv", StrucniNazivWrapper::new, sifStrucniNaziv);
    /**
     * The join goes through oznJezikIzvodjenjaStudija, not a column named after the language
     * table.
     */
    public JezikWrapper jezik = join("jezik", JezikWrapper::new, oznJezikIzvodjenjaStudija);
    public ElUstNastWrapper elUstNast = join("elUstNast", ElUstNastWrapper::new, oznElUstNast);

    public SmjerWrapper() {
        this(null);
    }

    public SmjerWrapper(RowWrapperExpandConstraint rwec) {
        super("smjer", rwec);
        // With a two-part key, the same sifSmjer may repeat across institutions; for example, code
        // 10 can exist under two different sifVU values.
        setPrimKey(sifVU, sifSmjer);
    }
}

/*
 * Maps one row of the studentStudijVUPDS source, keyed on JMBAG, sifVU and paralelniStudij. It
 * joins three related rows: the student's studVU row by JMBAG and sifVU, the tipIndeks row by
 * oznTipIndeks, and the studPosStat row by the full key. The joined wrappers are built by passing
 * their constructors as method references. Unlike the other wrappers here, it offers only the
 * constructor that takes a RowWrapperExpandConstraint.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Studij studenta na poslijediplomskom studiju (pogled studentStudijVUPDS nad tablicom studStudijVUPDS).
 */
public class StudentStudijVUPDSWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField JMBAG = new CharField(this, "JMBAG");
    public CharField paralelniStudij = new CharField(this, "paralelniStudij");
    public CharField mbrStudStudijVU = new CharField(this, "mbrStudStudijVU");
    public CharField studentGost = new CharField(this, "studentGost");
    public CharField oznTipIndeks = new CharField(this, "oznTipIndeks");
    public DateField datPravaDo = new DateField(this, "datPravaDo");
    public CharField razlogPrestanakPrava = new CharField(this, "razlogPrestanakPrava");
    public CharField serijskiBrojIndeksa = new CharField(this, "serijskiBrojIndeksa");
    public CharField koristiPosStat = new CharField(this, "koristiPosStat");
    /**
     * Read here as a plain column; the joined studPosStat row carries its own sifPosStat and,
     * through it, reaches the posStat row.
     */
    public SmallintField sifPosStat = new SmallintField(this, "sifPosStat");
    public CharField ispravaTemeljZaUpis = new CharField(this, "ispravaTemeljZaUpis");
    public SmallintField akGodUpisStudNaVrStudij = new SmallintField(this, "akGodUpisStudNaVrStudij");
    public DecimalField prosjekOcjenaZaStudij = new DecimalField(this, "prosjekOcjenaZaStudij");
    public DecimalField tezinskiProsjekOcjenaZaStudij = new DecimalField(this, "tezinskiProsjekOcjenaZaStudij");
    /**
     * The balance is held twice, in separate KN and EUR decimal columns; StudentStudijVUPDSTest
     * stores both and checks which one the form shows under the Saldo label.
     */
    public DecimalField saldoUkStudStudijKN = new DecimalField(this, "saldoUkStudStudijKN");
    public DecimalField saldoUkStudStudijEUR = new DecimalField(this, "saldoUkStudStudijEUR");
    public CharField izvanStudija = new CharField(this, "izvanStudija");
    public CharField nazSmjer = new CharField(this, "nazSmjer");
    public SmallintField zadnjaAkGodina = new SmallintField(this, "zadnjaAkGodina");
    public SmallintField zadnjaNastGodina = new SmallintField(this, "zadnjaNastGodina");
    public CharField razinaVrstaStudijaZadnji = new CharField(this, "razinaVrstaStudijaZadnji");
    public CharField nacinIzvedbeZadnji = new CharField(this, "nacinIzvedbeZadnji");
    public CharField nazSmjerPrvi = new CharField(this, "nazSmjerPrvi");
    public SmallintField prvaAkGodina = new SmallintField(this, "prvaAkGodina");
    public SmallintField prvaNastGodina = new SmallintField(this, "prvaNastGodina");
    public SmallintField rbrElUstNastPoc = new SmallintField(this, "rbrElUstNastPoc");
    public CharField rjesenjeIzdanoTemeljem = new CharField(this, "rjesenjeIzdanoTemeljem");

    /**
     * These joins pass fields declared above them; field initializers run in textual order, so
     * moving a join above its key fields would hand it null.
     */
    public StudVUWrapper studVU = join("studVU", StudVUWrapper::new, JMBAG, sifVU);
    public TipIndeksWrapper tipIndeks = join("tipIndeks", TipIndeksWrapper::new, oznTipIndeks);
    public StudPosStatWrapper studPosStat = join("studPosStat", StudPosStatWrapper::new, JMBAG, sifVU, paralelniStudij);

    public StudentStudijVUPDSWrapper(RowWrapperExpandConstraint rwec) {
        super("studentStudijVUPDS", rwec);
        // Set in the constructor body because the key fields are only initialized after super(...)
        // returns.
        setPrimKey(JMBAG, sifVU, paralelniStudij);
    }
}

/*
 * Maps a row of a temporary table that holds diploma export data. Each row carries the student's
 * identity, birth details, the issuing institution, programme and field, title and credits, and
 * the document's number, place, date, signer and language.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Red privremene tablice isevoDiplomeTmp (sesijska tablica forme) koju puni pripremiCSVZaISEVO.
 */
public class IsevoDiplomeTmpWrapper extends RowWrapper {

    /**
     * sifVU and godinaZavrsetkaStudija select the same institution and year that the parameter
     * view is keyed on.
     */
    public SmallintField sifVU = new SmallintField(this, "sifVU");
    public SmallintField godinaZavrsetkaStudija = new SmallintField(this, "godinaZavrsetkaStudija");
    public CharField prezime = new CharField(this, "prezime");
    public CharField ime = new CharField(this, "ime");
    /**
     * OIB, JMBAG and JMBG are all kept as text, so any leading zeros are kept as written.
     */
    public CharField OIB = new CharField(this, "OIB");
    public CharField JMBAG = new CharField(this, "JMBAG");
    public CharField JMBG = new CharField(this, "JMBG");
    public CharField spol = new CharField(this, "spol");
    public DateField datumRodjenja = new DateField(this, "datumRodjenja");
    public CharField mjestoRodjenja = new CharField(this, "mjestoRodjenja");
    public CharField drzavaRodjenja = new CharField(this, "drzavaRodjenja");
    public CharField vrstaIsprave = new CharField(this, "vrstaIsprave");
    public CharField izdavateljVU = new CharField(this, "izdavateljVU");
    public CharField izdavateljSjediste = new CharField(this, "izdavateljSjediste");
    public CharField studijskiProgramTxt1 = new CharField(this, "studijskiProgramTxt1");
    public CharField studijskiProgramTxt2 = new CharField(this, "studijskiProgramTxt2");
    public CharField vrstaSP = new CharField(this, "vrstaSP");
    public CharField podrucje = new CharField(this, "podrucje");
    public CharField polje = new CharField(this, "polje");
    public CharField strucniNaziv = new CharField(this, "strucniNaziv");
    /**
     * ects is a text field, not a number, so it is exported exactly as it was written.
     */
    public CharField ects = new CharField(this, "ects");
    /**
     * Only the three dates here are DateField; the places, countries and names of the birth and of
     * the issue are plain text.
     */
    public DateField datumZavrsetkaStudija = new DateField(this, "datumZavrsetkaStudija");
    public CharField jedinstveniBrojIsprave = new CharField(this, "jedinstveniBrojIsprave");
    public CharField mjestoIzdavanjaIsprave = new CharField(this, "mjestoIzdavanjaIsprave");
    public DateField datumIzdavanjaIsprave = new DateField(this, "datumIzdavanjaIsprave");
    public CharField puniNazivPotpisnik = new CharField(this, "puniNazivPotpisnik");
    public CharField duznostPotpisnik = new CharField(this, "duznostPotpisnik");
    public CharField jezik = new CharField(this, "jezik");

    public IsevoDiplomeTmpWrapper() {
        this(null);
    }

    public IsevoDiplomeTmpWrapper(RowWrapperExpandConstraint rwec) {
        super("isevoDiplomeTmp", rwec);
        // One row per student for each institution and year: two rows with the same JMBAG, sifVU
        // and godinaZavrsetkaStudija would have the same key. The same JMBAG in two different
        // years gives two separate rows.
        setPrimKey(sifVU, godinaZavrsetkaStudija, JMBAG);
    }
}

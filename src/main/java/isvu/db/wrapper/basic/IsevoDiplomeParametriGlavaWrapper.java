/*
 * Maps a view with one row for each pair of institution code and completion year, and reaches the
 * institution's orgJed row through sifVU.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Parametri izvoza diploma za ISEVO: ustanova i godina završetka studija s izdanim diplomama (pogled).
 */
public class IsevoDiplomeParametriGlavaWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public SmallintField godinaZavrsetkaStudija = new SmallintField(this, "godinaZavrsetkaStudija");

    /**
     * sifVU plays two roles: it is part of the key and it is the field used to join orgJed.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);

    public IsevoDiplomeParametriGlavaWrapper() {
        this(null);
    }

    public IsevoDiplomeParametriGlavaWrapper(RowWrapperExpandConstraint rwec) {
        super("isevoDiplomeParametriGlava", rwec);
        // For example, institution 12 with years 2020 and 2021 gives two rows that share sifVU but
        // differ in godinaZavrsetkaStudija.
        setPrimKey(sifVU, godinaZavrsetkaStudija);
    }
}

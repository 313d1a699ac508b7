/*
 * Maps a row of zvanje with a code, short title, full name and the code of its kind, which is
 * joined to VrZvanjeWrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Zvanje (title of an employment), with its kind vrZvanje.
 */
public class ZvanjeWrapper extends RowWrapper {

    public SmallintField sifZvanje = new SmallintField(this, "sifZvanje");
    public CharField kratTitula = new CharField(this, "kratTitula");
    public CharField nazZvanje = new CharField(this, "nazZvanje");
    public SmallintField sifVrZvanje = new SmallintField(this, "sifVrZvanje");

    /**
     * Through this join a title's kind, and so its oznNastavnik marker, can be read together with
     * the title row.
     */
    public VrZvanjeWrapper vrZvanje = join("vrZvanje", VrZvanjeWrapper::new, sifVrZvanje);

    public ZvanjeWrapper() {
        this(null);
    }

    public ZvanjeWrapper(RowWrapperExpandConstraint rwec) {
        super("zvanje", rwec);
        setPrimKey(sifZvanje);
    }
}

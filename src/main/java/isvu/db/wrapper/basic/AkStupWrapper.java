package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Akademski stupanj (academic degree); a code table, also reached as akStup of a person.
 */
public class AkStupWrapper extends RowWrapper {

    public SmallintField sifAkStup = new SmallintField(this, "sifAkStup");
    public CharField kratAkStup = new CharField(this, "kratAkStup");
    public CharField nazAkStup = new CharField(this, "nazAkStup");

    public AkStupWrapper() {
        this(null);
    }

    /**
     * This maps the table akStup with sifAkStup as its only key, so a join here passes one
     * smallint field.
     */
    public AkStupWrapper(RowWrapperExpandConstraint rwec) {
        super("akStup", rwec);
        setPrimKey(sifAkStup);
    }
}

/*
 * Maps a row of studomat, a kiosk identified by a text ID, with a description, last access text
 * and the address of the print server it uses, which is joined to a PrintServerWrapper row.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Studomat (self-service kiosk) and the print server it prints through, if any.
 */
public class StudomatWrapper extends RowWrapper {

    public CharField IDstudomat = new CharField(this, "IDstudomat");
    public CharField opis = new CharField(this, "opis");
    public CharField lastTimeAccessed = new CharField(this, "lastTimeAccessed");
    public CharField IPAdresaPrintServer = new CharField(this, "IPAdresaPrintServer");

    /**
     * The join key is the text field IPAdresaPrintServer, so the print server is looked up by its
     * address string.
     */
    public PrintServerWrapper printServer = join("printServer", PrintServerWrapper::new, IPAdresaPrintServer);

    public StudomatWrapper() {
        this(null);
    }

    public StudomatWrapper(RowWrapperExpandConstraint rwec) {
        super("studomat", rwec);
        // Identifier is text, not numeric, unlike most keys in this package.
        setPrimKey(IDstudomat);
    }
}

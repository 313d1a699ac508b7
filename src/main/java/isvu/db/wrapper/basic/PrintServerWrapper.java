/*
 * Maps a print server keyed by its IP address, with its identifier, port and owning institution.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Print server, keyed by its IP address; reached as printServer from printer and studomat.
 */
public class PrintServerWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField IDprintserver = new CharField(this, "IDprintserver");
    public CharField IPAdresaPrintServer = new CharField(this, "IPAdresaPrintServer");
    public IntegerField port = new IntegerField(this, "port");

    /**
     * sifVU is not part of the key; it only leads to the owning institution's orgJed row.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);
    /**
     * The key field IPAdresaPrintServer also joins the computer the server runs on, so the
     * server's key doubles as its link to that computer.
     */
    public CPRacunaloWrapper cPRacunalo = join("cPRacunalo", CPRacunaloWrapper::new, IPAdresaPrintServer);

    public PrintServerWrapper() {
        this(null);
    }

    public PrintServerWrapper(RowWrapperExpandConstraint rwec) {
        super("printServer", rwec);
        // PrinterWrapper joins here on the address alone, which matches this key.
        setPrimKey(IPAdresaPrintServer);
    }
}

package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * CP računalo, keyed by its IP address like the print server on it; reached as cPRacunalo.
 */
public class CPRacunaloWrapper extends RowWrapper {

    public CharField IPAdresaCPRacunalo = new CharField(this, "IPAdresaCPRacunalo");
    public CharField vncPwd = new CharField(this, "vncPwd");
    public CharField OS = new CharField(this, "OS");

    /**
     * _client is joined on the same IP address that keys this row, so a computer has at most one
     * client record.
     */
    public ClientWrapper _client = join("_client", ClientWrapper::new, IPAdresaCPRacunalo);

    public CPRacunaloWrapper() {
        this(null);
    }

    public CPRacunaloWrapper(RowWrapperExpandConstraint rwec) {
        super("cPRacunalo", rwec);
        setPrimKey(IPAdresaCPRacunalo);
    }
}

/*
 * Maps the client record of a computer, keyed by its IP address, with a description and a tunnel
 * flag.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Client record of a CP computer (description, tunnel flag); reached as _client.
 */
public class ClientWrapper extends RowWrapper {

    public CharField IPAdresaClient = new CharField(this, "IPAdresaClient");
    public CharField description = new CharField(this, "description");
    public CharField useTunnel = new CharField(this, "useTunnel");

    public ClientWrapper() {
        this(null);
    }

    public ClientWrapper(RowWrapperExpandConstraint rwec) {
        // The key is the address on its own, which is the same value CPRacunaloWrapper joins on,
        // so a computer and its client match one to one.
        super("_client", rwec);
        setPrimKey(IPAdresaClient);
    }
}

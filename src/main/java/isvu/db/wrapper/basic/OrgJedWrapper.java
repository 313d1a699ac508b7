/*
 * Maps an organisational unit, keyed by sifOrgJed, with its full name, short name and URL. Several
 * wrappers join to it under other names.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Organizacijska jedinica; reached as orgJed, ustanova and the current institution.
 */
public class OrgJedWrapper extends RowWrapper {

    public IntegerField sifOrgJed = new IntegerField(this, "sifOrgJed");
    public CharField nazOrgJed = new CharField(this, "nazOrgJed");
    public CharField kratOrgJed = new CharField(this, "kratOrgJed");
    public CharField urlOrgJed = new CharField(this, "urlOrgJed");

    public OrgJedWrapper() {
        this(null);
    }

    /**
     * The table name is fixed as orgJed even when the row is reached as ustanova or through the
     * shared current institution.
     */
    public OrgJedWrapper(RowWrapperExpandConstraint rwec) {
        super("orgJed", rwec);
        setPrimKey(sifOrgJed);
    }
}

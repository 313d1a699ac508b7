/*
 * Grid of organisational units with a code column and a name column, over the same wrapper type as
 * OrgJedForm and using the same field ids.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Lista: Organizacijska jedinica.
 */
public class OrgJedListaForm extends GridForm {

	protected OrgJedWrapper orgJed;

	public OrgJedListaForm(FormFrame frame) {
		super(frame);
		// setDefaultWrapper must run first, since the field bindings read orgJed.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(orgJed = new OrgJedWrapper());
		orgJed.setDefaultOrderBy();
		// The only fetched object is the unit row, which holds both shown columns.
		setFetchFields(new Object[] { orgJed });
	}

	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra", "", 6, this);
		addFormField(sifOrgJedFF, orgJed.sifOrgJed);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv", "", 50, this);
		addFormField(nazOrgJedFF, orgJed.nazOrgJed);
	}
}

/*
 * Single-record form for an organisational unit, with the code on the first row and the name on
 * the next, both bound to the unit's own columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Organizacijska jedinica.
 */
public class OrgJedForm extends FreeForm {

	protected OrgJedWrapper orgJed;

	public OrgJedForm(FormFrame frame) {
		super(frame);
		// Order matters here: the field bindings read orgJed, which only setDefaultWrapper
		// creates.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(orgJed = new OrgJedWrapper());
		orgJed.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra organizacijske jedinice", "", 6, this);
		addFormField(sifOrgJedFF, orgJed.sifOrgJed);
		// Puts the name on its own row below the code.
		simpleLayoutAddNewline();

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv", "", 50, this);
		addFormField(nazOrgJedFF, orgJed.nazOrgJed);
	}
}

/*
 * Single-record form over the system-function wrapper, showing the function's code and its name on
 * separate rows.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

/**
 * Funkcija sustava.
 */
public class CPFunkcijaUISVUForm extends FreeForm {

	protected CPFunkcijaUISVUWrapper cPFunkcijaUISVU;

	public CPFunkcijaUISVUForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist before setDefaultFormFields binds fields to its columns, or that
		// method would dereference a null field. addToForm comes last, once every field is
		// registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the call keeps the typed field and the base form's wrapper on one
		// instance.
		setWrapper(cPFunkcijaUISVU = new CPFunkcijaUISVUWrapper());
		cPFunkcijaUISVU.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "Šifra funkcije", "", 4, this);
		addFormField(sifFunkcijaUISVUFF, cPFunkcijaUISVU.sifFunkcijaUISVU);
		simpleLayoutAddNewline();

		FormField nazFunkcijaUISVUFF = new TextFormField("F.nazFunkcijaUISVU", "Naziv funkcije", "", 50, this);
		addFormField(nazFunkcijaUISVUFF, cPFunkcijaUISVU.nazFunkcijaUISVU);
	}
}

/*
 * Grid over the same system-function wrapper as CPFunkcijaUISVUForm, with a code column and a name
 * column that use the same field ids.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

/**
 * Lista: Funkcija sustava.
 */
public class CPFunkcijaUISVUListaForm extends GridForm {

	protected CPFunkcijaUISVUWrapper cPFunkcijaUISVU;

	public CPFunkcijaUISVUListaForm(FormFrame frame) {
		super(frame);
		// The wrapper comes first because setDefaultFormFields reads cPFunkcijaUISVU, which stays
		// null until setDefaultWrapper assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(cPFunkcijaUISVU = new CPFunkcijaUISVUWrapper());
		cPFunkcijaUISVU.setDefaultOrderBy();
		// The fetch list holds only the row itself, since both columns are the row's own.
		setFetchFields(new Object[] { cPFunkcijaUISVU });
	}

	public void setDefaultFormFields() {
		FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "Šifra", "", 6, this);
		addFormField(sifFunkcijaUISVUFF, cPFunkcijaUISVU.sifFunkcijaUISVU);

		FormField nazFunkcijaUISVUFF = new TextFormField("F.nazFunkcijaUISVU", "Naziv funkcije", "", 50, this);
		addFormField(nazFunkcijaUISVUFF, cPFunkcijaUISVU.nazFunkcijaUISVU);
	}
}

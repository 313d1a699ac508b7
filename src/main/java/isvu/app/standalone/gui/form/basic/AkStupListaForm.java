/*
 * Lists academic degrees in a grid, bound to the same three AkStupWrapper columns as the
 * single-record degree form. Setup follows the same constructor order; the extra setFetchFields
 * call names the akStup wrapper as the object the grid fetches.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AkStupWrapper;

/**
*Forma primjene.
*
*/
public class AkStupListaForm extends GridForm {

	protected AkStupWrapper  akStup;

	/**
	 * Konstruktor klase.
	 *
	 */
	public AkStupListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(akStup = new AkStupWrapper());
		akStup.setDefaultOrderBy();
		setFetchFields(new Object[]{akStup});
	}

	/**
	 * There are no newline calls here, unlike the single-record form, and the code field gets the
	 * short label "Šifra" with size 6 instead of 2.
	 */
	public void setDefaultFormFields() {
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra", "", 6, this);
		addFormField(sifAkStupFF, akStup.sifAkStup);
		
		FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Kratica akademskog stupnja", "", 8, this);
		addFormField(kratAkStupFF, akStup.kratAkStup);
		
		FormField nazAkStupFF = new TextFormField("F.nazAkStup", "Naziv akademskog stupnja", "", 25, this);
		addFormField(nazAkStupFF, akStup.nazAkStup);
		
	}

}

/*
 * Shows one academic degree record at a time: its code, abbreviation and name, each bound to a
 * column of an AkStupWrapper. The constructor runs setDefaultWrapper, setDefaultFormFields and
 * addToForm in that order, because the fields bind to columns of the akStup wrapper, which must
 * exist first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AkStupWrapper;

/**
*Forma primjene.
*
*/
public class AkStupForm extends FreeForm {

	/**
	 * Set once by setDefaultWrapper; each field binding in setDefaultFormFields reads a column
	 * from it.
	 */
	protected AkStupWrapper  akStup;

	/**
	 * Konstruktor klase.
	 *
	 */
	public AkStupForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(akStup = new AkStupWrapper());
		akStup.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra akademskog stupnja", "", 2, this);
		addFormField(sifAkStupFF, akStup.sifAkStup);
		
		FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Kratica akademskog stupnja", "", 8, this);
		addFormField(kratAkStupFF, akStup.kratAkStup);
		
		// The newline starts a second row, so the name sits below the code and abbreviation.
		simpleLayoutAddNewline();
		
		FormField nazAkStupFF = new TextFormField("F.nazAkStup", "Naziv akademskog stupnja", "", 27, this);
		addFormField(nazAkStupFF, akStup.nazAkStup);
		
	}

}

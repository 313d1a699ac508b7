/*
 * Grid of grammatical cases per language: each row shows the language code and name, then the case
 * code and name.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PadezJezikWrapper;

/**
 * Lista padeža na jezicima.
 */
public class PadezJezikListaForm extends GridForm {

	protected PadezJezikWrapper padezJezik;

	public PadezJezikListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(padezJezik = new PadezJezikWrapper());
		padezJezik.setDefaultOrderBy();
		// The language relation is fetched with the row because the language-name column reads
		// nazJezik through jezik. The other three columns are the row's own.
		setFetchFields(new Object[] {padezJezik, padezJezik.jezik});
	}

	public void setDefaultFormFields() {
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
		addFormField(oznJezikFF, padezJezik.oznJezik);

		FormField nazJezikFF = new TextFormField("F.nazJezik", "Naziv jezika", "", 20, this);
		// Bound through the relation rather than the row, so the column shows the joined
		// language's name beside its code.
		addFormField(nazJezikFF, padezJezik.jezik.nazJezik);

		FormField oznPadezFF = new TextFormField("F.oznPadez", "Padež", "", 5, this);
		addFormField(oznPadezFF, padezJezik.oznPadez);

		FormField nazPadezFF = new TextFormField("F.nazPadez", "Naziv padeža", "", 20, this);
		addFormField(nazPadezFF, padezJezik.nazPadez);
	}
}

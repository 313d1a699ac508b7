/*
 * A single-record, read-only view of keyword statistics: a keyword and how many times it occurs.
 * The constructor must create the wrapper first, then the fields that bind to its columns, then
 * add everything to the form. Insert, update and delete are refused.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.KljRijecRestInfSustavStatWrapper;

public class KljRijecRestInfSustavStatForm extends FreeForm {

	/**
	 * Wrapper koji će pojednostavniti rad s kolonama u wrapperu.
	 */
	protected KljRijecRestInfSustavStatWrapper kljRijecRestInfSustavStat;

	public KljRijecRestInfSustavStatForm(FormFrame frame) {
		super(frame);
		
		// The wrapper has to exist before setDefaultFormFields, because each field is bound to one
		// of its columns.
		setDefaultWrapper();
		setDefaultFormFields();	
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(kljRijecRestInfSustavStat = new KljRijecRestInfSustavStatWrapper());
		kljRijecRestInfSustavStat.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField nazKljRijecRISFF = new TextFormField("F.nazKljRijecRIS", "Ključna riječ", "", 40, this);
		addFormField(nazKljRijecRISFF, kljRijecRestInfSustavStat.nazKljRijecRIS);
		simpleLayoutAddNewline();
		
		FormField brojPojavljivanjaFF = new TextFormField("F.brojPojavljivanja", "Broj pojavljivanja", "", 4, this);
		addFormField(brojPojavljivanjaFF, kljRijecRestInfSustavStat.brojPojavljivanja);
	}

	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact label text, so a renamed label would no longer be
		// blocked. Every other action is left to the superclass.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}
}

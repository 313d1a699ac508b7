/*
 * Detail grid listing the functions allowed for one pair of system and institution. Each row binds
 * the system and institution codes, which are not displayed, then the function code and its
 * display-only name from the cPFunkcijaUISVU relation.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavFunkcijaWrapper;

/**
 * Lista funkcija dozvoljenih ustanovi za informacijski sustav (detail of the head form).
 */
public class DozvolaVUZaRestInfSustavFunkcijaListaForm extends GridForm {

	protected DozvolaVUZaRestInfSustavFunkcijaWrapper dozvolaVUZaRestInfSustavFunkcija;

	public DozvolaVUZaRestInfSustavFunkcijaListaForm(FormFrame frame, String title) {
		// Unlike the head forms, this one takes a title and hands it to GridForm. It then runs the
		// usual order: wrapper, fields, addToForm.
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The head relation is the connection to the master form, cPFunkcijaUISVU gives the name.
		rwec.setAttachPattern("/dozvolaVUZaRestInfSustavFunkcija/dozvolaVUZaRestInfSustavFunkcijaGlava"
				+ "|/dozvolaVUZaRestInfSustavFunkcija/cPFunkcijaUISVU");
		setWrapper(dozvolaVUZaRestInfSustavFunkcija = new DozvolaVUZaRestInfSustavFunkcijaWrapper(rwec));
		dozvolaVUZaRestInfSustavFunkcija.setDefaultOrderBy();
		// cPFunkcijaUISVU is fetched with the row because the name column reads through it.
		setFetchFields(new Object[] { dozvolaVUZaRestInfSustavFunkcija, dozvolaVUZaRestInfSustavFunkcija.cPFunkcijaUISVU });
	}

	public void setDefaultFormFields() {
		// System and institution come from the head form, so they are not shown.
		FormField sifRISFF = new TextFormField("F.sifRIS", "Informacijski sustav", "", 4, this);
		addFormField(sifRISFF, dozvolaVUZaRestInfSustavFunkcija.sifRIS, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 4, this);
		// The institution code is bound in the same way as the system code above it.
		addFormField(sifVUFF, dozvolaVUZaRestInfSustavFunkcija.sifVU, false, true);

		FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "Funkcija", "", 4, this);
		addFormField(sifFunkcijaUISVUFF, dozvolaVUZaRestInfSustavFunkcija.sifFunkcijaUISVU);

		FormField nazFunkcijaUISVUFF = new TextFormField("F.nazFunkcijaUISVU", "Naziv funkcije", "", 40, this);
		addFormField(nazFunkcijaUISVUFF, dozvolaVUZaRestInfSustavFunkcija.cPFunkcijaUISVU.nazFunkcijaUISVU);
		// Both input and update are off, so the name only shows the function chosen by its code.
		nazFunkcijaUISVUFF.setInputEnabled(false);
		nazFunkcijaUISVUFF.setUpdateEnabled(false);
	}
}

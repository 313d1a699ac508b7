/*
 * Detail grid of the institutions allowed to use one system. The system code is bound but not
 * shown, and each row shows an institution code with its display-only name from the orgJed
 * relation.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavWrapper;

/**
 * Lista ustanova kojima je dozvoljen višeinstitucijski informacijski sustav (detail of RestInfSustavForm).
 */
public class DozvolaVUZaRestInfSustavListaForm extends GridForm {

	protected DozvolaVUZaRestInfSustavWrapper dozvolaVUZaRestInfSustav;

	public DozvolaVUZaRestInfSustavListaForm(FormFrame frame, String title) {
		// Takes a title for GridForm, then builds the wrapper, fields and form in that order,
		// since the fields read the wrapper.
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// restInfSustav is the connection to the master form, orgJed gives the institution name.
		rwec.setAttachPattern("/dozvolaVUZaRestInfSustav/restInfSustav|/dozvolaVUZaRestInfSustav/orgJed");
		setWrapper(dozvolaVUZaRestInfSustav = new DozvolaVUZaRestInfSustavWrapper(rwec));
		dozvolaVUZaRestInfSustav.setDefaultOrderBy();
		// orgJed is fetched with the row so the name column, which reads nazOrgJed through it, has
		// data.
		setFetchFields(new Object[] { dozvolaVUZaRestInfSustav, dozvolaVUZaRestInfSustav.orgJed });
	}

	public void setDefaultFormFields() {
		// Filled from the master system, so it is not shown.
		FormField sifRISFF = new TextFormField("F.sifRIS", "Šifra sustava", "", 4, this);
		addFormField(sifRISFF, dozvolaVUZaRestInfSustav.sifRIS, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 4, this);
		addFormField(sifVUFF, dozvolaVUZaRestInfSustav.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv ustanove", "", 40, this);
		addFormField(nazVUFF, dozvolaVUZaRestInfSustav.orgJed.nazOrgJed);
		// Input and update are both off, so the name follows the institution code and is never
		// typed.
		nazVUFF.setInputEnabled(false);
		nazVUFF.setUpdateEnabled(false);
	}
}

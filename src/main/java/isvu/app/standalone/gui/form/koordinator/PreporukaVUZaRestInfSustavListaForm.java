/*
 * Grid of the institutions that recommend a given information system, built the same way as the
 * offer list. Construction order is fixed: the wrapper is created and stored first, the fields
 * then read its columns, and addToForm finishes. The fetch list carries the attached
 * organisational unit along with the main wrapper, and that unit supplies the read-only
 * institution name.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.PreporukaVUZaRestInfSustavWrapper;

/**
 * Lista ustanova koje preporučuju višeinstitucijski informacijski sustav (detail of RestInfSustavForm).
 */
public class PreporukaVUZaRestInfSustavListaForm extends GridForm {

	protected PreporukaVUZaRestInfSustavWrapper preporukaVUZaRestInfSustav;

	public PreporukaVUZaRestInfSustavListaForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// restInfSustav is the connection to the master form, orgJed gives the institution name.
		rwec.setAttachPattern("/preporukaVUZaRestInfSustav/restInfSustav|/preporukaVUZaRestInfSustav/orgJed");
		// Assigning the field inside the call keeps one instance shared by setWrapper, the
		// ordering and the fetch list.
		setWrapper(preporukaVUZaRestInfSustav = new PreporukaVUZaRestInfSustavWrapper(rwec));
		preporukaVUZaRestInfSustav.setDefaultOrderBy();
		setFetchFields(new Object[] { preporukaVUZaRestInfSustav, preporukaVUZaRestInfSustav.orgJed });
	}

	public void setDefaultFormFields() {
		// Filled from the master system, so it is not shown.
		FormField sifRISFF = new TextFormField("F.sifRIS", "Šifra sustava", "", 4, this);
		addFormField(sifRISFF, preporukaVUZaRestInfSustav.sifRIS, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 4, this);
		addFormField(sifVUFF, preporukaVUZaRestInfSustav.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv ustanove", "", 40, this);
		addFormField(nazVUFF, preporukaVUZaRestInfSustav.orgJed.nazOrgJed);
		// Display only: the user types the code, never the name.
		nazVUFF.setInputEnabled(false);
		nazVUFF.setUpdateEnabled(false);
	}
}

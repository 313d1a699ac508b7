/*
 * Grid of permission heads, one row per pair of system and institution, with each code beside a
 * name read through the restInfSustav or orgJed relation. The wrapper and attach pattern match
 * DozvolaVUZaRestInfSustavFunkcijaGlavaForm, and like that form the grid refuses insert, update
 * and delete.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper;

/**
 * Lista informacijskih sustava i ustanova kojima su dozvoljeni.
 */
public class DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm extends GridForm {

	protected DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper dozvolaVUZaRestInfSustavFunkcijaGlava;

	public DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The joined relations feed the two name columns. Each path starts at the wrapper's own
		// name, and a | separates them.
		rwec.setAttachPattern("/dozvolaVUZaRestInfSustavFunkcijaGlava/restInfSustav|/dozvolaVUZaRestInfSustavFunkcijaGlava/orgJed");
		setWrapper(dozvolaVUZaRestInfSustavFunkcijaGlava = new DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper(rwec));
		dozvolaVUZaRestInfSustavFunkcijaGlava.setDefaultOrderBy();
		// Only the head row is in the fetch list, while the name columns read through the attached
		// relations.
		setFetchFields(new Object[] { dozvolaVUZaRestInfSustavFunkcijaGlava });
	}

	public void setDefaultFormFields() {
		FormField sifRISFF = new TextFormField("F.sifRIS", "Šifra sustava", "", 4, this);
		addFormField(sifRISFF, dozvolaVUZaRestInfSustavFunkcijaGlava.sifRIS);

		FormField nazivRISFF = new TextFormField("F.nazivRIS", "Informacijski sustav", "", 40, this);
		addFormField(nazivRISFF, dozvolaVUZaRestInfSustavFunkcijaGlava.restInfSustav.nazivRIS);

		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustanove", "", 4, this);
		addFormField(sifOrgJedFF, dozvolaVUZaRestInfSustavFunkcijaGlava.sifOrgJed);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Ustanova", "", 40, this);
		addFormField(nazOrgJedFF, dozvolaVUZaRestInfSustavFunkcijaGlava.orgJed.nazOrgJed);
	}

	/**
	 * Kao i glava, lista samo prikazuje.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// These are exact label matches, as on the head form; any other action, queries included,
		// goes to the parent class's decision.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}
}

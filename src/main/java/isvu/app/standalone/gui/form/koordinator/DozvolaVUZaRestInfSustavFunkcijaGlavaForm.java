/*
 * Shows one permission head, which links a system to an institution: the system's code and name on
 * the first row, the institution's code and name on the next. Both names come through the
 * restInfSustav and orgJed relations that the expand constraint attaches. Those name fields have
 * no label, so a tooltip names them instead. isActionPermittedRoot refuses insert, update and
 * delete and passes every other action to the parent class.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper;

/**
 * Read-only head: one system and one institution allowed to use it, over whose functions the list
 * below is kept.
 */
public class DozvolaVUZaRestInfSustavFunkcijaGlavaForm extends FreeForm {

	protected DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper dozvolaVUZaRestInfSustavFunkcijaGlava;

	public DozvolaVUZaRestInfSustavFunkcijaGlavaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two attach paths, separated by a | and each starting at the wrapper's name, join the
		// system and the unit so their names can be shown.
		rwec.setAttachPattern("/dozvolaVUZaRestInfSustavFunkcijaGlava/restInfSustav|/dozvolaVUZaRestInfSustavFunkcijaGlava/orgJed");
		setWrapper(dozvolaVUZaRestInfSustavFunkcijaGlava = new DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper(rwec));
		dozvolaVUZaRestInfSustavFunkcijaGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifRISFF = new TextFormField("F.sifRIS", "Informacijski sustav", "", 4, this);
		addFormField(sifRISFF, dozvolaVUZaRestInfSustavFunkcijaGlava.sifRIS);

		FormField nazivRISFF = new TextFormField("F.nazivRIS", "", "", 40, this);
		// The field has an empty label, so the tooltip is what names it.
		nazivRISFF.setDefaultToolTip("Naziv");
		addFormField(nazivRISFF, dozvolaVUZaRestInfSustavFunkcijaGlava.restInfSustav.nazivRIS);
		simpleLayoutAddNewline();

		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
		addFormField(sifOrgJedFF, dozvolaVUZaRestInfSustavFunkcijaGlava.sifOrgJed);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 40, this);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		addFormField(nazOrgJedFF, dozvolaVUZaRestInfSustavFunkcijaGlava.orgJed.nazOrgJed);
	}

	/**
	 * The head is a view: permissions are entered on the system form, so only queries run here.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// The check matches the exact action labels, shortcut included. If those labels change,
		// the check stops matching and the action falls through to super.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}
}

/*
 * Grid of information systems for the REST API, each row with its owning organisational unit
 * attached through the /restInfSustav/orgJed pattern. setDefaultWrapper must run before
 * setDefaultFormFields, which dereferences the wrapper field, and addToForm runs last. Seven
 * columns follow: code, abbreviation, name, a type chosen from a fixed list, owner code, owner
 * name from the attached unit, and login.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

/**
 * Lista informacijskih sustava za REST API.
 */
public class RestInfSustavListaForm extends GridForm {

	protected RestInfSustavWrapper restInfSustav;

	public RestInfSustavListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/restInfSustav/orgJed");
		setWrapper(restInfSustav = new RestInfSustavWrapper(rwec));
		restInfSustav.setDefaultOrderBy();
		setFetchFields(new Object[] { restInfSustav, restInfSustav.orgJed });
	}

	public void setDefaultFormFields() {
		FormField sifRISFF = new TextFormField("F.sifRIS", "Šifra", "", 4, this);
		addFormField(sifRISFF, restInfSustav.sifRIS);

		FormField kraticaRISFF = new TextFormField("F.kraticaRIS", "Kratica", "", 20, this);
		addFormField(kraticaRISFF, restInfSustav.kraticaRIS);

		FormField nazivRISFF = new TextFormField("F.nazivRIS", "Naziv", "", 40, this);
		addFormField(nazivRISFF, restInfSustav.nazivRIS);

		// The two arrays are parallel: index 0 stores L and shows the local label, and index 1
		// stores V and shows the multi-institution label, so both must keep the same length and
		// order.
		String[] values = { "L", "V" };
		String[] displayValues = { "Lokalni (samo ovo učilište)", "Višeinstitucijski" };
		FormField tipRISFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.tipRIS", "Tip", "", 12, values, displayValues, "L", false, this);
		addFormField(tipRISFF, restInfSustav.tipRIS);

		FormField sifVlasnikFF = new TextFormField("F.sifVlasnikRIS", "Vlasnik", "", 6, this);
		addFormField(sifVlasnikFF, restInfSustav.sifVlasnikRIS);

		FormField nazVlasnikFF = new TextFormField("F.nazVlasnik", "Naziv vlasnika", "", 33, this);
		// Read through the attached orgJed, which setDefaultWrapper adds to the fetch list.
		addFormField(nazVlasnikFF, restInfSustav.orgJed.nazOrgJed);

		FormField loginFF = new TextFormField("F.login", "Login", "", 15, this);
		addFormField(loginFF, restInfSustav.loginRIS);
	}
}

/*
 * Grid of ECTS credits earned, passed-course counts and grade averages per student and academic
 * year. The wrapper has no expand constraint and is the only fetch field, so all seven columns
 * come from one row source with nothing attached. Inserting, updating and deleting are refused in
 * isActionPermittedRoot, and other actions keep the parent's answer.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.OsvojeniECTSWrapper;

/**
 * Lista osvojenih ECTS bodova i prosjeka ocjena po studentu i akademskoj godini.
 */
public class OsvojeniECTSListaForm extends GridForm {

	protected OsvojeniECTSWrapper osvojeniECTS;

	public OsvojeniECTSListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// Stored and set as the wrapper in one step, before setDefaultFormFields reads its
		// columns.
		setWrapper(osvojeniECTS = new OsvojeniECTSWrapper());
		osvojeniECTS.setDefaultOrderBy();
		setFetchFields(new Object[] {osvojeniECTS});
	}

	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
		addFormField(JMBAGFF, osvojeniECTS.JMBAG);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, osvojeniECTS.sifVU);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, osvojeniECTS.akGodina);

		FormField ectsFF = new TextFormField("F.ects", "Osvojeni ECTS bodovi", "", 6, this);
		addFormField(ectsFF, osvojeniECTS.ects);

		FormField brojPolozenihFF = new TextFormField("F.brojPolozenih", "Položeni predmeti", "", 4, this);
		addFormField(brojPolozenihFF, osvojeniECTS.brojPolozenih);

		FormField prosjekOcjenaFF = new TextFormField("F.prosjekOcjena", "Prosjek ocjena", "", 6, this);
		addFormField(prosjekOcjenaFF, osvojeniECTS.prosjekOcjena);

		FormField tezinskiProsjekOcjenaFF = new TextFormField("F.tezinskiProsjekOcjena", "Težinski prosjek ocjena", "", 6, this);
		addFormField(tezinskiProsjekOcjenaFF, osvojeniECTS.tezinskiProsjekOcjena);
	}

	/**
	 * The rows are computed by a view, so insert, update and delete are refused.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// Labels are compared as exact strings, key hints included, and action must not be null
		// because equals is called on it; a label that differs in any character falls through to
		// the parent.
		if (action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedRoot(action);
	}
}

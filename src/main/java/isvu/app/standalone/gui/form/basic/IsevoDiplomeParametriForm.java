package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IsevoDiplomeParametriGlavaWrapper;

/**
 * Parametri izvoza diploma za ISEVO: visoko učilište i godina završetka studija.
 * Its form name is "isevoDiplomeParametri", which IsevoDiplomeTmpListaForm looks up.
 */
public class IsevoDiplomeParametriForm extends FreeForm {

	protected IsevoDiplomeParametriGlavaWrapper isevoDiplomeParametriGlava;

	public IsevoDiplomeParametriForm(FormFrame frame) {
		super(frame);
		// The fields read isevoDiplomeParametriGlava, so the wrapper comes first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(isevoDiplomeParametriGlava = new IsevoDiplomeParametriGlavaWrapper());
		isevoDiplomeParametriGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, isevoDiplomeParametriGlava.sifVU);

		// Name of the institution, read through orgJed; the empty label keeps it beside the code.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 40, this);
		addFormField(nazVUFF, isevoDiplomeParametriGlava.orgJed.nazOrgJed);
		// The label is empty, so reports take their heading from this long name.
		nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		simpleLayoutAddNewline();

		FormField godinaZavrsetkaStudijaFF = new TextFormField("F.godinaZavrsetkaStudija", "Godina završetka studija", "", 4, this);
		addFormField(godinaZavrsetkaStudijaFF, isevoDiplomeParametriGlava.godinaZavrsetkaStudija);
		simpleLayoutAddNewline();
	}

	/**
	 * The pairs come from the issued diplomas, so insert, update and delete are refused.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// The labels must match the action strings exactly, including the key hint. A renamed
		// action would no longer be refused.
		if (action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Obriši (F3)")) {
			return false;
		}
		// Queries and every other action fall through to the base rule.
		return super.isActionPermittedRoot(action);
	}
}

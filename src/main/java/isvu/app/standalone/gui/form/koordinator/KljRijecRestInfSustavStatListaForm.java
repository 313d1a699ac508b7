/*
 * A read-only grid that lists keyword statistics, one row per keyword, sorted by keyword name. The
 * constructor builds the wrapper, binds the two columns and adds them to the form, in that order.
 * Every data-changing action is blocked, so rows can be viewed and searched but never edited.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.KljRijecRestInfSustavStatWrapper;

public class KljRijecRestInfSustavStatListaForm extends GridForm {

	protected RestInfSustavForm restInfSustavForm;
	
	/**
	 * Wrapper koji će pojednostavniti rad s kolonama u wrapperu.
	 */
	protected KljRijecRestInfSustavStatWrapper kljRijecRestInfSustavStat;

	public KljRijecRestInfSustavStatListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern limits the wrapper tree to the statistics table itself, with no
		// joined tables.
		rwec.setAttachPattern("/kljRijecRestInfSustavStat");
		setWrapper(kljRijecRestInfSustavStat = new KljRijecRestInfSustavStatWrapper(rwec));
		// An explicit order by the name column replaces the default order, so the grid reads
		// alphabetically.
		kljRijecRestInfSustavStat.setOrderBy(new WrapperField[] { kljRijecRestInfSustavStat.nazKljRijecRIS } );
		// The whole wrapper is registered as the fetch target, so each cursor row fills all of its
		// columns.
		setFetchFields(new Object[] { kljRijecRestInfSustavStat });
	}
	
	public void setDefaultFormFields() {
		FormField nazKljRijecRISFF = new TextFormField("F.nazKljRijecRIS", "Ključna riječ", "", 60, this);
		// The two extra flags apply only to the name column; the count column is added with the
		// defaults.
		addFormField(nazKljRijecRISFF, kljRijecRestInfSustavStat.nazKljRijecRIS, true, true);
		
		FormField brojPojavljivanjaFF = new TextFormField("F.brojPojavljivanja", "Broj pojavljivanja", "", 4, this);
		addFormField(brojPojavljivanjaFF, kljRijecRestInfSustavStat.brojPojavljivanja);
	}

	/**
	 * Statistika se samo prikazuje, kao i u KljRijecRestInfSustavStatForm.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// The labels include their shortcut keys, so the match depends on that exact text.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedRoot(action);
	}
}

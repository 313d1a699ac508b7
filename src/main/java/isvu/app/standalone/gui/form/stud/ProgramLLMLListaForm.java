/*
 * Builds the list form for ProgramLLML2Wrapper rows. The constructor binds the wrapper and its
 * fetch fields, adds one field per column and then registers the form. The columns show the unit
 * and program codes, the program type with its active flag, one name column per language, and the
 * program's own flags and comment. Unlike the single-record form, it sets no input, update or
 * query flags and overrides no insert hooks.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.ProgramLLML2Wrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProgramLLMLListaForm extends MLListaForm {

	protected ProgramLLML2Wrapper programLL;
	
	public ProgramLLMLListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields, which dereferences programLL.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(programLL = new ProgramLLML2Wrapper());
		// The nested type and unit wrappers are listed next to programLL. Several columns below
		// read fields of these nested wrappers rather than of programLL itself.
		setFetchFields(new Object[] {programLL, programLL.vrProgramLL, programLL.orgJed});
	
		programLL.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		// Must run before the loop further down, which reads ffieldsML.
		definirajMLListe(new String[] {"nazProgramLL"});
		
		FormField sifVUFF =
			new TextFormField("F.sifVU", "Ustrojstvena jedinica", "", 4, this);
		addFormField(sifVUFF, programLL.sifVU);

		FormField orgJedNazOrgJedFF =
			new TextFormField("F.orgJedNazOrgJed", "Naziv ustrojstvene jedinice", "", 33, this);
		addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
		
		FormField sifProgramLLFF =
			new TextFormField("F.sifProgramLL", "Šifra programa", "", 2, this);
		addFormField(sifProgramLLFF, programLL.sifProgramLL);

		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField sifVrProgramLLFF =
			new TextFormField("F.sifVrProgramLL", "Šifra vrste programa", "", 2, this);
		addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);

		FormField nazVrProgramFF =
			new TextFormField("F.vrProgramLLNazVrProgramLL", "Naziv vrste programa", "", 30, this);
		addFormField(nazVrProgramFF, programLL.vrProgramLL.nazVrProgramLL);
		
		FormField aktivanVrProgramLLFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL",
				"Aktivna vrsta programa", "", 14, valuesDN, displayValuesDN, "D", false, this);
		else
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL",
				"Aktivna vrsta programa", "", 14, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL);
		
		// Both lists are matched by index, so they must hold the same languages in the same order.
		List<WrapperField> wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
		
		// Starts at 0, so every language becomes a column. Only the first is relabelled "Naziv",
		// and the others keep the labels they were built with.
		for (int i = 0; i < ffieldsML.size(); i++) {
			
			FormField otherLangFF = ffieldsML.get(i);
			WrapperField otherLangWf = wfieldsML.get(i);
			
			if (i == 0)
				otherLangFF.getPreLabel().setText("Naziv");
			addFormField(otherLangFF, otherLangWf);
		}
		
		FormField aktivanProgramLLFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanProgramLL",
				"Aktualan program", "", 2, valuesDN, displayValuesDN, "D", false, this);
		else
			aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanProgramLL",
				"Aktualan program", "", 2, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(aktivanProgramLLFF, programLL.aktivanProgramLL);
		
		FormField studPravaFF;
		// Here the combo starts at "D", while the single-record form starts this flag at "N".
		if (GUIApplicationContext.getGuiVersion() == 1)
			studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studPrava",
				"Ostvarivanje studentskih prava", "", 2, valuesDN, displayValuesDN, "D", false, this);
		else
			studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studPrava",
				"Ostvarivanje studentskih prava", "", 2, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(studPravaFF, programLL.studPrava);
		
		FormField napomenaFF =
			new TextFormField("F.napomena", "Napomena", "", 38, this);
		addFormField(napomenaFF, programLL.komentar);
	}
}

/*
 * Builds a single-record form for a ProgramLLML2Wrapper row. The constructor binds the wrapper
 * first, then creates and lays out the fields row by row, each tied to a wrapper field, and then
 * registers the form. Language fields come as two lists, ffieldsML and wfieldsML, paired by index:
 * entry 0 sits on the program row and the rest are listed below a heading. On insert, the unit
 * fields are prefilled from Globals.temUstanova, and afterInsertCheck asks a database procedure
 * for the program code, refusing the insert when no code comes back.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.ProgramLLML2Wrapper;

import java.sql.SQLException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProgramLLMLForm extends MLForm {

	/**
	 * Assigned only in setDefaultWrapper, and every binding in setDefaultFormFields reads its
	 * nested fields.
	 */
	protected ProgramLLML2Wrapper programLL;
		
	public ProgramLLMLForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which dereferences programLL and would fail while
		// it is still null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The main wrapper uses this detach pattern. The anonymous subclass overrides
		// getLanguageWrapperExpandConstraint so that the language rows get their own pattern
		// rooted at /programLLML.
		rwec.setDetachPattern("/programLL/orgJed/*");
		programLL =
			new ProgramLLML2Wrapper(rwec) {
				protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
					RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
					rwecLangWrapper.setDetachPattern("/programLLML/programLL/*");
					return rwecLangWrapper;
				}
			};
		setWrapper(programLL);
		programLL.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		// Set before definirajMLListe, because the ffieldsML list read further down exists only
		// after that call.
		setDefaultFormFieldLengths(new int[] {33});
		
		definirajMLListe();

		FormField sifVUFF =
			new TextFormField("F.sifVU", "Ustrojstvena jedinica", "", 4, this);
		addFormField(sifVUFF, programLL.sifVU);
		// The unit code can be filled on insert but cannot be changed on a record that already
		// exists.
		sifVUFF.setUpdateEnabled(false);
	
		FormField orgJedNazOrgJedFF =
			new TextFormField("F.orgJedNazOrgJed", "", "", 33, this);
		addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");
		
		simpleLayoutAddNewline();
		
		FormField sifProgramLLFF =
			new TextFormField("F.sifProgramLL", "Program", "", 4, this);
		addFormField(sifProgramLLFF, programLL.sifProgramLL);
		// Not typed by the user on insert; afterInsertCheck fills it through genSifProgramLL.
		sifProgramLLFF.setInputEnabled(false);
		
		
		
		// ffieldsML and wfieldsML are matched by index, so both must hold the same languages in
		// the same order. Index 0 is placed on this row and the others go in the loop below.
		List<WrapperField> wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
		
		FormField defaultLangFF = ffieldsML.get(0);
		WrapperField defaultLangWf = wfieldsML.get(0);
		
		// The label is blanked because this field continues the Program row right after the code
		// field.
		defaultLangFF.getPreLabel().setText("");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);
		
		simpleLayoutAddNewline();
		
		FormField sifVrProgramLLFF =
			new TextFormField("F.sifVrProgramLL", "Vrsta programa", "", 2, this);
		addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);
		
		FormField nazVrProgramLLFF =
			new TextFormField("F.nazVrProgramLL", "", "", 21, this);
		addFormField(nazVrProgramLLFF, programLL.vrProgramLL.nazVrProgramLL);
	
		String[] valuesDN = new String[] {"D", "N"}; 
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField aktivanVrProgramLLFF;
		// GUI version 1 gets a plain combo. Other versions also pass the yes and no icons, in the
		// same order as valuesDN, plus one more false flag.
		if (GUIApplicationContext.getGuiVersion() == 1)
			aktivanVrProgramLLFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.aktivanVrProgramLL", "Aktivna vrsta", "", 2, valuesDN, displayValuesDN, "D", false, this);
		else
			aktivanVrProgramLLFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.aktivanVrProgramLL", "Aktivna vrsta", "", 2, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL);
		
		simpleLayoutAddNewline();
		
		FormField aktivanProgramLLFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			aktivanProgramLLFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.aktivanProgramLL", "Aktualan program", "", 2, valuesDN, displayValuesDN, "D", false, this);
		else
			aktivanProgramLLFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.aktivanProgramLL", "Aktualan program", "", 2, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(aktivanProgramLLFF, programLL.aktivanProgramLL);
		
		simpleLayoutAddSpaces(9);
		
		FormField studPravaFF;
		// This combo starts at "N", while the two flags above start at "D".
		if (GUIApplicationContext.getGuiVersion() == 1)
			studPravaFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.studPrava", "Ostvarivanje studentskih prava", "", 2, valuesDN, displayValuesDN, "N", false, this);
		else
			studPravaFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.studPrava", "Ostvarivanje studentskih prava", "", 2, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		addFormField(studPravaFF, programLL.studPrava);
		
		simpleLayoutAddNewline();
		
		FormField napomenaFF =
			new TextFormField("F.napomena", "Napomena", "", 38, this);
		addFormField(napomenaFF, programLL.komentar);
		
		
		addGraphicLine(6, 3, 40);
		
		simpleLayoutAddNewline();
		
		
		dodajNaslovOstalihJezika(7, 8, 20, "Naziv programa na ostalim jezicima");
		
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		
		// Starts at 1 because index 0 is already on the program row. Each remaining language gets
		// its own row with input, update and query enabled.
		for (int i = 1; i < ffieldsML.size(); i++) {
			
			FormField otherLangFF = ffieldsML.get(i);
			WrapperField otherLangWf = wfieldsML.get(i);
			
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
		
			simpleLayoutAddNewline();
		}
		
		
	}
	
	public void beforeQuery() {
		moveFocus(getFormField("F.sifProgramLL"));
	}
	
	public void beforeInsert() {
		// The orgJed check is switched off only while the unit code and name are copied from
		// Globals.temUstanova into the wrapper and form. The enable call at the end must stay
		// paired with this one, or the check stays off.
		disableCheckAreaNode("/programLL/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.nazML_0"));
		enableCheckAreaNode("/programLL/orgJed");
	}
	
	public boolean afterInsertCheck() {
		genSifProgramLL();
		// The code is null when the procedure gave no positive value or raised SQLException. For
		// example, a result of 0 leaves it null, so the insert is refused.
		if (programLL.sifProgramLL.isNull())
			return false;
		else
			return true;
	}
	
	// Fetches a new program code from the database procedure; leaves it null if none was produced.
	private void genSifProgramLL() {
		// Cleared first so that a failed or non-positive call cannot leave an earlier code in
		// place.
		this.programLL.sifProgramLL.setNull();
		try {
			IntegerField p_sifProgramLL = new IntegerField();
			DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE genSifProgramLL()",
						new WrapperField[] { p_sifProgramLL});
			// Only positive results are kept: 17 is stored, while 0 or a negative value leaves the
			// field null.
			if (p_sifProgramLL.getIntValue() > 0) {
				this.programLL.sifProgramLL.setValue(p_sifProgramLL.getIntValue());
			}
		} catch (SQLException e) {
			// The error is shown on the form rather than thrown, and afterInsertCheck then sees
			// the null code.
			setMessage(e);
		}
	}
}

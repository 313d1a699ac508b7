/*
 * Grid listing of education programs. setDefaultWrapper creates a ProgramLLWrapper without an
 * expand constraint, sets its default order, and fetches it together with its program type and
 * organisational unit sub-wrappers, whose name columns appear in the grid. setDefaultFormFields
 * then binds the text columns and three yes/no combo columns, choosing plain or icon combos by GUI
 * version. addToForm runs last. Unlike ProgramLLForm, this form does not override action
 * permissions or query focus.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramLLWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Lista programa izobrazbe.
 * 
 */
public class ProgramLLListaForm extends GridForm
{
	protected ProgramLLWrapper programLL;
	
	public ProgramLLListaForm(FormFrame frame)
	{
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		// Glavni wrapper forme.
		setWrapper(programLL = new ProgramLLWrapper());
		
		// The fetch list names the sub-wrappers that the nazOrgJed and nazVrProgramLL columns
		// below read from.
		programLL.setDefaultOrderBy();
		
		// Grid polja.
		setFetchFields(
			new Object[] {
				programLL,
				programLL.vrProgramLL,
				programLL.orgJed
			});			
	}
	
	public void setDefaultFormFields()
	{
		// sifVU 
		FormField sifVUFF = new TextFormField(
			"F.sifVU", "Ustrojstvena jedinica", "", 4, this);
		// Unlike the detail form, the unit code column here is not update-disabled.
		addFormField(sifVUFF, programLL.sifVU);

		// Naziv ustrojstvene jedinice 
		FormField orgJedNazOrgJedFF = new TextFormField(
			"F.orgJedNazOrgJed", "Naziv ustrojstvene jedinice", "", 33, this);
		addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
		
		// sifProgramLL
		FormField sifProgramLLFF = new TextFormField(
			"F.sifProgramLL", "\u0160ifra programa", "", 2, this);
		addFormField(sifProgramLLFF, programLL.sifProgramLL);
		
		// NazProgramLL 
		FormField nazProgramLLFF = new TextFormField(
			"F.nazProgramLL", "Naziv programa", "", 30, this);
		addFormField(nazProgramLLFF, programLL.nazProgramLL);

		// SifVrProgramLL 
		FormField sifVrProgramLLFF = new TextFormField(
			"F.sifVrProgramLL", "\u0160ifra vrste programa", "", 2, this);
		addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);

		// nazVrProgramLL 
		FormField nazVrProgramLLFF = new TextFormField(
			"F.nazVrProgramLL", "Naziv vrste programa", "", 30, this);
		addFormField(nazVrProgramLLFF, programLL.vrProgramLL.nazVrProgramLL);
		
		
		// Stored D/N and shown Da/Ne are index-aligned with the icon array built below: a row
		// holding N shows Ne, together with the error icon in the icon variant.
		String[] valuesDN = { "D", "N" } ;
		String[] displayValuesDN = { "Da", "Ne" } ;
		// Icons are loaded before any version check, so they are fetched even when version 1 never
		// uses them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Aktivna vrsta programa 
		FormField aktivanVrProgramLLFF;
		// GUI version 1 gets a plain combo; every other version gets the icon overload with the
		// extra false argument. The same choice is repeated for the next two flags.
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			// Obicna varijanta.
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 14,
				valuesDN, 
				displayValuesDN,
				"D", 
				false,
				this);
		}
		else
		{
			// Varijanta sa slikama:
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 14,
				valuesDN, 
				displayValuesDN,
				new Icon[] { yesIcon, noIcon }, 
				"D", 
				false,
				false,
				this);
		}
		addFormField(aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL);
		

		// Aktualan program 
		FormField aktivanProgramLLFF;
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			// Obicna varijanta.
			aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivanProgramLL", "Aktualan program", "", 2,
				valuesDN, 
				displayValuesDN,
				"D", 
				false,
				this);
		}
		else
		{
			// Varijanta sa slikama:
			aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivanProgramLL", "Aktualan program", "", 2,
				valuesDN, 
				displayValuesDN,
				new Icon[] { yesIcon, noIcon }, 
				"D", 
				false,
				false,
				this);
		}
		addFormField(aktivanProgramLLFF, programLL.aktivanProgramLL);
		

		// Ostvarivanje studentskih prava
		FormField studPravaFF;
		// Same plain-or-icon choice as above, bound to the studPrava column.
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			// Obicna varijanta.
			studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.studPrava", "Ostvarivanje studentskih prava", "", 2,
				valuesDN, 
				displayValuesDN,
				"D", 
				false,
				this);
		}
		else
		{
			// Varijanta sa slikama:
			studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.studPrava", "Ostvarivanje studentskih prava", "", 2,
				valuesDN, 
				displayValuesDN,
				new Icon[] { yesIcon, noIcon }, 
				"D", 
				false,
				false,
				this);
		}
		addFormField(studPravaFF, programLL.studPrava);

		// Napomena 
		FormField napomenaFF = new TextFormField(
			"F.napomena", "Napomena", "", 38, this);
		// The Napomena column is bound to the komentar column of the wrapper.
		addFormField(napomenaFF, programLL.komentar);
	}
}

/*
 * Detail view of one ProgramLL row that only displays data. The wrapper is built with a detach
 * pattern on orgJed, and text fields and yes/no combo boxes are laid out in rows bound to the
 * program, its organisational unit and its program type. isActionPermittedLookup refuses the
 * insert, update and delete actions, and beforeQuery puts focus on the program code field. All
 * three flag combos follow the same rule: GUI version 1 gets a plain combo, and any other version
 * gets a combo with the shared yes/no icons.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ProgramLLWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Puna forma za ProgramLL.
 * 
 */
public class ProgramLLForm extends FreeForm
{
	protected ProgramLLWrapper programLL;
	
	public ProgramLLForm(FormFrame frame)
	{
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The constraint carries a detach pattern for everything under programLL/orgJed and is
		// passed into the ProgramLLWrapper constructor.
		rwec.setDetachPattern("/programLL/orgJed/*");
		
		// Glavni wrapper forme.
		setWrapper(programLL = new ProgramLLWrapper(rwec));
		
		programLL.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields()
	{
		// VU
		FormField sifVUFF = new TextFormField(
			"F.sifVU", "Ustrojstvena jedinica", "", 4, this);
		addFormField(sifVUFF, programLL.sifVU);
		// The unit code field cannot be changed while a row is being updated.
		sifVUFF.setUpdateEnabled(false);

		// Naz org jedinice
		FormField orgJedNazOrgJedFF = new TextFormField(
			"F.orgJedNazOrgJed", "", "", 34, this);
		addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
		// The on-screen label is empty because the name follows the code on the same row; the
		// report long name supplies a caption for reports.
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");

		simpleLayoutAddNewline();

		
		// sifProgramLL 
		FormField sifProgramLLFF = new TextFormField(
			"F.sifProgramLL", "Program", "", 4, this);
		addFormField(sifProgramLLFF, programLL.sifProgramLL);
		
		// Naz programa
		FormField nazProgramLLFF = new TextFormField(
			"F.nazProgramLL", "", "", 34, this);
		addFormField(nazProgramLLFF, programLL.nazProgramLL);
		
		simpleLayoutAddNewline();
		
		
		// sifVrProgramLL 
		FormField sifVrProgramLLFF = new TextFormField(
			"F.sifVrProgramLL", "Vrsta programa", "", 3, this);
		addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);
		
		// Naz vrste programa
		FormField nazVrProgramLLFF = new TextFormField(
			"F.nazVrProgramLL", "", "", 21, this);
		addFormField(nazVrProgramLLFF, programLL.vrProgramLL.nazVrProgramLL);
		
		// Aktivnost vrste programa.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Stored values, display texts and icons are index-aligned: index 0 maps D to Da and the
		// accept icon, and index 1 maps N to Ne and the error icon, so a row holding N shows Ne
		// with the error icon.
		String[] valuesDN = { "D", "N" } ;
		String[] displayValuesDN = { "Da", "Ne" } ;


		FormField aktivanVrProgramLLFF;
		// Any version other than 1 takes the icon branch, which uses the longer factory overload
		// with the icon array and an extra false argument.
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			// Obicna varijanta.
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivanVrProgramLL", "Aktivna vrsta", "", 2,
				valuesDN, 
				displayValuesDN,
				"D", 
				false,
				this);
		}
		else
		{
			// Varijanta s slicicama.
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivanVrProgramLL", "Aktivna vrsta", "", 2,
				valuesDN, 
				displayValuesDN,
				new Icon[] { yesIcon, noIcon }, 
				"D", 
				false,
				false,
				this);
		}
		addFormField(aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL);

		simpleLayoutAddNewline();

		
		// Aktivni program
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
		
		
		// Spacing separates aktivanProgramLL and studPrava, which share one row because no newline
		// is added between them.
		simpleLayoutAddSpaces(10);
		
		// Ostvarivanje studentskih prava
		FormField studPravaFF;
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

		simpleLayoutAddNewline();

		// Napomena 
		FormField napomenaFF = new TextFormField(
			"F.napomena", "Napomena", "", 39, this);
		addFormField(napomenaFF, programLL.komentar);

		simpleLayoutAddNewline();
	}
	
	/**
	 * U ovoj formi ne dopustamo unos, izmjenu ni brisanje, samo prikaz podataka.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action)
	{
		if(action.equals("Unesi (F8)") ||
		   action.equals("Izmijeni (F9)") ||
		   action.equals("Obri\u0161i (F3)"))
		{
			return false;
		}
		else
		{
			return super.isActionPermittedLookup(action);
		}
	}
	
	@Override
	public void beforeQuery()
	{
		// Looks the field up by the name it was given when created. The method does not call
		// super.beforeQuery(), so the focus move is the only step taken here.
		moveFocus(getFormField("F.sifProgramLL"));
	}
}

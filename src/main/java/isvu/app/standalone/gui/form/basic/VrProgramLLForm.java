/*
 * Single-record form for a programme type: code and name on one row, then an active flag stored as
 * D or N and shown as Da or Ne. The flag's combo box is built in one of two ways, depending on the
 * GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProgramLLWrapper;

import javax.swing.Icon;

/**
 * Puna forma za vrstu programa.
 */
public class VrProgramLLForm extends FreeForm {

	protected VrProgramLLWrapper vrProgramLL;

	public VrProgramLLForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrProgramLL = new VrProgramLLWrapper());
		vrProgramLL.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Vrsta programa", "", 3, this);
		addFormField(sifVrProgramLLFF, vrProgramLL.sifVrProgramLL);

		// The empty label puts the name straight after the code on the same row.
		FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "", "", 30, this);
		addFormField(nazVrProgramLLFF, vrProgramLL.nazVrProgramLL);
		simpleLayoutAddNewline();

		// Stored values and shown texts pair by index, so D shows as Da and N as Ne. D is also the
		// default value passed to both combo variants.
		String[] valuesDN = {"D", "N"};
		String[] displayValuesDN = {"Da", "Ne"};
		FormField aktivanVrProgramLLFF;
		// Version 1 gets a plain combo box. Any other version gets the same choices with icons, in
		// the values' order: the accept icon for D and the error icon for N.
		if (GUIApplicationContext.getGuiVersion() == 1)
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL",
				"Aktivna vrsta", "", 2, valuesDN, displayValuesDN, "D", false, this);
		else
			aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL",
				"Aktivna vrsta", "", 2, valuesDN, displayValuesDN,
				new Icon[] {GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"),
					GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png")}, "D", false, false, this);
		addFormField(aktivanVrProgramLLFF, vrProgramLL.aktivanVrProgramLL);
	}
}

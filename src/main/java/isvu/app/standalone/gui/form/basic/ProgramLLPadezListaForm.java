/*
 * Detail grid of a programme's names in each case and language. The wrapper attaches two
 * relations: the programme, which ties rows to the master, and the language case, which supplies a
 * case name. Users edit the language code, the case code and the name in that case, while the case
 * name only displays.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ProgramLLPadezWrapper;

/**
 * Lista naziva programa po padežima na jezicima; detalj forme ProgramLLForm.
 */
public class ProgramLLPadezListaForm extends GridForm {

	protected ProgramLLPadezWrapper programLLPadez;

	public ProgramLLPadezListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// programLL leads to the master (multi-form query); padezJezik gives the case name.
		rwec.setAttachPattern("/programLLPadez/programLL|/programLLPadez/padezJezik");
		// The expand constraint is built before the wrapper, which takes it in its constructor.
		// Each attach path starts at the wrapper's own name, and a | separates the paths.
		setWrapper(programLLPadez = new ProgramLLPadezWrapper(rwec));
		programLLPadez.setDefaultOrderBy();
		// padezJezik is fetched with the row so the case-name column has data to show.
		setFetchFields(new Object[] {programLLPadez, programLLPadez.padezJezik});
	}

	public void setDefaultFormFields() {
		// Hidden: the master fills the programme code.
		FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "Program", "", 4, this);
		addFormField(sifProgramLLFF, programLLPadez.sifProgramLL, false, true);

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
		addFormField(oznJezikFF, programLLPadez.oznJezik);

		FormField oznPadezFF = new TextFormField("F.oznPadez", "Padež", "", 3, this);
		addFormField(oznPadezFF, programLLPadez.oznPadez);

		FormField nazPadezFF = new TextFormField("F.nazPadez", "Naziv padeža", "", 15, this);
		addFormField(nazPadezFF, programLLPadez.padezJezik.nazPadez);
		// Input and update are both turned off, so the joined case name only displays and edits
		// stay on the key columns.
		nazPadezFF.setInputEnabled(false);
		nazPadezFF.setUpdateEnabled(false);

		FormField nazProgramLLPadezFF = new TextFormField("F.nazProgramLLPadez", "Naziv programa u padežu", "", 40, this);
		addFormField(nazProgramLLPadezFF, programLLPadez.nazProgramLLPadez);
	}
}

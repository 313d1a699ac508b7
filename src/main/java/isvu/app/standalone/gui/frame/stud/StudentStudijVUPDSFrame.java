package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudentStudijVUPDSForm;

/**
 * Okvir za studij studenta na poslijediplomskom studiju.
 */
public class StudentStudijVUPDSFrame extends ClassicFormFrame {

	protected StudentStudijVUPDSForm studentStudijVUPDSForm;

	protected void init() {
		studentStudijVUPDSForm = new StudentStudijVUPDSForm(this);
		addForm(studentStudijVUPDSForm);
		addFrameComponent(studentStudijVUPDSForm);
		// no master fills the key here, so an update does not change it
		studentStudijVUPDSForm.getFormField("F.sifVU").setUpdateEnabled(false);
		// This is locked like F.sifVU, so an update changes neither key field. Insert and delete
		// are refused below.
		studentStudijVUPDSForm.getFormField("F.JMBAG").setUpdateEnabled(false);
	}

	/** The form stands alone here, so the frame refuses the insert and delete it refuses as a detail. */
	protected boolean isActionPermittedByFrame(String action) {
		// Every other action, update included, is left to the form. The action must not be null.
		return !action.equals(INSERT) && !action.equals(DELETE);
	}
}

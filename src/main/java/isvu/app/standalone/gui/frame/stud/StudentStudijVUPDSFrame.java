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
	}

	/** The form stands alone here, so the frame refuses the insert and delete it refuses as a detail. */
	protected boolean isActionPermittedByFrame(String action) {
		return !action.equals(INSERT) && !action.equals(DELETE);
	}
}

/*
 * Frame that registers and shows a single StudomatZaVUForm and binds no list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudomatZaVUForm;

public class StudomatZaVUFrame extends ClassicFormFrame {

    protected StudomatZaVUForm studomatZaVUForm;

    protected void init() {
        studomatZaVUForm = new StudomatZaVUForm(this);
        addForm(studomatZaVUForm);
        addFrameComponent(studomatZaVUForm);
    }
}

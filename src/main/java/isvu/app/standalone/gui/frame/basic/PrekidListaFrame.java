/*
 * Frame containing only PrekidListaForm, the class that PrekidFrame names for its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidListaForm;

/**
 * Lista prekida studija.
 */
public class PrekidListaFrame extends ClassicFormFrame {

	protected PrekidListaForm prekidListaForm;

	protected void init() {
		prekidListaForm = new PrekidListaForm(this);
		addForm(prekidListaForm);
		addFrameComponent(prekidListaForm);
	}
}

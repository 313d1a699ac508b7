/*
 * Frame with the PrekidElUstNastListaForm as its single component; PrekidElUstNastFrame names this
 * class when it binds its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidElUstNastListaForm;

/**
 * Lista prekida studija po elementima ustroja nastave.
 */
public class PrekidElUstNastListaFrame extends ClassicFormFrame {

	protected PrekidElUstNastListaForm prekidElUstNastListaForm;

	protected void init() {
		prekidElUstNastListaForm = new PrekidElUstNastListaForm(this);
		addForm(prekidElUstNastListaForm);
		addFrameComponent(prekidElUstNastListaForm);
	}
}

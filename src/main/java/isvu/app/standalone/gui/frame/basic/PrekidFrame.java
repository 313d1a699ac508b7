/*
 * init registers and shows the PrekidForm, then binds the list frame set by the constants below,
 * in that order.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidForm;

/**
 * Okvir za prekid studija.
 */
public class PrekidFrame extends ClassicFormFrame {

	protected PrekidForm prekidForm;

	public static final String PREKID_LISTA_NAME = "prekid_lista";
	public static final String PREKID_LISTA_TITLE = "Prekid studija";
	/**
	 * Text copy of the full class name of PrekidListaFrame, kept in step with that class by hand.
	 */
	public static final String PREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidListaFrame";

	protected void init() {
		prekidForm = new PrekidForm(this);
		addForm(prekidForm);
		addFrameComponent(prekidForm);

		bindList(PREKID_LISTA_NAME, PREKID_LISTA_TITLE, PREKID_LISTA_CLASS);
	}
}

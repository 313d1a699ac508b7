/*
 * init registers and shows a PrekidElUstNastForm, then binds the list frame described by the three
 * constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidElUstNastForm;

/**
 * Okvir za prekid studija po elementima ustroja nastave.
 */
public class PrekidElUstNastFrame extends ClassicFormFrame {

	protected PrekidElUstNastForm prekidElUstNastForm;

	public static final String PREKIDELUSTNAST_LISTA_NAME = "prekidElUstNast_lista";
	public static final String PREKIDELUSTNAST_LISTA_TITLE = "Prekid studija po elementima ustroja nastave";
	/**
	 * Given as text, it must keep matching the fully qualified name of PrekidElUstNastListaFrame
	 * in this package.
	 */
	public static final String PREKIDELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidElUstNastListaFrame";

	protected void init() {
		prekidElUstNastForm = new PrekidElUstNastForm(this);
		addForm(prekidElUstNastForm);
		addFrameComponent(prekidElUstNastForm);

		bindList(PREKIDELUSTNAST_LISTA_NAME, PREKIDELUSTNAST_LISTA_TITLE, PREKIDELUSTNAST_LISTA_CLASS);
	}
}

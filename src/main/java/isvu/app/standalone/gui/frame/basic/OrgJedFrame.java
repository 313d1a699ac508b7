/*
 * Organisational unit frame: init registers and shows the unit form, then binds the list frame
 * named below. UserVUFrame inherits all of this unchanged.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedForm;

public class OrgJedFrame extends ClassicFormFrame {

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	protected OrgJedForm orgJedForm;

	protected void init() {
		orgJedForm = new OrgJedForm(this);
		addForm(orgJedForm);
		addFrameComponent(orgJedForm);

		bindList(ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS);
	}
}

/*
 * Frame holding only the organisational unit list form; UserVUListaFrame extends it without
 * changes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 */
public class OrgJedListaFrame extends ClassicFormFrame {

	protected OrgJedListaForm orgJedListaForm;

	protected void init() {
		orgJedListaForm = new OrgJedListaForm(this);
		addForm(orgJedListaForm);
		addFrameComponent(orgJedListaForm);
	}
}

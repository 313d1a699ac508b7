/*
 * Frame showing only the SmjerListaForm; SmjerFrame refers to this class by its full name when
 * binding its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class SmjerListaFrame extends ClassicFormFrame {

    protected SmjerListaForm smjerListaForm;

    protected void init() {
        smjerListaForm = new SmjerListaForm(this);
        addForm(smjerListaForm);
        addFrameComponent(smjerListaForm);
    }
}

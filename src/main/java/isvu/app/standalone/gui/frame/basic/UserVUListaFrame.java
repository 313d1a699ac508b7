package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UserVUListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class UserVUListaFrame extends ClassicFormFrame {

    protected UserVUListaForm userVUListaForm;

    protected void init() {
        userVUListaForm = new UserVUListaForm(this);
        addForm(userVUListaForm);
        addFrameComponent(userVUListaForm);
    }
}

package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UserVUForm;

public class UserVUFrame extends ClassicFormFrame {

    protected UserVUForm userVUForm;

    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    protected void init() {
        userVUForm = new UserVUForm(this);
        addForm(userVUForm);
        addFrameComponent(userVUForm);

        bindList(USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS);
    }
}

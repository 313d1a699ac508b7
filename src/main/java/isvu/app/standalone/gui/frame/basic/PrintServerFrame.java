/*
 * Builds a master/detail window from the basic-package forms, with a print server form on top and
 * a printer list below in a split container. init registers both forms, enables the detail for
 * multi-form query, connects it to the master and binds the two forms. It then lays out the split
 * and registers the print server list resource.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.PrintServerForm;
import isvu.app.standalone.gui.form.basic.PrinterListaForm;

public class PrintServerFrame extends ClassicFormFrame {
	
    protected PrintServerForm printServerForm;
    protected PrinterListaForm printerListaForm;
	
	/**
	 * The resource name, title and list frame class are passed to bindList, and the class is the
	 * basic-package PrintServerListaFrame.
	 */
	public static final String PRINTSERVER_LISTA_NAME = "printServer_lista";
    public static final String PRINTSERVER_LISTA_TITLE = "Print server";
    public static final String PRINTSERVER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrintServerListaFrame";

    protected void init() {
        printServerForm = new PrintServerForm(this);
        printerListaForm = new PrinterListaForm(this);
        addForm(printServerForm);
        addForm(printerListaForm);

        // master/detail
        printerListaForm.setMultiFormQueryEnabled(true);
        // The detail is reached through its "printServer" connection, as in the admin frame.
        printServerForm.addMultiformQbeConnection(printerListaForm, "printServer");

        // The printer list is filtered by the print server address alone.
        Object[] bf1 = new Object[]{"F.IPAdresaPrintServer"};
        Object[] bf2 = new Object[]{"F.IPAdresaPrintServer"};
        bindMDForms(printServerForm, printerListaForm, bf1, bf2);

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(printServerForm);
        spl.addBottomFrameComponent(printerListaForm);
        addFrameComponent(spl);

        // RESOURCE BINDINGS
        bindList       (PRINTSERVER_LISTA_NAME, PRINTSERVER_LISTA_TITLE, PRINTSERVER_LISTA_CLASS);
    }

}

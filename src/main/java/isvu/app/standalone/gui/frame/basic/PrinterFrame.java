/*
 * Shows a single printer form, registers its list resource and attaches two print server lookups
 * to it, a free form and a grid. Both lookups map the form's F.IPAdresaPrintServer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrinterForm;

public class PrinterFrame extends ClassicFormFrame {
	
    protected PrinterForm printerForm;
	
	/**
	 * The name "printer_lista" is the same string that both StudomatFrame customizeOpening methods
	 * compare child names against.
	 */
	public static final String PRINTER_LISTA_NAME = "printer_lista";
    public static final String PRINTER_LISTA_TITLE = "Printer";
    public static final String PRINTER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrinterListaFrame";

    /**
     * These are the print server lookup targets: the free lookup opens the admin
     * PrintServerMDFrame and the grid lookup opens the basic-package PrintServerListaFrame.
     */
    public static final String PRINTSERVER_NAME = "printServer";
    public static final String PRINTSERVER_TITLE = "Print server";
    public static final String PRINTSERVER_MENU = "Print server";
    public static final String PRINTSERVER_CLASS = "isvu.app.standalone.gui.frame.admin.PrintServerMDFrame";
    public static final String PRINTSERVER_LISTA_NAME = "printServer_lista";
    public static final String PRINTSERVER_LISTA_TITLE = "Print server - Lista";
    public static final String PRINTSERVER_LISTA_MENU = "Print server - Lista";
    public static final String PRINTSERVER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrintServerListaFrame";
    
    protected void init() {
        printerForm = new PrinterForm(this);
        addForm(printerForm);

        // the form is the only component of the frame
        addFrameComponent(printerForm);

        // RESOURCE BINDINGS
        bindList       (PRINTER_LISTA_NAME, PRINTER_LISTA_TITLE, PRINTER_LISTA_CLASS);
        
        // lookup bindings
        Object[] bfFkPrintServer    = new Object[] {"F.IPAdresaPrintServer"};
        Object[] bfPkPrintServer    = new Object[] {"F.IPAdresaPrintServer"};
        bindLookup("Lookup free"  , PRINTSERVER_TITLE, PRINTSERVER_NAME, PRINTSERVER_MENU, PRINTSERVER_CLASS, printerForm, bfFkPrintServer, bfPkPrintServer);
        bindLookup("Lookup grid"     , PRINTSERVER_LISTA_TITLE, PRINTSERVER_LISTA_NAME, PRINTSERVER_LISTA_MENU, PRINTSERVER_LISTA_CLASS, printerForm, bfFkPrintServer, bfPkPrintServer);
    }
}

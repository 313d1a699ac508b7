/*
 * Builds a studomat window with StudomatForm on top and PrinterUzStudomatListaForm below, linked
 * as master and detail through the "studomat" connection and two fields. init also registers the
 * studomat list resource and four lookups: free and grid print server lookups on the studomat
 * form, and free and grid printer lookups on the detail list. customizeOpening adjusts the printer
 * lookups as they open, so they start from the studomat's print server address.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.admin.PrinterUzStudomatListaForm;
import isvu.app.standalone.gui.form.admin.StudomatForm;

public class StudomatFrame extends ClassicFormFrame {
	
    protected StudomatForm studomatForm;

    protected PrinterUzStudomatListaForm printerUzStudomatListaForm;

    /**
     * The studomat list resource name, title and frame class are passed together to bindList.
     */
    public static final String STUDOMAT_LISTA_NAME = "studomat_lista";
    public static final String STUDOMAT_LISTA_TITLE = "Studomat";
    public static final String STUDOMAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.StudomatListaFrame";
	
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
	public static final String PRINTER_NAME = "printer";
    public static final String PRINTER_TITLE = "Printer";
    public static final String PRINTER_MENU = "Printer";
    public static final String PRINTER_CLASS = "isvu.app.standalone.gui.frame.basic.PrinterFrame";
    public static final String PRINTER_LISTA_NAME = "printer_lista";
    public static final String PRINTER_LISTA_TITLE = "Printer - Lista";
    public static final String PRINTER_LISTA_MENU = "Printer - Lista";
    public static final String PRINTER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrinterListaFrame";
    
    protected void init() {
        studomatForm = new StudomatForm(this);
        addForm(studomatForm);

        printerUzStudomatListaForm = new PrinterUzStudomatListaForm(this, "Ograničenja za studomat");
		addForm(printerUzStudomatListaForm);

        // master/detail
		printerUzStudomatListaForm.setMultiFormQueryEnabled(true);
		studomatForm.addMultiformQbeConnection(printerUzStudomatListaForm, "studomat");
		
		SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(studomatForm);
        spl.addBottomFrameComponent(printerUzStudomatListaForm);
        addFrameComponent(spl);

        // RESOURCE BINDINGS
        
        // master/detail
        Object[] bf1 = new Object[]{"F.IDstudomat", "F.IPAdresaPrintServer"};
        bindMDForms(studomatForm, printerUzStudomatListaForm, bf1, bf1);

        bindList       (STUDOMAT_LISTA_NAME, STUDOMAT_LISTA_TITLE, STUDOMAT_LISTA_CLASS);

        // lookup bindings
        Object[] bfFkPrintServer    = new Object[] {"F.IPAdresaPrintServer"};
        Object[] bfPkPrintServer    = new Object[] {"F.IPAdresaPrintServer"};
        Object[] bfFkPrinter    = new Object[] {"F.IPAdresaPrintServer", "F.nazivPrinter"};
        Object[] bfPkPrinter    = new Object[] {"F.IPAdresaPrintServer", "F.nazivPrinter"};
        
        bindLookup("Lookup free"  , PRINTSERVER_TITLE										, PRINTSERVER_NAME			, PRINTSERVER_MENU					, PRINTSERVER_CLASS				, studomatForm         , bfFkPrintServer, bfPkPrintServer);
		bindLookup("Lookup grid"     , PRINTSERVER_LISTA_TITLE											, PRINTSERVER_LISTA_NAME			, PRINTSERVER_LISTA_MENU			, PRINTSERVER_LISTA_CLASS		, studomatForm         , bfFkPrintServer, bfPkPrintServer);
		bindLookup("Lookup free"  , PRINTER_TITLE 											, PRINTER_NAME				, PRINTER_MENU						, PRINTER_CLASS					, printerUzStudomatListaForm, bfFkPrinter, bfPkPrinter);
		bindLookup("Lookup grid"     , PRINTER_LISTA_TITLE 											, PRINTER_LISTA_NAME					, PRINTER_LISTA_MENU			, PRINTER_LISTA_CLASS	, printerUzStudomatListaForm, bfFkPrinter, bfPkPrinter);
    }
	
	/**
	 * This works on lastChild and acts only when its name equals PRINTER_LISTA_NAME or
	 * PRINTER_NAME, so print server lookups and other children pass through untouched. For a
	 * printer child, the studomat's F.IPAdresaPrintServer value, converted with toString, becomes
	 * the query-by-example string of the child's field of the same name.
	 */
	protected void customizeOpening() {
	    // The child frame must have a field named F.IPAdresaPrintServer.
	    ClassicForm childForm = lastChild.getDefaultForm();
	    
	    if (lastChild.getName().equals(PRINTER_LISTA_NAME) || lastChild.getName().equals(PRINTER_NAME)) {
	        FormField ff1 = studomatForm.getFormField("F.IPAdresaPrintServer");
	        WrapperField wf1 = ff1.getWrapperField();
	        
	        FormField ff2 = childForm.getFormField("F.IPAdresaPrintServer");
	        WrapperField wf2 = ff2.getWrapperField();
	        
	        // A null master address leaves the child's criterion as it was, and getValue is only
	        // dereferenced after this check.
	        if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());	            
	        }
	    }
	}
}

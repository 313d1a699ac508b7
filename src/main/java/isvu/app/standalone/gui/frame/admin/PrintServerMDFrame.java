/*
 * Builds a master/detail window with a print server form above a list of printers, placed in a
 * split container. init creates and registers both forms, then links the detail to the master
 * through the "printServer" query connection and the F.IPAdresaPrintServer field pair. It lays out
 * the split and finally registers the list resource that points to this package's
 * PrintServerListaFrame.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.admin.PrintServerForm;
import isvu.app.standalone.gui.form.basic.PrinterListaForm;

public class PrintServerMDFrame extends ClassicFormFrame {
    
    protected PrintServerForm printServerForm;
    protected PrinterListaForm printerListaForm;
    
    /**
     * The list resource name, title and frame class are handed together to bindList at the end of
     * init.
     */
    public static final String PRINTSERVER_LISTA_NAME = "printServer_lista";
    public static final String PRINTSERVER_LISTA_TITLE = "Print server";
    public static final String PRINTSERVER_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.PrintServerListaFrame";
    
    protected void init() {
        printServerForm = new PrintServerForm(this);
        printerListaForm = new PrinterListaForm(this, "Pridruženi printeri");
        addForm(printServerForm);
        addForm(printerListaForm);

        // master/detail
        printerListaForm.setMultiFormQueryEnabled(true);
        printServerForm.addMultiformQbeConnection(printerListaForm, "printServer");

        // Both arrays name the same field, so master and detail are tied through the print server
        // address held under the same field name on each side.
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

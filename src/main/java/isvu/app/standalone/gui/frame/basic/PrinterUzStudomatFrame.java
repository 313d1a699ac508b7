/*
 * Frame with one PrinterUzStudomatForm, created with this frame as owner and registered via
 * addForm before addFrameComponent; no list frame is bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrinterUzStudomatForm;

public class PrinterUzStudomatFrame extends ClassicFormFrame {
	
    protected PrinterUzStudomatForm printerUzStudomatForm;

    protected void init() {
        printerUzStudomatForm = new PrinterUzStudomatForm(this);
        addForm(printerUzStudomatForm);

        // the form is the only component of the frame
        addFrameComponent(printerUzStudomatForm);
    }
}

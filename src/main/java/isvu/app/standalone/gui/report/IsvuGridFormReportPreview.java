/*
 * Builds a report from a frame's grid and opens a preview of it under the title it is given.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

/**
 * Previews the rows of a frame's grid.
 */
public class IsvuGridFormReportPreview {

    public static void preview(ClassicFormFrame frame, String title) {
        IsvuGridReport report = new IsvuGridReport(title);
        report.setDefaultHeaderFooter();
        // The cast throws ClassCastException when the frame's default form is not a GridForm.
        report.addTable(((GridForm) frame.getDefaultForm()).getTablePanel());
        report.finishReport();
        report.preview();
    }
}

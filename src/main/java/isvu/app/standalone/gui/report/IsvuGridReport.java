package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

/**
 * A report of a grid's current rows under a title.
 */
public class IsvuGridReport extends CommonStyleSheet {

    /**
     * This passes the title straight to CommonStyleSheet and adds nothing else.
     */
    public IsvuGridReport(String title) {
        super(title);
    }
}

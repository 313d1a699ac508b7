package isvu.app.standalone.gui.frame;

import static isvu.app.standalone.gui.frame.PrintServerTest.open;
import static isvu.app.standalone.gui.frame.PrintServerTest.query;
import static isvu.app.standalone.gui.frame.PrintServerTest.sql;
import static isvu.app.standalone.gui.frame.PrintServerTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FormStateAutomaton;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.util.Globals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Studomats and their printers (issue 3, jobs 4 and 5); keys T3S*, 10.34.*. */
class StudomatTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @BeforeEach
    void data() throws Exception {
        sql("DELETE FROM printerUzStudomat WHERE IDstudomat LIKE 'T3S%'",
            "DELETE FROM studomat WHERE IDstudomat LIKE 'T3S%'",
            "DELETE FROM printer WHERE IPAdresaPrintServer LIKE '10.34.%'",
            "DELETE FROM printServer WHERE IPAdresaPrintServer LIKE '10.34.%'",
            "INSERT INTO printServer (IPAdresaPrintServer, port, sifVU) VALUES ('10.34.0.1', 9100, 1), ('10.34.0.2', 515, 1)",
            "INSERT INTO printer (IPAdresaPrintServer, nazivPrinter, opis) VALUES ('10.34.0.1', 'T3P1', 'Aula'), ('10.34.0.1', 'T3P2', 'Knjižnica')",
            "INSERT INTO studomat (IDstudomat, opis, IPAdresaPrintServer) VALUES ('T3S1', 'Ulaz', '10.34.0.1'), ('T3S2', 'Kat', NULL)");
    }

    static ClassicForm restrictionsOf(FormFrame f, String idStudomat) {
        query(f, f.getDefaultForm(), "F.IDstudomat", idStudomat);
        ClassicForm detail = f.getForms().get(1);
        f.setLastFocusedForm(detail);
        return detail;
    }

    @Test
    void adminStudomatIsUpdatedAndGetsARestrictionThroughThePrinterLookups() throws Exception {
        FormFrame f = open("admin.StudomatFrame");
        ClassicForm studomat = f.getDefaultForm();
        query(f, studomat, "F.IDstudomat", "T3S1");
        assertEquals("9100", studomat.getFormField("F.printServerPort").getRawValue());
        f.executeAction(FormFrame.UPDATE);
        studomat.getFormField("F.opis").enter("Glavni ulaz");
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("Glavni ulaz", value("SELECT opis FROM studomat WHERE IDstudomat = 'T3S1'"));

        ClassicForm restrictions = restrictionsOf(f, "T3S1");
        f.executeAction(FormFrame.INSERT);
        FormFrame free = f.openLookup("printer");
        assertEquals("10.34.0.1", free.getDefaultForm().getFormField("F.IPAdresaPrintServer").getCriterion());
        free.dispose();
        FormFrame grid = f.openLookup("printer_lista");
        assertEquals("10.34.0.1", grid.getDefaultForm().getFormField("F.IPAdresaPrintServer").getCriterion());
        grid.executeAction(FormFrame.CONFIRM);
        ((GridForm) grid.getDefaultForm()).selectRows(1);
        grid.executeAction(FormFrame.CHOOSE);
        assertEquals("T3P2", restrictions.getFormField("F.nazivPrinter").getRawValue());
        assertEquals("Knjižnica", restrictions.getFormField("F.printerOpis").getRawValue());
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("10.34.0.1 T3P2", value("SELECT IPAdresaPrintServer || ' ' || nazivPrinter FROM printerUzStudomat WHERE IDstudomat = 'T3S1'"));

        f.setLastFocusedForm(studomat);
        f.executeAction(FormFrame.LIST);
        assertEquals("Glavni ulaz", ((GridForm) f.getLastChild().getDefaultForm()).getCellText(0, 1));
    }

    @Test
    void adminStudomatRefusesInsertAndWhatItsRestrictionsForbid() throws Exception {
        sql("INSERT INTO printerUzStudomat (IDstudomat, IPAdresaPrintServer, nazivPrinter) VALUES ('T3S1', '10.34.0.1', 'T3P1')");
        FormFrame f = open("admin.StudomatFrame");
        ClassicForm studomat = f.getDefaultForm();
        f.executeAction(FormFrame.INSERT);
        assertEquals("Akcija nije dozvoljena: Unesi (F8)", f.getMessage());

        query(f, studomat, "F.IDstudomat", "T3S1");
        f.executeAction(FormFrame.DELETE);
        assertEquals("Ne možete obrisati studomat dok ima definirana ograničenja!", MessageDialog.getLastMessage());
        f.executeAction(FormFrame.UPDATE);
        studomat.getFormField("F.IPAdresaPrintServer").enter("10.34.0.2");
        assertEquals("Ne može se mijenjati printServer dok postoji pridruženi printeri studomatu. Prvo obrišite pridružene printere.", f.getMessage());
        assertEquals("F.IPAdresaPrintServer", studomat.getFocusedField().getName());
        f.executeAction(FormFrame.CANCEL);

        f.setLastFocusedForm(f.getForms().get(1));
        f.executeAction(FormFrame.DELETE);
        f.setLastFocusedForm(studomat);
        f.executeAction(FormFrame.DELETE);
        assertEquals("0", value("SELECT COUNT(*) FROM studomat WHERE IDstudomat = 'T3S1'"));

        ClassicForm restrictions = restrictionsOf(f, "T3S2");
        f.executeAction(FormFrame.INSERT);
        assertEquals("Ne možete unijeti printer dok niste dodijelili printserver studomatu!", f.getMessage());
        assertNotEquals(FormStateAutomaton.INSERT, restrictions.getFsa().getState());
    }

    @Test
    void basicStudomatShowsItsPrintersAndTakesAPrintServerFromTheLookups() throws Exception {
        sql("INSERT INTO printerUzStudomat (IDstudomat, IPAdresaPrintServer, nazivPrinter) VALUES ('T3S1', '10.34.0.1', 'T3P1'), ('T3S2', '10.34.0.1', 'T3P2')");
        FormFrame f = open("basic.StudomatFrame");
        ClassicForm studomat = f.getDefaultForm();
        GridForm printers = (GridForm) restrictionsOf(f, "T3S1");
        assertEquals(1, printers.getRowCount());
        assertEquals("Aula", printers.getCellText(0, 3));
        f.executeAction(FormFrame.INSERT);
        assertEquals("10.34.0.1", f.openLookup("printer_lista").getDefaultForm().getFormField("F.IPAdresaPrintServer").getCriterion());

        query(f, studomat, "F.IDstudomat", "T3S2");
        f.executeAction(FormFrame.UPDATE);
        FormFrame free = f.openLookup("printServer");
        free.getDefaultForm().getFormField("F.IPAdresaPrintServer").enter("10.34.0.2");
        free.executeAction(FormFrame.CONFIRM);
        free.executeAction(FormFrame.CHOOSE);
        assertEquals("515", studomat.getFormField("F.printServerPort").getRawValue());
        FormFrame grid = f.openLookup("printServer_lista");
        grid.getDefaultForm().getFormField("F.IPAdresaPrintServer").enter("10.34.*");
        grid.executeAction(FormFrame.CONFIRM);
        grid.executeAction(FormFrame.CHOOSE);
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("10.34.0.1", value("SELECT IPAdresaPrintServer FROM studomat WHERE IDstudomat = 'T3S2'"));

        FormFrame list = open("basic.StudomatListaFrame");
        query(list, list.getDefaultForm(), "F.IDstudomat", "T3S*");
        assertEquals("9100", ((GridForm) list.getDefaultForm()).getCellText(0, 2));
        FormFrame link = open("basic.PrinterUzStudomatFrame");
        query(link, link.getDefaultForm(), "F.IPAdresaStudomat", "T3S1");
        assertEquals("Aula", link.getDefaultForm().getFormField("F.printerOpis").getRawValue());
    }
}

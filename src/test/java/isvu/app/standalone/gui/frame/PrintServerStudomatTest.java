/*
 * Tests the print-server, printer and studomat screens end to end against the database. Each test
 * first gets a fixed data set: two print servers with different ports, their client rows, one
 * extra computer that isn't a print server, three printers split over the two servers, and two
 * studomats, only one of which has a print server. Small static helpers wrap SQL, form-field
 * access, querying a frame and reading a preview report. The tests drive frames through the
 * FormFrame action constants and check both form values and stored rows.
 */
package isvu.app.standalone.gui.frame;

import static hr.fer.zpm.app.standalone.gui.frame.FormFrame.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FormStateAutomaton;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Print servers, printers and studomats; keys 10.33.* and T3S*. */
class PrintServerStudomatTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @BeforeEach
    void data() throws Exception {
        // Deletes go from printerUzStudomat down to cPRacunalo, and the inserts rebuild in the
        // opposite order, so each test starts from the same rows; matching on the test prefixes
        // leaves other data alone.
        for (String s : new String[] {"DELETE FROM printerUzStudomat WHERE IDstudomat LIKE 'T3S%'", "DELETE FROM studomat WHERE IDstudomat LIKE 'T3S%'",
                "DELETE FROM printer WHERE IPAdresaPrintServer LIKE '10.33.%'", "DELETE FROM printServer WHERE IPAdresaPrintServer LIKE '10.33.%'",
                "DELETE FROM _client WHERE IPAdresaClient LIKE '10.33.%'", "DELETE FROM cPRacunalo WHERE IPAdresaCPRacunalo LIKE '10.33.%'",
                "INSERT INTO printServer (IPAdresaPrintServer, port, sifVU) VALUES ('10.33.0.1', 9100, 1), ('10.33.0.2', 515, 1)",
                "INSERT INTO cPRacunalo (IPAdresaCPRacunalo) VALUES ('10.33.0.1'), ('10.33.0.9')",
                "INSERT INTO _client VALUES ('10.33.0.1', 'Referada', 'D'), ('10.33.0.9', 'Knjižnica', 'N')",
                "INSERT INTO printer VALUES ('10.33.0.1', 'T3A', 'Aula'), ('10.33.0.1', 'T3B', 'Hol'), ('10.33.0.2', 'T3C', 'Kat')",
                "INSERT INTO studomat (IDstudomat, opis, IPAdresaPrintServer) VALUES ('T3S1', 'Ulaz', '10.33.0.1'), ('T3S2', 'Kat', NULL)"}) {
            sql(s);
        }
    }

    static void sql(String s) throws Exception {
        DbStatement.executeUpdateAndRelease(s);
    }

    /**
     * Reads the query's single column into a CharField and returns it as a string; tests
     * concatenate several columns with spaces so that one comparison checks them all.
     */
    static String value(String query) throws Exception {
        CharField v = new CharField();
        DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] {v});
        return v.getString();
    }

    /**
     * Screen names are given relative to the frame package, such as admin.PrintServerMDFrame.
     */
    static FormFrame open(String className) {
        return Main.openScreen("isvu.app.standalone.gui.frame." + className);
    }

    static Object raw(ClassicForm form, String field) {
        return form.getFormField(field).getRawValue();
    }

    static void enter(ClassicForm form, String field, String text) {
        form.getFormField(field).enter(text);
    }

    /**
     * Actions apply to the last focused form, so the form is focused before QUERY; the criterion
     * is typed in query mode and CONFIRM runs it.
     */
    static void query(FormFrame f, ClassicForm form, String field, String criterion) {
        f.setLastFocusedForm(form);
        f.executeAction(QUERY);
        enter(form, field, criterion);
        f.executeAction(CONFIRM);
    }

    /** Queries the frame's master and gives its detail, focused. */
    static GridForm detailOf(FormFrame f, String field, String criterion) {
        query(f, f.getDefaultForm(), field, criterion);
        // Focusing the detail makes following actions such as INSERT or DELETE act on it rather
        // than on the master.
        f.setLastFocusedForm(f.getForms().get(1));
        return (GridForm) f.getForms().get(1);
    }

    static String report(FormFrame f) throws Exception {
        // PREVIEW writes an HTML file, which is read back from the file that
        // CommonStyleSheet.getLastFile returns.
        f.executeAction(PREVIEW);
        return Files.readString(CommonStyleSheet.getLastFile().toPath());
    }

    @Test
    void adminPrintServerIsInsertedUpdatedQueriedAndDeleted() throws Exception {
        FormFrame f = open("admin.PrintServerMDFrame");
        ClassicForm ps = f.getDefaultForm();
        f.executeAction(INSERT);
        // INSERT pre-fills the institution name and generates the server ID, which is read here
        // before confirming.
        assertEquals("Fakultet elektrotehnike i računarstva", raw(ps, "F.nazVU"));
        String id = (String) raw(ps, "F.IDprintserver");
        enter(ps, "F.IPAdresaPrintServer", "10.33.0.5");
        enter(ps, "F.port", "9100");
        enter(ps, "F.description", "Novi");
        f.executeAction(CONFIRM);
        // One concatenated select checks sifVU, the generated ID, the port, the description and a
        // tunnel flag of D, which nobody entered, from the printServer row joined to its client
        // row.
        assertEquals("1 " + id + " 9100 Novi D", value("SELECT sifVU || ' ' || IDprintserver || ' ' || port || ' ' || description || ' ' || useTunnel"
                + " FROM printServer JOIN _client ON IPAdresaClient = IPAdresaPrintServer WHERE IPAdresaPrintServer = '10.33.0.5'"));
        assertTrue(id.startsWith("PS"), id);

        f.executeAction(UPDATE);
        enter(ps, "F.port", "9101");
        enter(ps, "F.description", "Stari");
        enter(ps, "F.useTunnel", "Ne");
        f.executeAction(CONFIRM);
        query(f, ps, "F.IPAdresaPrintServer", "10.33.0.5");
        assertEquals("9101", raw(ps, "F.port"));
        assertEquals("Stari N", value("SELECT description || ' ' || useTunnel FROM _client WHERE IPAdresaClient = '10.33.0.5'"));

        f.executeAction(DELETE);
        // After the delete the print server row is gone but its cPRacunalo row remains, as the
        // dialog warns, so the count pair expects 0 and 1.
        assertTrue(MessageDialog.getLastMessage().startsWith("Brisanjem print servera NIJE obrisana"));
        assertEquals("0 1", value("SELECT (SELECT COUNT(*) FROM printServer WHERE IPAdresaPrintServer = '10.33.0.5') || ' '"
                + " || (SELECT COUNT(*) FROM cPRacunalo WHERE IPAdresaCPRacunalo = '10.33.0.5')"));
    }

    @Test
    void adminPrintServerChecksTheAddressAndLoadsAnExistingCpComputer() throws Exception {
        FormFrame f = open("admin.PrintServerMDFrame");
        ClassicForm ps = f.getDefaultForm();
        f.executeAction(INSERT);
        // The last part is above 255, so the address is refused as soon as it is entered and focus
        // stays on the field.
        enter(ps, "F.IPAdresaPrintServer", "10.33.0.300");
        assertEquals("Neispravna IP adresa: 10.33.0.300", f.getMessage());
        assertEquals("F.IPAdresaPrintServer", ps.getFocusedField().getName());
        f.executeAction(CONFIRM);
        assertEquals("Neispravna IP adresa: 10.33.0.300", f.getMessage());
        // Confirming with the bad address still refuses, leaving the form in INSERT with nothing
        // saved.
        assertEquals(FormStateAutomaton.INSERT, ps.getFsa().getState());
        assertEquals("0", value("SELECT COUNT(*) FROM printServer WHERE IPAdresaPrintServer = '10.33.0.300'"));
        // The message is cleared by hand so that the next check shows an empty address raises
        // none.
        f.showMessage("", Message.INFO);
        enter(ps, "F.IPAdresaPrintServer", "");
        assertEquals("", f.getMessage());

        enter(ps, "F.IPAdresaPrintServer", "10.33.0.9");
        // Entering the address of the computer that exists only in cPRacunalo and _client loads
        // its description and its N tunnel flag, shown as Ne.
        assertEquals("Knjižnica", raw(ps, "F.description"));
        assertEquals("Ne", raw(ps, "F.useTunnel"));
        // leaving the address unchanged keeps what was typed over the loaded computer
        enter(ps, "F.description", "Moj opis");
        enter(ps, "F.IPAdresaPrintServer", "10.33.0.9");
        enter(ps, "F.port", "9100");
        f.executeAction(CONFIRM);
        // The typed description is stored on that existing client row.
        assertEquals("Moj opis", value("SELECT description FROM _client WHERE IPAdresaClient = '10.33.0.9'"));
    }

    @Test
    void adminPrintServerShowsItsPrintersAndIsFoundByThemAlsoInItsList() throws Exception {
        FormFrame f = open("admin.PrintServerMDFrame");
        ClassicForm ps = f.getDefaultForm();
        GridForm printers = (GridForm) f.getForms().get(1);
        f.executeAction(QUERY);
        // Criteria go into both forms, a wildcard on the master's address and a printer name in
        // the detail, so only the server owning that printer matches.
        enter(ps, "F.IPAdresaPrintServer", "10.33.*");
        enter(printers, "F.nazivPrinter", "T3C");
        f.executeAction(CONFIRM);
        assertEquals(1, ps.getRowCount());
        assertEquals("10.33.0.2", raw(ps, "F.IPAdresaPrintServer"));
        // Column 1 of the detail holds the printer's description.
        assertEquals("Kat", printers.getCellText(0, 1));

        f.executeAction(LIST);
        // The list opened from the filtered master shows the same single server, and its preview
        // contains that server's address.
        assertEquals(1, f.getLastChild().getDefaultForm().getRowCount());
        assertTrue(report(f.getLastChild()).contains("10.33.0.2"));
    }

    @Test
    void basicPrintServerShowsItsPrintersAndTheListPreviews() throws Exception {
        // Both screens must behave alike, so each runs through the same steps.
        for (String screen : new String[] {"basic.PrintServerFrame", "basic.PrintServerMDFrame"}) {
            FormFrame f = open(screen);
            GridForm printers = (GridForm) f.getForms().get(1);
            f.executeAction(QUERY);
            enter(f.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.*");
            enter(printers, "F.opis", "Aula");
            f.executeAction(CONFIRM);
            assertEquals(1, f.getDefaultForm().getRowCount(), screen);
            assertEquals("Referada", raw(f.getDefaultForm(), "F.description"));
            // The detail criterion only chooses the master; once fetched, the detail shows both
            // printers of that server.
            assertEquals(2, printers.getRowCount());
            f.executeAction(LIST);
            assertEquals(1, f.getLastChild().getDefaultForm().getRowCount(), screen);
        }
        FormFrame list = open("basic.PrintServerListaFrame");
        query(list, list.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.*");
        // The list screen with the wildcard alone finds both test servers.
        assertEquals(2, list.getDefaultForm().getRowCount());
        assertTrue(report(list).contains("Referada"));
    }

    @Test
    void printerIsInsertedThroughBothLookupsUpdatedAndDeleted() throws Exception {
        FormFrame f = open("basic.PrinterFrame");
        ClassicForm printer = f.getDefaultForm();
        f.executeAction(INSERT);
        enter(printer, "F.nazivPrinter", "T3E");
        // The printServer lookup opens a query frame; CHOOSE copies the found server's address,
        // port and client description into the printer form.
        FormFrame free = f.openLookup("printServer");
        query(free, free.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.0.1");
        free.executeAction(CHOOSE);
        assertEquals("10.33.0.1", raw(printer, "F.IPAdresaPrintServer"));
        assertEquals("9100", raw(printer, "F.printServerPort"));
        assertEquals("Referada", raw(printer, "F.description"));
        f.executeAction(CONFIRM);
        assertEquals("10.33.0.1", value("SELECT IPAdresaPrintServer FROM printer WHERE nazivPrinter = 'T3E'"));

        f.executeAction(UPDATE);
        FormFrame grid = f.openLookup("printServer_lista");
        enter(grid.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.*");
        grid.executeAction(CONFIRM);
        ((GridForm) grid.getDefaultForm()).selectRows(1);
        grid.executeAction(CHOOSE);
        assertEquals("515", raw(printer, "F.printServerPort"));
        enter(printer, "F.opis", "Hodnik");
        f.executeAction(CONFIRM);
        // The update stored the newly chosen server together with the new description.
        assertEquals("10.33.0.2 Hodnik", value("SELECT IPAdresaPrintServer || ' ' || opis FROM printer WHERE nazivPrinter = 'T3E'"));

        f.executeAction(LIST);
        assertTrue(report(f.getLastChild()).contains("Hodnik"));
        f.executeAction(DELETE);
        assertEquals("0", value("SELECT COUNT(*) FROM printer WHERE nazivPrinter = 'T3E'"));
    }

    @Test
    void adminStudomatIsUpdatedAndGetsARestrictionThroughThePrinterLookups() throws Exception {
        FormFrame f = open("admin.StudomatFrame");
        ClassicForm studomat = f.getDefaultForm();
        query(f, studomat, "F.IDstudomat", "T3S1");
        // The port comes from the studomat's print server.
        assertEquals("9100", raw(studomat, "F.printServerPort"));
        f.executeAction(UPDATE);
        enter(studomat, "F.opis", "Glavni ulaz");
        f.executeAction(CONFIRM);

        GridForm restrictions = detailOf(f, "F.IDstudomat", "T3S1");
        f.executeAction(INSERT);
        // Opened while inserting a restriction, the printer lookup already has the studomat's
        // server address as its criterion, so only that server's printers can be chosen.
        assertEquals("10.33.0.1", f.openLookup("printer").getDefaultForm().getFormField("F.IPAdresaPrintServer").getCriterion());
        FormFrame grid = f.openLookup("printer_lista");
        assertEquals("10.33.0.1", grid.getDefaultForm().getFormField("F.IPAdresaPrintServer").getCriterion());
        grid.executeAction(CONFIRM);
        ((GridForm) grid.getDefaultForm()).selectRows(1);
        grid.executeAction(CHOOSE);
        assertEquals("Hol", raw(restrictions, "F.printerOpis"));
        f.executeAction(CONFIRM);
        assertEquals("10.33.0.1 T3B", value("SELECT IPAdresaPrintServer || ' ' || nazivPrinter FROM printerUzStudomat WHERE IDstudomat = 'T3S1'"));

        // Focus goes back to the master so that LIST lists studomats, not restrictions.
        f.setLastFocusedForm(studomat);
        f.executeAction(LIST);
        assertEquals("Glavni ulaz", ((GridForm) f.getLastChild().getDefaultForm()).getCellText(0, 1));
    }

    @Test
    void adminStudomatRefusesInsertAndWhatItsRestrictionsForbid() throws Exception {
        sql("INSERT INTO printerUzStudomat VALUES ('T3S1', '10.33.0.1', 'T3A')");
        FormFrame f = open("admin.StudomatFrame");
        ClassicForm studomat = f.getDefaultForm();
        f.executeAction(INSERT);
        assertEquals("Akcija nije dozvoljena: Unesi (F8)", f.getMessage());

        detailOf(f, "F.IDstudomat", "T3S1");
        f.setLastFocusedForm(studomat);
        // The restriction inserted at the start blocks this delete.
        f.executeAction(DELETE);
        assertEquals("Ne možete obrisati studomat dok ima definirana ograničenja!", MessageDialog.getLastMessage());
        f.executeAction(UPDATE);
        // Keeping the same print server is allowed, so no message appears.
        enter(studomat, "F.IPAdresaPrintServer", "10.33.0.1");
        assertEquals("", f.getMessage());
        enter(studomat, "F.opis", "Ulaz A");
        f.executeAction(CONFIRM);
        assertEquals("Ulaz A", value("SELECT opis FROM studomat WHERE IDstudomat = 'T3S1'"));
        f.executeAction(UPDATE);
        // Changing the server while printers are attached is refused on entry and again at
        // CONFIRM. Focus stays on the field, the stored server is unchanged, and CANCEL leaves
        // update mode.
        enter(studomat, "F.IPAdresaPrintServer", "10.33.0.2");
        String refused = "Ne može se mijenjati printServer dok postoji pridruženi printeri studomatu. Prvo obrišite pridružene printere.";
        assertEquals(refused, f.getMessage());
        assertEquals("F.IPAdresaPrintServer", studomat.getFocusedField().getName());
        f.executeAction(CONFIRM);
        assertEquals(refused, f.getMessage());
        assertEquals("10.33.0.1", value("SELECT IPAdresaPrintServer FROM studomat WHERE IDstudomat = 'T3S1'"));
        f.executeAction(CANCEL);

        // Deleting the restriction in the detail first lets the studomat delete go through.
        f.setLastFocusedForm(f.getForms().get(1));
        f.executeAction(DELETE);
        f.setLastFocusedForm(studomat);
        f.executeAction(DELETE);
        assertEquals("0", value("SELECT COUNT(*) FROM studomat WHERE IDstudomat = 'T3S1'"));

        GridForm restrictions = detailOf(f, "F.IDstudomat", "T3S2");
        f.executeAction(INSERT);
        // The studomat without a print server can't get a restriction, and its detail doesn't
        // enter INSERT.
        assertEquals("Ne možete unijeti printer dok niste dodijelili printserver studomatu!", f.getMessage());
        assertNotEquals(FormStateAutomaton.INSERT, restrictions.getFsa().getState());
    }

    @Test
    void basicStudomatShowsItsPrintersAndTakesAPrintServerFromTheLookups() throws Exception {
        sql("INSERT INTO printerUzStudomat VALUES ('T3S1', '10.33.0.1', 'T3A'), ('T3S2', '10.33.0.2', 'T3C')");
        FormFrame f = open("basic.StudomatFrame");
        ClassicForm studomat = f.getDefaultForm();
        GridForm printers = detailOf(f, "F.IDstudomat", "T3S1");
        assertEquals(1, printers.getRowCount());
        // Column 3 of the detail holds the printer's description.
        assertEquals("Aula", printers.getCellText(0, 3));
        f.executeAction(INSERT);
        // As on the admin screen, the printer list lookup is pre-filtered by the studomat's
        // server.
        assertEquals("10.33.0.1", f.openLookup("printer_lista").getDefaultForm().getFormField("F.IPAdresaPrintServer").getCriterion());

        query(f, studomat, "F.IDstudomat", "T3S2");
        f.executeAction(UPDATE);
        FormFrame free = f.openLookup("printServer");
        query(free, free.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.0.2");
        free.executeAction(CHOOSE);
        assertEquals("515", raw(studomat, "F.printServerPort"));
        FormFrame grid = f.openLookup("printServer_lista");
        enter(grid.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.*");
        grid.executeAction(CONFIRM);
        // Without selectRows, CHOOSE takes the first server and replaces the earlier choice from
        // the query lookup; the stored address confirms that the last choice wins.
        grid.executeAction(CHOOSE);
        f.executeAction(CONFIRM);
        assertEquals("10.33.0.1", value("SELECT IPAdresaPrintServer FROM studomat WHERE IDstudomat = 'T3S2'"));
        f.executeAction(LIST);
        assertEquals("T3S2", ((GridForm) f.getLastChild().getDefaultForm()).getCellText(0, 0));

        FormFrame list = open("basic.StudomatListaFrame");
        query(list, list.getDefaultForm(), "F.IDstudomat", "T3S*");
        // By now both studomats use the first server, so row 1, the second studomat, shows that
        // server's client description.
        assertEquals("Referada", ((GridForm) list.getDefaultForm()).getCellText(1, 3));
        FormFrame link = open("basic.PrinterUzStudomatFrame");
        // The link screen is queried by studomat ID through its F.IPAdresaStudomat field.
        query(link, link.getDefaultForm(), "F.IPAdresaStudomat", "T3S1");
        assertEquals("Aula", raw(link.getDefaultForm(), "F.printerOpis"));
    }
}

package isvu.app.standalone.gui.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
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

/** Print servers and printers (issue 3, jobs 1 to 3); keys 10.33.*. */
class PrintServerTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    static void sql(String... statements) throws Exception {
        for (String s : statements) {
            DbStatement.executeUpdateAndRelease(s);
        }
    }

    static String value(String query) throws Exception {
        CharField v = new CharField();
        DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] {v});
        return v.isNull() ? null : v.getString();
    }

    @BeforeEach
    void clean() throws Exception {
        sql("DELETE FROM printerUzStudomat WHERE IPAdresaPrintServer LIKE '10.33.%'",
            "UPDATE studomat SET IPAdresaPrintServer = NULL WHERE IPAdresaPrintServer LIKE '10.33.%'",
            "DELETE FROM printer WHERE IPAdresaPrintServer LIKE '10.33.%'",
            "DELETE FROM printServer WHERE IPAdresaPrintServer LIKE '10.33.%'",
            "DELETE FROM _client WHERE IPAdresaClient LIKE '10.33.%'",
            "DELETE FROM cPRacunalo WHERE IPAdresaCPRacunalo LIKE '10.33.%'");
    }

    static FormFrame open(String className) {
        return Main.openScreen("isvu.app.standalone.gui.frame." + className);
    }

    static void query(FormFrame f, ClassicForm form, String field, String criterion) {
        f.setLastFocusedForm(form);
        f.executeAction(FormFrame.QUERY);
        form.getFormField(field).enter(criterion);
        f.setLastFocusedForm(form);
        f.executeAction(FormFrame.CONFIRM);
    }

    @Test
    void adminPrintServerIsInsertedUpdatedQueriedAndDeleted() throws Exception {
        FormFrame f = open("admin.PrintServerMDFrame");
        ClassicForm ps = f.getDefaultForm();
        f.executeAction(FormFrame.INSERT);
        assertEquals("1", ps.getFormField("F.sifVU").getRawValue());
        assertEquals("Fakultet elektrotehnike i računarstva", ps.getFormField("F.nazVU").getRawValue());
        String id = (String) ps.getFormField("F.IDprintserver").getRawValue();
        assertTrue(id.startsWith("PS"), id);
        ps.getFormField("F.IPAdresaPrintServer").enter("10.33.0.1");
        ps.getFormField("F.port").enter("9100");
        ps.getFormField("F.description").enter("Novi");
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("1 " + id + " 9100 Novi D", value("SELECT p.sifVU || ' ' || p.IDprintserver || ' ' || p.port || ' ' || c.description || ' ' || c.useTunnel"
                + " FROM printServer p JOIN _client c ON c.IPAdresaClient = p.IPAdresaPrintServer WHERE p.IPAdresaPrintServer = '10.33.0.1'"));

        f.executeAction(FormFrame.UPDATE);
        ps.getFormField("F.port").enter("9101");
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("9101", value("SELECT port FROM printServer WHERE IPAdresaPrintServer = '10.33.0.1'"));

        query(f, ps, "F.IPAdresaPrintServer", "10.33.0.1");
        assertEquals(1, ps.getRowCount());
        assertEquals("Novi", ps.getFormField("F.description").getRawValue());

        f.executeAction(FormFrame.DELETE);
        assertTrue(MessageDialog.getLastMessage().startsWith("Brisanjem print servera NIJE obrisana"));
        assertEquals("0 1", value("SELECT (SELECT COUNT(*) FROM printServer WHERE IPAdresaPrintServer = '10.33.0.1') || ' '"
                + " || (SELECT COUNT(*) FROM cPRacunalo WHERE IPAdresaCPRacunalo = '10.33.0.1')"));
    }

    @Test
    void adminPrintServerChecksTheAddressAndLoadsAnExistingCpComputer() throws Exception {
        sql("INSERT INTO cPRacunalo (IPAdresaCPRacunalo, OS) VALUES ('10.33.0.2', 'Linux')",
            "INSERT INTO _client (IPAdresaClient, description, useTunnel) VALUES ('10.33.0.2', 'Knjižnica', 'N')");
        FormFrame f = open("admin.PrintServerMDFrame");
        ClassicForm ps = f.getDefaultForm();
        f.executeAction(FormFrame.INSERT);
        ps.getFormField("F.IPAdresaPrintServer").enter("10.0.0.300");
        assertEquals("Neispravna IP adresa: 10.0.0.300", f.getMessage());
        assertEquals("F.IPAdresaPrintServer", ps.getFocusedField().getName());
        f.showMessage("", 0);
        ps.getFormField("F.IPAdresaPrintServer").enter("");
        assertEquals("", f.getMessage());

        ps.getFormField("F.IPAdresaPrintServer").enter("10.33.0.2");
        assertEquals("Knjižnica", ps.getFormField("F.description").getRawValue());
        assertEquals("Ne", ps.getFormField("F.useTunnel").getRawValue());
    }

    @Test
    void adminPrintServerShowsItsPrintersAndIsFoundByThem() throws Exception {
        sql("INSERT INTO printServer (IPAdresaPrintServer, port, sifVU) VALUES ('10.33.0.3', 9100, 1), ('10.33.0.4', 9100, 1)",
            "INSERT INTO printer (IPAdresaPrintServer, nazivPrinter, opis) VALUES ('10.33.0.3', 'T3A', 'Prizemlje'), ('10.33.0.4', 'T3B', 'Kat')");
        FormFrame f = open("admin.PrintServerMDFrame");
        ClassicForm ps = f.getDefaultForm();
        GridForm printers = (GridForm) f.getForms().get(1);
        f.setLastFocusedForm(ps);
        f.executeAction(FormFrame.QUERY);
        ps.getFormField("F.IPAdresaPrintServer").enter("10.33.*");
        printers.getFormField("F.nazivPrinter").enter("T3B");
        f.executeAction(FormFrame.CONFIRM);
        assertEquals(1, ps.getRowCount());
        assertEquals("10.33.0.4", ps.getFormField("F.IPAdresaPrintServer").getRawValue());
        assertEquals("Kat", printers.getCellText(0, 1));

        f.executeAction(FormFrame.LIST);
        FormFrame list = f.getLastChild();
        assertEquals(1, list.getDefaultForm().getRowCount());
        list.executeAction(FormFrame.PREVIEW);
        assertTrue(Files.readString(CommonStyleSheet.getLastFile().toPath()).contains("10.33.0.4"));
    }

    @Test
    void basicPrintServerShowsItsPrintersAndTheListPreviews() throws Exception {
        sql("INSERT INTO printServer (IPAdresaPrintServer, port, sifVU) VALUES ('10.33.0.5', 515, 1), ('10.33.0.6', 515, 1)",
            "INSERT INTO cPRacunalo (IPAdresaCPRacunalo, OS) VALUES ('10.33.0.5', 'Linux')",
            "INSERT INTO _client (IPAdresaClient, description) VALUES ('10.33.0.5', 'Referada')",
            "INSERT INTO printer (IPAdresaPrintServer, nazivPrinter, opis) VALUES ('10.33.0.5', 'T3C', 'Soba 1'), ('10.33.0.6', 'T3D', 'Soba 2')");
        for (String screen : new String[] {"basic.PrintServerFrame", "basic.PrintServerMDFrame"}) {
            FormFrame f = open(screen);
            ClassicForm ps = f.getDefaultForm();
            GridForm printers = (GridForm) f.getForms().get(1);
            f.executeAction(FormFrame.QUERY);
            printers.getFormField("F.opis").enter("Soba 1");
            f.executeAction(FormFrame.CONFIRM);
            assertEquals(1, ps.getRowCount(), screen);
            assertEquals("Referada", ps.getFormField("F.description").getRawValue());
            assertEquals("T3C", printers.getCellText(0, 0));
        }
        FormFrame list = open("basic.PrintServerListaFrame");
        query(list, list.getDefaultForm(), "F.IPAdresaPrintServer", "10.33.*");
        assertEquals(2, list.getDefaultForm().getRowCount());
        list.executeAction(FormFrame.PREVIEW);
        assertTrue(Files.readString(CommonStyleSheet.getLastFile().toPath()).contains("Referada"));
    }

    @Test
    void printerIsInsertedThroughBothLookupsUpdatedAndDeleted() throws Exception {
        sql("INSERT INTO printServer (IPAdresaPrintServer, port, sifVU) VALUES ('10.33.0.7', 631, 1), ('10.33.0.8', 9100, 1)",
            "INSERT INTO cPRacunalo (IPAdresaCPRacunalo) VALUES ('10.33.0.7')",
            "INSERT INTO _client (IPAdresaClient, description) VALUES ('10.33.0.7', 'Dekanat')");
        FormFrame f = open("basic.PrinterFrame");
        ClassicForm printer = f.getDefaultForm();
        f.executeAction(FormFrame.INSERT);
        printer.getFormField("F.nazivPrinter").enter("T3E");
        FormFrame free = f.openLookup("printServer");
        free.getDefaultForm().getFormField("F.IPAdresaPrintServer").enter("10.33.0.7");
        free.executeAction(FormFrame.CONFIRM);
        free.executeAction(FormFrame.CHOOSE);
        assertEquals("10.33.0.7", printer.getFormField("F.IPAdresaPrintServer").getRawValue());
        assertEquals("631", printer.getFormField("F.printServerPort").getRawValue());
        assertEquals("Dekanat", printer.getFormField("F.description").getRawValue());
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("1", value("SELECT COUNT(*) FROM printer WHERE IPAdresaPrintServer = '10.33.0.7' AND nazivPrinter = 'T3E'"));

        f.executeAction(FormFrame.UPDATE);
        FormFrame grid = f.openLookup("printServer_lista");
        grid.getDefaultForm().getFormField("F.IPAdresaPrintServer").enter("10.33.*");
        grid.executeAction(FormFrame.CONFIRM);
        ((GridForm) grid.getDefaultForm()).selectRows(1);
        grid.executeAction(FormFrame.CHOOSE);
        assertEquals("9100", printer.getFormField("F.printServerPort").getRawValue());
        printer.getFormField("F.opis").enter("Hodnik");
        f.executeAction(FormFrame.CONFIRM);
        assertEquals("10.33.0.8 Hodnik", value("SELECT IPAdresaPrintServer || ' ' || opis FROM printer WHERE nazivPrinter = 'T3E'"));

        f.executeAction(FormFrame.LIST);
        f.getLastChild().executeAction(FormFrame.PREVIEW);
        assertTrue(Files.readString(CommonStyleSheet.getLastFile().toPath()).contains("Hodnik"));
        f.executeAction(FormFrame.DELETE);
        assertEquals("0", value("SELECT COUNT(*) FROM printer WHERE nazivPrinter = 'T3E'"));
    }
}

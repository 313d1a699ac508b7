package isvu.app.standalone.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.util.Globals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @Test
    void everyScreenOfTheMenuOpens() {
        List<String> screens = Main.frameClasses();
        assertTrue(screens.size() >= 18, screens.toString());
        for (String className : screens) {
            assertNotNull(Main.openScreen(className), className);
        }
    }

    @Test
    void printerListShowsThePrintersOfTheDatabase() throws Exception {
        DbStatement.executeUpdateAndRelease("DELETE FROM printer WHERE IPAdresaPrintServer = '10.9.9.1'");
        DbStatement.executeUpdateAndRelease("DELETE FROM printServer WHERE IPAdresaPrintServer = '10.9.9.1'");
        DbStatement.executeUpdateAndRelease("INSERT INTO printServer (IPAdresaPrintServer, port, sifVU) VALUES ('10.9.9.1', 9100, 1)");
        DbStatement.executeUpdateAndRelease("INSERT INTO printer (IPAdresaPrintServer, nazivPrinter, opis) VALUES ('10.9.9.1', 'P1', 'Prizemlje'), ('10.9.9.1', 'P2', 'Kat')");

        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.basic.PrinterListaFrame");
        frame.executeAction("Dohvati (F7)");
        frame.getDefaultForm().getFormField("F.IPAdresaPrintServer").enter("10.9.9.1");
        frame.executeAction("Potvrdi (F10)");

        GridForm list = (GridForm) frame.getDefaultForm();
        assertEquals(2, list.getRowCount());
        assertEquals("P1", list.getCellText(0, 0));
        assertEquals("Kat", list.getCellText(1, 1));
    }
}

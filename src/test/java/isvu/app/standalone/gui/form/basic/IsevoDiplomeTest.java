/*
 * Seeds diploma rows in the database and queries them through the diploma parameters screen. It
 * then checks the result list, its refusal of edits and its CSV export; the screen is driven by
 * action labels and field names.
 */
package isvu.app.standalone.gui.form.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IsevoDiplomeTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @Test
    void diplomasOfTheChosenYearAreListedAndExported() throws Exception {
        // Clearing both test years first lets the test be rerun without duplicate rows.
        DbStatement.executeUpdateAndRelease("DELETE FROM diplomaIsprava WHERE godinaZavrsetkaStudija IN (2066, 2067)");
        // Inserts two rows for the queried year and one for the other year, which the query must
        // leave out; one of the two has a NULL OIB and birth date.
        DbStatement.executeUpdateAndRelease("INSERT INTO diplomaIsprava (sifVU, godinaZavrsetkaStudija, JMBAG, prezime, ime, OIB, spol,"
                + " datumRodjenja, ects, jezik) VALUES (1, 2066, '0066000004', 'Đurić', 'Ćiril', '12345678901', 'M', '2000-03-04', '300', 'hr'),"
                + " (1, 2066, '0066000005', 'Anić', 'Ana', NULL, 'Z', NULL, '180', 'hr'), (1, 2067, '0066000006', 'Kos', 'Ivo', NULL, 'M', NULL, '60', 'hr')");

        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.basic.IsevoDiplomeMDFrame");
        ClassicForm parametri = frame.getForm("isevoDiplomeParametri");
        // Query mode must be entered before criteria are typed, and Potvrdi runs the query.
        frame.executeAction("Dohvati (F7)");
        parametri.getFormField("F.sifVU").enter("1");
        parametri.getFormField("F.godinaZavrsetkaStudija").enter("2066");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, parametri.getRowCount());
        assertEquals("Fakultet elektrotehnike i računarstva", parametri.getFormField("F.nazVU").getRawValue());

        GridForm list = (GridForm) frame.getForm("isevoDiplomeTmpLista");
        // Only the two rows of the chosen year appear, ordered by surname, so the NULL-OIB row
        // comes first.
        assertEquals(2, list.getRowCount());
        assertEquals("Anić", list.getCellText(0, 0));
        assertEquals("Đurić", list.getCellText(1, 0));

        // Actions go to the last focused form, so the list is focused before each edit action is
        // tried.
        frame.setLastFocusedForm(list);
        for (String action : new String[] {"Unesi (F8)", "Izmijeni (F9)", "Obriši (F3)"}) {
            frame.executeAction(action);
            assertEquals("Akcija nije dozvoljena: " + action, frame.getMessage());
        }

        File file = File.createTempFile("isevo", ".csv");
        // Tells the export which file to write; it is cleared in finally so that a failing export
        // doesn't leave it set for later tests.
        System.setProperty("txtFileChooser.file", file.getPath());
        try {
            frame.executeAction("Izvoz (F12)");
        } finally {
            System.clearProperty("txtFileChooser.file");
        }
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("prezime;ime;OIB;JMBAG;JMBG;spol;datumRodjenja;"), lines.get(0));
        // The NULL OIB and birth date come out as empty fields, so the row keeps its full count of
        // semicolons.
        assertEquals("Anić;Ana;;0066000005;;Z;;;;;;;;;;;;;180;;;;;;;hr", lines.get(1));
        // The stored ISO birth date is written as a two-digit day and month, then the year,
        // separated by dots.
        assertEquals("Đurić;Ćiril;12345678901;0066000004;;M;04.03.2000;;;;;;;;;;;;300;;;;;;;hr", lines.get(2));
        file.delete();
    }
}

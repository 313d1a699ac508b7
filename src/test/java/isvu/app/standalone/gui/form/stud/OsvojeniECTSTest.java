/*
 * Seeds one student's course grades over two years, then lists earned ECTS credits and grade
 * averages per year on a read-only screen and checks its HTML report.
 */
package isvu.app.standalone.gui.form.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OsvojeniECTSTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    /** A failed course (grade 1) adds neither credits nor grade; the weighted average weighs by credits. */
    @Test
    void earnedCreditsAndAveragesByYearWithTheReport() throws Exception {
        DbStatement.executeUpdateAndRelease("DELETE FROM ocjenaPredmet WHERE JMBAG = '0066000001'");
        DbStatement.executeUpdateAndRelease("INSERT INTO ocjenaPredmet (JMBAG, sifVU, akGodina, sifPredmet, nazPredmet, ects, ocjena) VALUES"
                + " ('0066000001', 1, 2022, 1, 'Matematika', 6, 5), ('0066000001', 1, 2022, 2, 'Fizika', 4, 2),"
                + " ('0066000001', 1, 2022, 3, 'Kemija', 5, 1), ('0066000001', 1, 2023, 4, 'Programiranje', 7, 4)");

        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.stud.OsvojeniECTSListaFrame");
        frame.executeAction("Dohvati (F7)");
        frame.getDefaultForm().getFormField("F.JMBAG").enter("0066000001");
        frame.executeAction("Potvrdi (F10)");

        GridForm list = (GridForm) frame.getDefaultForm();
        // There is one row per year, so the four courses over two years give two rows.
        assertEquals(2, list.getRowCount());
        assertEquals("2022", list.getCellText(0, 2));
        // For the first year the failed course is left out: credits are 6 + 4 = 10.0 over two
        // graded courses, the plain average is (5 + 2) / 2 = 3.50, and the weighted average is
        // (6·5 + 4·2) / 10 = 38 / 10 = 3.80.
        assertEquals("10.0", list.getCellText(0, 3));
        assertEquals("2", list.getCellText(0, 4));
        assertEquals("3.50", list.getCellText(0, 5));
        assertEquals("3.80", list.getCellText(0, 6));
        // The second year holds only the course worth 7 credits.
        assertEquals("7.0", list.getCellText(1, 3));

        frame.executeAction("Unesi (F8)");
        assertTrue(frame.getMessage().startsWith("Akcija nije dozvoljena"), frame.getMessage());

        frame.executeAction("Pregled (F11)");
        // The preview's HTML is read back from the file that CommonStyleSheet.getLastFile returns.
        String html = Files.readString(CommonStyleSheet.getLastFile().toPath());
        assertTrue(html.contains("Osvojeni ECTS bodovi i ostvareni prosjek ocjena"));
        assertTrue(html.contains("3.80"));
    }
}

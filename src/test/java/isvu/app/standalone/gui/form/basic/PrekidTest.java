/*
 * Drives the interruption screen and the interruption-by-teaching-element screen end to end. Each
 * test opens a frame, inserts through the form, then updates, lists and deletes, checking the
 * database with count after each step. Per-test setup resets one test student's rows and makes
 * sure the lookup rows the forms read exist, so every test starts from the same state.
 */
package isvu.app.standalone.gui.form.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrekidTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @BeforeEach
    void rows() throws Exception {
        // The two interruption tables are cleared before studStudijVU, whose row is then
        // reinserted, so each test begins with exactly one study row for the student.
        for (String t : new String[] {"prekidElUstNast", "prekid", "studStudijVU"}) {
            DbStatement.executeUpdateAndRelease("DELETE FROM " + t + " WHERE JMBAG = ?", List.of("0066000003"));
        }
        // ON CONFLICT DO NOTHING keeps these lookup inserts from failing when the rows remain from
        // an earlier run.
        DbStatement.executeUpdateAndRelease("INSERT INTO razlogPrekid VALUES (66, 'Bolest') ON CONFLICT DO NOTHING");
        DbStatement.executeUpdateAndRelease("INSERT INTO rbrEUNast VALUES ('S6', 3, 'Treći semestar') ON CONFLICT DO NOTHING");
        DbStatement.executeUpdateAndRelease("INSERT INTO studStudijVU VALUES ('0066000003', 1, 'N', '2027-09-30')");
    }

    /**
     * The argument is pasted after FROM, so it must start with the table name. The params bind to
     * its ? marks in order and must not be null, since List.of rejects null elements.
     */
    private static int count(String where, Object... params) throws Exception {
        IntegerField n = new IntegerField();
        DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM " + where, List.of(params), new WrapperField[] {n});
        return n.getIntValue();
    }

    /**
     * Takes name and value pairs, so four strings fill two fields; an odd count fails with
     * ArrayIndexOutOfBoundsException when reading the last value.
     */
    private static void enter(ClassicForm form, String... nameValue) {
        for (int i = 0; i < nameValue.length; i += 2) {
            form.getFormField(nameValue[i]).enter(nameValue[i + 1]);
        }
    }

    @Test
    void interruptionIsInsertedUpdatedListedAndDeleted() throws Exception {
        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.basic.PrekidFrame");
        ClassicForm form = frame.getDefaultForm();
        frame.executeAction("Unesi (F8)");
        enter(form, "F.JMBAG", "0066000003", "F.sifVU", "1", "F.paralelniStudij", "N", "F.akGodina", "2024",
                "F.datumPoc", "1.10.2024", "F.sifRazlogPrekid", "66");
        // Filled in from the studStudijVU row reinserted in setup once the study key fields are
        // entered, and shown as day.month.year.
        assertEquals("30.09.2027", form.getFormField("F.studStudijVUDatPravaDo").getRawValue());
        // Looked up from the razlogPrekid row for code 66 inserted in setup.
        assertEquals("Bolest", form.getFormField("F.razlogPrekidOpisRazlogPrekid").getRawValue());
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, count("prekid WHERE JMBAG = ? AND sifRazlogPrekid = ?", "0066000003", 66));

        frame.executeAction("Izmijeni (F9)");
        enter(form, "F.komentar", "Rješenje stiglo");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, count("prekid WHERE JMBAG = ? AND komentar = ?", "0066000003", "Rješenje stiglo"));

        // Query mode with only JMBAG as the criterion, so Lista has a fetched row to list.
        frame.executeAction("Dohvati (F7)");
        enter(form, "F.JMBAG", "0066000003");
        frame.executeAction("Potvrdi (F10)");
        frame.executeAction("Lista (F4)");
        // Lista opens a child frame whose default form is this grid: column 3 holds the rights
        // date and column 8 the reason.
        GridForm list = (GridForm) frame.getLastChild().getDefaultForm();
        assertEquals(1, list.getRowCount());
        assertEquals("30.09.2027", list.getCellText(0, 3));
        assertEquals("Bolest", list.getCellText(0, 8));

        frame.executeAction("Obriši (F3)");
        assertEquals(0, count("prekid WHERE JMBAG = ?", "0066000003"));
    }

    @Test
    void anImpossibleDateAndAnUnknownReasonAreRefused() throws Exception {
        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.basic.PrekidFrame");
        ClassicForm form = frame.getDefaultForm();
        frame.executeAction("Unesi (F8)");
        enter(form, "F.JMBAG", "0066000003", "F.sifVU", "1", "F.paralelniStudij", "N", "F.akGodina", "2024",
                "F.datumPoc", "31.02.2026", "F.sifRazlogPrekid", "66");
        frame.executeAction("Potvrdi (F10)");
        // The impossible date is rejected at confirm with a message naming the typed text, and
        // focus returns to the date field.
        assertEquals("Neispravan datum: 31.02.2026", frame.getMessage());
        assertEquals("F.datumPoc", form.getFocusedField().getName());
        assertEquals(0, count("prekid WHERE JMBAG = ?", "0066000003"));

        // Emptying the date removes the first error, so the refusal that follows comes from code
        // -66, which has no razlogPrekid row.
        enter(form, "F.datumPoc", "", "F.sifRazlogPrekid", "-66");
        frame.executeAction("Potvrdi (F10)");
        assertTrue(frame.getMessage().contains("razlogPrekid"), frame.getMessage());
        assertEquals(0, count("prekid WHERE JMBAG = ?", "0066000003"));
    }

    @Test
    void interruptionByTeachingElementIsInsertedUpdatedListedAndDeleted() throws Exception {
        // The element-level form shows data of the parent interruption, so a prekid row with its
        // decision number is inserted directly first.
        DbStatement.executeUpdateAndRelease("INSERT INTO prekid (JMBAG, sifVU, paralelniStudij, akGodina, datumPoc, brojRjesenje)"
                + " VALUES ('0066000003', 1, 'N', 2024, '2024-10-01', 'R-66')");
        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.basic.PrekidElUstNastFrame");
        ClassicForm form = frame.getDefaultForm();
        frame.executeAction("Unesi (F8)");
        enter(form, "F.JMBAG", "0066000003", "F.sifVU", "1", "F.paralelniStudij", "N", "F.akGodina", "2024",
                "F.oznElUstNast", "S6", "F.rbrElUstNast", "3", "F.oznPrekidVrijedi", "D");
        // Taken from the prekid row inserted above once the key fields match it.
        assertEquals("R-66", form.getFormField("F.prekidBrRjesenje").getRawValue());
        // Looked up from the rbrEUNast row with element S6 and number 3 inserted in setup.
        assertEquals("Treći semestar", form.getFormField("F.rbrEUNastNazRbrElUstNast").getRawValue());
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, count("prekidElUstNast WHERE JMBAG = ? AND oznPrekidVrijedi = ?", "0066000003", "D"));

        frame.executeAction("Izmijeni (F9)");
        enter(form, "F.oznPrekidVrijedi", "N");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, count("prekidElUstNast WHERE JMBAG = ? AND oznPrekidVrijedi = ?", "0066000003", "N"));

        frame.executeAction("Lista (F4)");
        GridForm list = (GridForm) frame.getLastChild().getDefaultForm();
        assertEquals(1, list.getRowCount());
        assertEquals("01.10.2024", list.getCellText(0, 4));
        assertEquals("Treći semestar", list.getCellText(0, 13));

        frame.executeAction("Obriši (F3)");
        assertEquals(0, count("prekidElUstNast WHERE JMBAG = ?", "0066000003"));
    }
}

/*
 * Seeds one student's doctoral study row with the lookup rows it refers to, then checks the study
 * screen. The checks cover its combo boxes, fetch by JMBAG, refused insert and delete, the saved
 * outside-study flag and the balance labels.
 */
package isvu.app.standalone.gui.form.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StudentStudijVUPDSTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @Test
    void doctoralStudyIsQueriedByJmbagAndItsOutsideFlagIsSaved() throws Exception {
        // studVU is cleared last, and the rows are reinserted in the opposite order, with studVU
        // first.
        for (String t : new String[] {"studStudijVUPDS", "studPosStat", "studVU"}) {
            DbStatement.executeUpdateAndRelease("DELETE FROM " + t + " WHERE JMBAG = ?", List.of("0066000002"));
        }
        // These are the tipIndeks and posStat rows that the study row refers to by Z6 and 66; ON
        // CONFLICT DO NOTHING keeps reruns from failing.
        DbStatement.executeUpdateAndRelease("INSERT INTO tipIndeks VALUES ('Z6', 'Indeks iz testa') ON CONFLICT DO NOTHING");
        DbStatement.executeUpdateAndRelease("INSERT INTO posStat VALUES (66, 'Status iz testa') ON CONFLICT DO NOTHING");
        DbStatement.executeUpdateAndRelease("INSERT INTO studVU VALUES ('0066000002', 1)");
        DbStatement.executeUpdateAndRelease("INSERT INTO studStudijVUPDS (sifVU, JMBAG, paralelniStudij, oznTipIndeks, sifPosStat, izvanStudija,"
                + " saldoUkStudStudijKN, saldoUkStudStudijEUR) VALUES (1, '0066000002', 'N', 'Z6', 66, 'N', 75.34, 10.00)");

        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.stud.StudentStudijVUPDSFrame");
        ClassicForm form = frame.getDefaultForm();
        ComboBoxFormField tip = (ComboBoxFormField) form.getFormField("F.oznTipIndeks");
        ComboBoxFormField posStat = (ComboBoxFormField) form.getFormField("F.sifPosStat");
        // Combo values and display texts are parallel arrays: the display text is found at the
        // index of the code among the values, shown as code, dash, description.
        assertEquals("Z6 - Indeks iz testa", tip.getDisplayValues()[Arrays.asList(tip.getValues()).indexOf("Z6")]);
        assertEquals("66 - Status iz testa", posStat.getDisplayValues()[Arrays.asList(posStat.getValues()).indexOf("66")]);

        frame.executeAction("Dohvati (F7)");
        form.getFormField("F.JMBAG").enter("0066000002");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, form.getRowCount());
        // After the fetch, the combo's raw value is the display text, not the bare code.
        assertEquals("Z6 - Indeks iz testa", tip.getRawValue());
        assertEquals("66 - Status iz testa", posStat.getRawValue());
        for (String refused : new String[] {"Unesi (F8)", "Obriši (F3)"}) {
            frame.executeAction(refused);
            assertEquals("Akcija nije dozvoljena: " + refused, frame.getMessage());
        }

        frame.executeAction("Izmijeni (F9)");
        // The JMBAG typed during update doesn't move the row: the later select still finds it
        // under the original JMBAG.
        form.getFormField("F.JMBAG").enter("0066000003");
        form.getFormField("F.izvanStudija").enter("Da");
        frame.executeAction("Potvrdi (F10)");
        CharField izvan = new CharField();
        DbStatement.executeSelectIntoAndRelease("SELECT izvanStudija FROM studStudijVUPDS WHERE JMBAG = '0066000002'", new WrapperField[] {izvan});
        // Entered as Da, stored as D, and shown again as Da.
        assertEquals("D", izvan.getValue());
        assertEquals("Da", form.getFormField("F.izvanStudija").getRawValue());

        // after the euro (Globals.load) the eur balance comes first, under "Saldo"
        assertEquals("Saldo", form.getFormField("F.saldoUkStudStudijEUR").getPreLabel().getText());
        // The KN balance gets the slash label instead.
        assertEquals("/", form.getFormField("F.saldoUkStudStudijKN").getPreLabel().getText());
    }
}

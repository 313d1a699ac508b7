package isvu.app.standalone.gui.frame.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.awt.Font;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Academic degrees and the read-only registers of persons, employments and teachers. */
class OsobeTest {

    static final String P = "isvu.app.standalone.gui.frame.basic.";
    static final String FER = "Fakultet elektrotehnike i računarstva";

    static void sql(String... statements) throws Exception {
        for (String s : statements) {
            DbStatement.executeUpdateAndRelease(s);
        }
    }

    static String value(String select) throws Exception {
        CharField v = new CharField();
        DbStatement.executeSelectIntoAndRelease(select, new WrapperField[] {v});
        return v.isNull() ? null : v.getString();
    }

    static String text(ClassicForm form, String field) {
        return (String) form.getFormField(field).getRawValue();
    }

    /** Opens a screen and runs a query on criteria typed as name, value pairs. */
    static FormFrame query(String frame, String... criteria) {
        FormFrame f = Main.openScreen(P + frame);
        f.executeAction("Dohvati (F7)");
        for (int i = 0; i < criteria.length; i += 2) {
            f.getDefaultForm().getFormField(criteria[i]).enter(criteria[i + 1]);
        }
        f.executeAction("Potvrdi (F10)");
        return f;
    }

    @BeforeAll
    static void data() throws Exception {
        Globals.load();
        sql("DELETE FROM osobaUstanova WHERE oznOsoba LIKE 'T7%'", "DELETE FROM osoba WHERE oznOsoba LIKE 'T7%'",
            "DELETE FROM zvanje WHERE sifZvanje IN (71, 72)", "DELETE FROM vrZvanje WHERE sifVrZvanje IN (71, 72)",
            "DELETE FROM akStup WHERE sifAkStup IN (71, 72)", "DELETE FROM orgJed WHERE sifOrgJed IN (701, 702)",
            "INSERT INTO orgJed (sifOrgJed, nazOrgJed) VALUES (701, 'Učilište T7'), (702, 'Zavod T7')",
            "INSERT INTO akStup VALUES (72, 'dr. sc.', 'doktor znanosti')",
            "INSERT INTO vrZvanje VALUES (71, 'D'), (72, 'N')",
            "INSERT INTO zvanje VALUES (71, 'izv. prof.', 'izvanredni profesor', 71), (72, 'ref.', 'referent', 72)",
            "INSERT INTO osoba (oznOsoba, prezOsoba, imeOsoba, spol, sifAkStup) VALUES ('T7A', 'Anić', 'Ana', 'Ž', 72),"
                + " ('T7B', 'Babić', 'Ivo', 'M', 72), ('T7C', 'Cvitan', 'Eva', 'Ž', NULL)",
            // T7A teaches here, T7B works here but does not teach, T7C teaches only at 701
            "INSERT INTO osobaUstanova VALUES (1, 702, 'T7A', 71, 'D', NULL), (1, 702, 'T7B', 72, 'D', NULL),"
                + " (1, 702, 'T7C', 71, 'N', '2020-01-31'), (701, 701, 'T7C', 71, 'D', NULL)");
    }

    @Test
    void academicDegreesAreInsertedUpdatedQueriedListedAndDeleted() throws Exception {
        FormFrame f = Main.openScreen(P + "AkStupFrame");
        ClassicForm form = f.getDefaultForm();
        f.executeAction("Unesi (F8)");
        form.getFormField("F.sifAkStup").enter("71");
        form.getFormField("F.kratAkStup").enter("mag.");
        form.getFormField("F.nazAkStup").enter("magistar");
        f.executeAction("Potvrdi (F10)");
        f.executeAction("Izmijeni (F9)");
        form.getFormField("F.nazAkStup").enter("magistar struke");
        f.executeAction("Potvrdi (F10)");
        assertEquals("mag.|magistar struke", value("SELECT kratAkStup || '|' || nazAkStup FROM akStup WHERE sifAkStup = 71"));

        f = query("AkStupFrame", "F.sifAkStup", ">70", "F.kratAkStup", "*.*");
        assertEquals(2, f.getDefaultForm().getRowCount());
        assertEquals("magistar struke", text(f.getDefaultForm(), "F.nazAkStup"));
        f.executeAction("Lista (F4)");
        GridForm list = (GridForm) f.getLastChild().getDefaultForm();
        assertEquals("dr. sc.", list.getCellText(1, 1));
        f.executeAction("Obriši (F3)");
        assertNull(value("SELECT nazAkStup FROM akStup WHERE sifAkStup = 71"));
    }
    @Test
    void personScreensListTheViewsWithTheirNames() {
        FormFrame f = query("AllOsobaPubFrame", "F.oznOsoba", "T7*");
        assertEquals(3, f.getDefaultForm().getRowCount());
        assertEquals("doktor znanosti", text(f.getDefaultForm(), "F.akStupNazAkStup"));
        f = query("VOsobaUstPubFrame", "F.oznOsoba", "T7*");
        ClassicForm form = f.getDefaultForm();
        assertEquals(2, form.getRowCount());
        assertEquals(FER + "|Zavod T7|izv. prof.|dr. sc.", text(form, "F.nazUstanova") + "|" + text(form, "F.nazOrgJed")
            + "|" + text(form, "F.zvanjeKratTitula") + "|" + text(form, "F.akStupKratAkStup"));
        assertEquals(3, query("AllOsobaUstPubFrame", "F.oznOsoba", "T7*").getDefaultForm().getRowCount());
        GridForm list = (GridForm) query("VOsobaUstPubListaFrame", "F.oznOsoba", "T7*").getDefaultForm();
        assertEquals("Učilište T7|Cvitan|Da", list.getCellText(2, 1) + "|" + list.getCellText(2, 5) + "|" + list.getCellText(2, 13));
    }

    @Test
    void teacherScreensListTheTeachersOfTheCurrentInstitution() {
        for (String frame : new String[] {"VNastavnikPubFrame", "VNastavnikPubListaFrame", "VNastavnikUstPubFrame"}) {
            ClassicForm form = query(frame, "F.oznOsoba", "T7*").getDefaultForm();
            assertEquals(1, form.getRowCount(), frame);
            assertEquals("Anić|doktor znanosti", text(form, "F.prezOsoba") + "|" + text(form, "F.akStupNazAkStup"), frame);
        }
    }

    @Test
    void institutionIsFilledInWhenAQueryStarts() {
        for (String frame : new String[] {"AllOsobaUstPubFrame", "VNastavnikPubFrame", "VNastavnikUstPubFrame", "VOsobaUstPubFrame"}) {
            FormFrame f = Main.openScreen(P + frame);
            f.executeAction("Dohvati (F7)");
            assertEquals("1|" + FER, text(f.getDefaultForm(), "F.sifUstanova") + "|" + text(f.getDefaultForm(), "F.nazUstanova"), frame);
        }
    }

    @Test
    void personScreensRefuseChangesInEveryRoleAndShowDesignationsMonospaced() {
        for (String frame : new String[] {"AllOsobaPubFrame", "AllOsobaPubListaFrame", "AllOsobaUstPubFrame", "VNastavnikPubFrame",
                "VNastavnikPubListaFrame", "VNastavnikUstPubFrame", "VOsobaUstPubFrame", "VOsobaUstPubListaFrame"}) {
            FormFrame f = query(frame, "F.oznOsoba", "T7A");
            ClassicForm form = f.getDefaultForm();
            for (String action : new String[] {"Unesi (F8)", "Izmijeni (F9)", "Obriši (F3)"}) {
                f.executeAction(action);
                assertEquals("Akcija nije dozvoljena: " + action, f.getMessage(), frame);
                assertFalse(form.isActionPermitted(action, true), frame);
            }
            Font font;
            if (form instanceof GridForm) {
                JTable t = ((GridForm) form).getTablePanel();
                int col = t.getColumnModel().getColumnIndex(form.getFormField("F.oznOsoba").getPreLabel().getText());
                font = t.prepareRenderer(t.getCellRenderer(0, col), 0, col).getFont();
            } else {
                font = form.getFormField("F.oznOsoba").getValueComponent().getFont();
            }
            assertEquals(Font.MONOSPACED, font.getFamily(), frame);
        }
    }
}

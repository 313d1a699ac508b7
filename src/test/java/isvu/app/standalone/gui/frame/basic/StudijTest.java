package isvu.app.standalone.gui.frame.basic;

import static isvu.app.standalone.gui.frame.basic.OsobeTest.P;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.query;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.sql;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.text;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Study elements with their register codes, programme contracts, studomats of an institution. */
class StudijTest {

    @BeforeAll
    static void data() throws Exception {
        Globals.load();
        sql("DELETE FROM programskiUgovorRazStudij WHERE sifProgramskiUgovor = 71", "DELETE FROM programskiUgovor WHERE sifProgramskiUgovor = 71",
            "DELETE FROM studomatZaVU WHERE sifVU = 704", "DELETE FROM studomat WHERE IDstudomat LIKE 'S7-%'",
            "DELETE FROM printServer WHERE IPAdresaPrintServer = '10.7.7.7'", "DELETE FROM upisnikSmjer WHERE sifVU = 704", "DELETE FROM smjer WHERE sifVU = 704 AND sifNadSmjer IS NOT NULL",
            "DELETE FROM smjer WHERE sifVU = 704", "DELETE FROM tipSmjer WHERE sifTipSmjer = 72",
            "DELETE FROM razStudij WHERE sifRazStudij IN (71, 72)", "DELETE FROM vrStudij WHERE sifVrStudij = 71",
            "DELETE FROM jezik WHERE oznJezik = 'Q7'", "DELETE FROM orgJed WHERE sifOrgJed = 704",
            "INSERT INTO orgJed (sifOrgJed, nazOrgJed) VALUES (704, 'Učilište S7')",
            "INSERT INTO tipSmjer VALUES (1, 'Studij') ON CONFLICT DO NOTHING", "INSERT INTO tipSmjer VALUES (72, 'Modul T7')",
            "INSERT INTO vrStudij VALUES (71, 'Vrsta T7')", "INSERT INTO razStudij VALUES (71, 'Razina T7', 71), (72, 'Razina T7b', 71)",
            "INSERT INTO jezik VALUES ('Q7', 'Jezik T7', 71)",
            "INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, sifTipSmjer, sifRazStudij, oznJezikIzvodjenjaStudija)"
                + " VALUES (704, 1, 'Studij S7', 1, 71, 'Q7'), (704, 3, 'Modul S7', 72, NULL, NULL)",
            "INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, sifTipSmjer, sifNadSmjer) VALUES (704, 2, 'Smjer S7', 1, 1)",
            "INSERT INTO upisnikSmjer VALUES (704, 1, 2020, 'U1'), (704, 2, 2020, 'U2'), (704, 3, 2020, 'U3')",
            "INSERT INTO programskiUgovor VALUES (71, 'Ugovor T7')", "INSERT INTO programskiUgovorRazStudij VALUES (71, 71, 2)",
            "INSERT INTO printServer (IPAdresaPrintServer, port) VALUES ('10.7.7.7', 9100)",
            "INSERT INTO studomat (IDstudomat, IPAdresaPrintServer) VALUES ('S7-1', '10.7.7.7'), ('S7-2', NULL), ('S7-3', NULL)",
            "INSERT INTO studomatZaVU VALUES (704, 'S7-1')");
    }

    static String cell(GridForm g, int row, String field) {
        return g.getCellText(row, g.getTablePanel().getColumnModel().getColumnIndex(g.getFormField(field).getPreLabel().getText()));
    }

    @Test
    void elementListShowsTypeLevelLanguageAndParentNames() {
        GridForm list = (GridForm) query("SmjerListaFrame", "F.sifVU", "704").getDefaultForm();
        assertEquals(3, list.getRowCount());
        assertEquals("1|Studij S7", cell(list, 0, "F.sifTipSmjer").substring(0, 1) + "|" + cell(list, 0, "F.nazNadSmjer"));
        assertEquals("Razina T7|Vrsta T7|Q7 - Jezik T7", cell(list, 1, "F.nazRazStudij") + "|" + cell(list, 1, "F.nazVrStudij")
            + "|" + cell(list, 1, "F.oznJezikIzvodjenjaStudija"));
        assertEquals("72 - Modul T7", cell(list, 2, "F.sifTipSmjer"));
        assertTrue(List.of(((ComboBoxFormField) list.getFormField("F.sifTipSmjer")).getValues()).contains("72"));
        assertTrue(List.of(((ComboBoxFormField) list.getFormField("F.oznJezikIzvodjenjaStudija")).getValues()).contains("Q7"));
    }

    @Test
    void registerCodesBelowAnElementAreEditedOnlyForATopElementOfType1() throws Exception {
        FormFrame f = query("SmjerFrame", "F.sifVU", "704", "F.sifSmjer", "1");
        ClassicForm upisnik = f.getForm("upisnikSmjerLista");
        assertEquals("U1", text(upisnik, "F.sifStudProgUpisnik"));
        f.setLastFocusedForm(upisnik);
        f.executeAction("Izmijeni (F9)");
        upisnik.getFormField("F.sifStudProgUpisnik").enter("U1X");
        f.executeAction("Potvrdi (F10)");
        f.executeAction("Unesi (F8)");
        upisnik.getFormField("F.akGodinaOd").enter("2024");
        upisnik.getFormField("F.sifStudProgUpisnik").enter("U1N");
        f.executeAction("Potvrdi (F10)");
        assertEquals("U1X U1N", value("SELECT string_agg(sifStudProgUpisnik, ' ' ORDER BY akGodinaOd) FROM upisnikSmjer WHERE sifVU = 704 AND sifSmjer = 1"));
        assertEquals(2, upisnik.getRowCount());

        for (String smjer : new String[] {"2", "3"}) {
            f = query("SmjerFrame", "F.sifVU", "704", "F.sifSmjer", smjer);
            f.setLastFocusedForm(f.getForm("upisnikSmjerLista"));
            f.executeAction("Izmijeni (F9)");
            assertEquals("Akcija nije dozvoljena: Izmijeni (F9)", f.getMessage(), smjer);
        }
    }

    @Test
    void elementIsFoundByARegisterCodeTypedBelowIt() {
        FormFrame f = Main.openScreen(P + "SmjerFrame");
        f.executeAction("Dohvati (F7)");
        ClassicForm upisnik = f.getForm("upisnikSmjerLista");
        upisnik.getFormField("F.sifStudProgUpisnik").enter("U3");
        f.setLastFocusedForm(f.getDefaultForm());
        f.executeAction("Potvrdi (F10)");
        assertEquals("Modul S7|U3", text(f.getDefaultForm(), "F.nazSmjer") + "|" + text(upisnik, "F.sifStudProgUpisnik"));
        assertTrue(upisnik.getFsa().isDataState());
    }

    @Test
    void levelsOfTheShownContractAreListedInsertedUpdatedAndDeleted() throws Exception {
        FormFrame f = query("ProgramskiUgovorFrame", "F.sifProgramskiUgovor", "71");
        ClassicForm razine = f.getForm("programskiUgovorRazStudijLista");
        assertEquals("Razina T7|2", text(razine, "F.nazRazStudij") + "|" + text(razine, "F.maxProduljenjeStudiranja"));
        f.setLastFocusedForm(razine);
        f.executeAction("Unesi (F8)");
        razine.getFormField("F.sifRazStudij").enter("72");
        assertEquals("Razina T7b", text(razine, "F.nazRazStudij"));
        razine.getFormField("F.maxProduljenjeStudiranja").enter("1");
        f.executeAction("Potvrdi (F10)");
        f.executeAction("Izmijeni (F9)");
        razine.getFormField("F.maxProduljenjeStudiranja").enter("3");
        f.executeAction("Potvrdi (F10)");
        String levels = "SELECT string_agg(sifRazStudij || ':' || maxProduljenjeStudiranja, ' ' ORDER BY sifRazStudij)"
            + " FROM programskiUgovorRazStudij WHERE sifProgramskiUgovor = 71";
        assertEquals("71:2 72:3", value(levels));
        razine.setCurrentRow(0);
        f.executeAction("Obriši (F3)");
        assertEquals("72:3", value(levels));
        assertEquals(1, razine.getRowCount());
    }

    @Test
    void studomatsOfAnInstitutionOnTheSingleScreenAndBelowTheInstitution() throws Exception {
        FormFrame f = Main.openScreen(P + "StudomatZaVUFrame");
        f.executeAction("Unesi (F8)");
        f.getDefaultForm().getFormField("F.sifVU").enter("704");
        f.getDefaultForm().getFormField("F.IDstudomat").enter("S7-2");
        f.executeAction("Potvrdi (F10)");
        f = query("StudomatZaVUFrame", "F.IDstudomat", "S7-1");
        assertEquals("704|10.7.7.7", text(f.getDefaultForm(), "F.sifVU") + "|" + text(f.getDefaultForm(), "F.studomatIPAdresaPrintServer"));

        f = query("StudomatZaVUMDFrame", "F.sifOrgJed", "704");
        GridForm list = (GridForm) f.getForm("studomatZaVULista");
        assertEquals("Učilište S7", text(f.getDefaultForm(), "F.nazOrgJed"));
        assertEquals("S7-1 10.7.7.7|S7-2 ", list.getCellText(0, 0) + " " + list.getCellText(0, 1) + "|" + list.getCellText(1, 0) + " " + list.getCellText(1, 1));
        f.setLastFocusedForm(list);
        f.executeAction("Unesi (F8)");
        list.getFormField("F.IDstudomat").enter("S7-3");
        f.executeAction("Potvrdi (F10)");
        assertEquals("S7-1 S7-2 S7-3", value("SELECT string_agg(IDstudomat, ' ' ORDER BY IDstudomat) FROM studomatZaVU WHERE sifVU = 704"));
    }
}

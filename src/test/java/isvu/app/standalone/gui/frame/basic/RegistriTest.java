/*
 * Tests for the basic register screens. Each test opens a screen through Main.openScreen, drives
 * it with FormFrame actions, and types values with enter calls. It then checks either the
 * database, through direct SQL, or what the form and grid show. A single @BeforeAll first deletes
 * and then seeds rows with distinctive keys, and every test depends on that data: units 701–704,
 * codes 71 and 72, designations starting with T7, and studomat IDs starting with S7-. The static
 * helpers cover running statements, reading one value, reading fields, typing, opening screens,
 * query-by-example and reading grid cells.
 */
package isvu.app.standalone.gui.frame.basic;

import static hr.fer.zpm.app.standalone.gui.frame.FormFrame.*;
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
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The registers: degrees, persons, coordinator contacts, study elements, contracts, studomats. */
class RegistriTest {

    /**
     * Expected name of institution 1. The contact screen pre-fills institution 1 on insert, and
     * the person and contact screens pre-fill it on query, so assertions compare against this
     * name.
     */
    static final String FER = "Fakultet elektrotehnike i računarstva";

    /**
     * Runs each statement as an update in the given order. data() relies on that order: it clears
     * dependent rows such as osobaUstanova, upisnikSmjer and studomatZaVU before the rows they
     * point to, and inserts parents first.
     */
    static void sql(String... statements) throws Exception {
        for (String s : statements) {
            DbStatement.executeUpdateAndRelease(s);
        }
    }

    /**
     * Binds params to the ? placeholders and reads only the first column into one CharField.
     * Callers therefore concatenate several columns in SQL (with || or string_agg) so that a
     * single string comparison checks them all.
     */
    static String value(String select, Object... params) throws Exception {
        CharField v = new CharField();
        DbStatement.executeSelectIntoAndRelease(select, List.of(params), new WrapperField[] {v});
        return v.getString();
    }

    /**
     * Joins the raw values of the named fields with "|". String.valueOf turns a null value into
     * "null". For example, the contact insert gives "1|" + FER + "|Da|Ne" for sifVU, nazVU,
     * objavljen and aktivan.
     */
    static String text(ClassicForm form, String... fields) {
        List<String> t = new ArrayList<>();
        for (String f : fields) {
            t.add(String.valueOf(form.getFormField(f).getRawValue()));
        }
        return String.join("|", t);
    }

    /**
     * pairs alternates a field name and the text to enter, so its length must be even. Fields are
     * filled left to right, which matters where entering one field fills another, such as a code
     * filling a name.
     */
    static void type(ClassicForm form, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            form.getFormField(pairs[i]).enter(pairs[i + 1]);
        }
    }

    /**
     * Prefixes the basic frame package, so callers pass only the simple class name.
     */
    static FormFrame open(String frame) {
        return Main.openScreen("isvu.app.standalone.gui.frame.basic." + frame);
    }

    /**
     * Puts the screen's default form into query mode, types criteria as search patterns such as
     * ">70", "*.*" or "T7*", and runs the search with CONFIRM. The returned frame shows the hits
     * with the first one current.
     */
    static FormFrame query(String frame, String... criteria) {
        FormFrame f = open(frame);
        f.executeAction(QUERY);
        type(f.getDefaultForm(), criteria);
        f.executeAction(CONFIRM);
        return f;
    }

    /**
     * Finds each column through the field's pre-label text, which the column model matches as the
     * column identifier, so the cell is found wherever the column sits. For example, cells(list,
     * 0, "F.orgJedNazOrgJed", "F.objavljen", "F.aktivan") yields FER + "|Ne|Da".
     */
    static String cells(GridForm g, int row, String... fields) {
        List<String> t = new ArrayList<>();
        for (String f : fields) {
            t.add(g.getCellText(row, g.getTablePanel().getColumnModel().getColumnIndex(g.getFormField(f).getPreLabel().getText())));
        }
        return String.join("|", t);
    }

    /**
     * Runs once before all tests. Deleting before inserting lets the class run again on a database
     * that still holds rows from an earlier run. The orgJed row 705 is deleted but not inserted,
     * because the unit test creates it.
     */
    @BeforeAll
    static void data() throws Exception {
        Globals.load();
        // Element 704/1 is a top element of type 1 with a level and a language, 704/2 has parent
        // 1, and 704/3 has type 72. tipSmjer 1 may already exist, so ON CONFLICT keeps whatever
        // name it has. Only studomat S7-1 has a print server and is linked to unit 704.
        sql("DELETE FROM osobaUstanova WHERE oznOsoba LIKE 'T7%'", "DELETE FROM osoba WHERE oznOsoba LIKE 'T7%'",
            "DELETE FROM zvanje WHERE sifZvanje = 71", "DELETE FROM vrZvanje WHERE sifVrZvanje = 71",
            "DELETE FROM akStup WHERE sifAkStup IN (71, 72)", "DELETE FROM koordinatorKontaktZaVU WHERE sifVU IN (1, 703)",
            "DELETE FROM programskiUgovorRazStudij WHERE sifProgramskiUgovor = 71", "DELETE FROM programskiUgovor WHERE sifProgramskiUgovor = 71",
            "DELETE FROM studomatZaVU WHERE sifVU = 704", "DELETE FROM studomat WHERE IDstudomat LIKE 'S7-%'",
            "DELETE FROM printServer WHERE IPAdresaPrintServer = '10.7.7.7'", "DELETE FROM upisnikSmjer WHERE sifVU = 704",
            "DELETE FROM smjer WHERE sifVU = 704",
            "DELETE FROM tipSmjer WHERE sifTipSmjer = 72", "DELETE FROM razStudij WHERE sifRazStudij IN (71, 72)",
            "DELETE FROM vrStudij WHERE sifVrStudij = 71", "DELETE FROM jezik WHERE oznJezik = 'Q7'",
            "DELETE FROM orgJed WHERE sifOrgJed IN (701, 702, 703, 704, 705)",
            "INSERT INTO orgJed (sifOrgJed, nazOrgJed) VALUES (701, 'Učilište T7'), (702, 'Zavod T7'), (703, 'Učilište K7'), (704, 'Učilište S7')",
            "INSERT INTO akStup VALUES (72, 'dr. sc.', 'doktor znanosti')", "INSERT INTO vrZvanje VALUES (71, 'D')",
            "INSERT INTO zvanje VALUES (71, 'izv. prof.', 'izvanredni profesor', 71)",
            "INSERT INTO osoba (oznOsoba, prezOsoba, imeOsoba, sifAkStup) VALUES ('T7A', 'Anić', 'Ana', 72), ('T7B', 'Babić', 'Ivo', 72), ('T7C', 'Cvitan', 'Eva', NULL)",
            // T7A teaches here, T7B works here but does not teach, T7C teaches only at 701
            "INSERT INTO osobaUstanova VALUES (1, 702, 'T7A', 71, 'D', NULL), (1, 702, 'T7B', NULL, 'D', NULL),"
                + " (1, 702, 'T7C', 71, 'N', '2020-01-31'), (701, 701, 'T7C', 71, 'D', NULL)",
            "INSERT INTO tipSmjer VALUES (1, 'Studij') ON CONFLICT DO NOTHING", "INSERT INTO tipSmjer VALUES (72, 'Modul T7')",
            "INSERT INTO vrStudij VALUES (71, 'Vrsta T7')", "INSERT INTO razStudij VALUES (71, 'Razina T7', 71), (72, 'Razina T7b', 71)",
            "INSERT INTO jezik VALUES ('Q7', 'Jezik T7', 71)",
            "INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, sifTipSmjer, sifNadSmjer, sifRazStudij, oznJezikIzvodjenjaStudija) VALUES"
                + " (704, 1, 'Studij S7', 1, NULL, 71, 'Q7'), (704, 2, 'Smjer S7', 1, 1, NULL, NULL), (704, 3, 'Modul S7', 72, NULL, NULL, NULL)",
            "INSERT INTO upisnikSmjer VALUES (704, 1, 2020, 'U1'), (704, 2, 2020, 'U2'), (704, 3, 2020, 'U3')",
            "INSERT INTO programskiUgovor VALUES (71, 'Ugovor T7')", "INSERT INTO programskiUgovorRazStudij VALUES (71, 71, 2)",
            "INSERT INTO printServer (IPAdresaPrintServer, port) VALUES ('10.7.7.7', 9100)",
            "INSERT INTO studomat (IDstudomat, IPAdresaPrintServer) VALUES ('S7-1', '10.7.7.7'), ('S7-2', NULL), ('S7-3', NULL)",
            "INSERT INTO studomatZaVU VALUES (704, 'S7-1')");
    }

    /**
     * Inserts degree 71, changes its name, and checks the stored row. It then queries, lists and
     * deletes the degree again, so the seeded degree 72 is left untouched.
     */
    @Test
    void academicDegreesAreInsertedUpdatedQueriedListedAndDeleted() throws Exception {
        FormFrame f = open("AkStupFrame");
        ClassicForm form = f.getDefaultForm();
        f.executeAction(INSERT);
        type(form, "F.sifAkStup", "71", "F.kratAkStup", "mag.", "F.nazAkStup", "magistar");
        f.executeAction(CONFIRM);
        f.executeAction(UPDATE);
        type(form, "F.nazAkStup", "magistar struke");
        f.executeAction(CONFIRM);
        assertEquals("mag.|magistar struke", value("SELECT kratAkStup || '|' || nazAkStup FROM akStup WHERE sifAkStup = 71"));

        // Both ">70" and the pattern "*.*" match degree 71 ("mag.") and the seeded 72 ("dr. sc."),
        // giving 2 rows. The shown row is 71, since its name is the one read.
        f = query("AkStupFrame", "F.sifAkStup", ">70", "F.kratAkStup", "*.*");
        assertEquals(2, f.getDefaultForm().getRowCount());
        assertEquals("magistar struke", text(f.getDefaultForm(), "F.nazAkStup"));
        f.executeAction(LIST);
        // Row 1 of the opened list is the second hit, degree 72, whose short title is in column 1.
        assertEquals("dr. sc.", ((GridForm) f.getLastChild().getDefaultForm()).getCellText(1, 1));
        // DELETE goes to the main frame's current row, 71, not to the list child opened last.
        f.executeAction(DELETE);
        assertNull(value("SELECT nazAkStup FROM akStup WHERE sifAkStup = 71"));
    }

    /**
     * The query matches units 701, 703 and 704. Unit 705 is inserted from the list child and then
     * deleted there. The count "0 4" shows 705 is gone while all four seeded units between 701 and
     * 705 remain, so the delete hit the row just saved.
     */
    @Test
    void unitSavedInTheListOfTheUnitScreenIsTheOneDeleted() throws Exception {
        FormFrame f = query("OrgJedFrame", "F.nazOrgJed", "Učilište *7");
        f.executeAction(LIST);
        FormFrame list = f.getLastChild();
        list.executeAction(INSERT);
        type(list.getDefaultForm(), "F.sifOrgJed", "705", "F.nazOrgJed", "Zavod L7");
        list.executeAction(CONFIRM);
        list.executeAction(DELETE);
        assertEquals("0 4", value("SELECT COUNT(*) FILTER (WHERE sifOrgJed = 705) || ' ' || COUNT(*) FROM orgJed WHERE sifOrgJed BETWEEN 701 AND 705"));
    }

    /**
     * For the same "T7*" criterion, AllOsobaPub returns all 3 persons, AllOsobaUstPub returns 3
     * rows and VOsobaUstPub returns 2. Each teacher view returns only the person Anić with the
     * full degree name.
     */
    @Test
    void personScreensListTheViewsWithTheirNames() {
        ClassicForm form = query("AllOsobaPubFrame", "F.oznOsoba", "T7*").getDefaultForm();
        assertEquals("3 doktor znanosti", form.getRowCount() + " " + text(form, "F.akStupNazAkStup"));
        form = query("VOsobaUstPubFrame", "F.oznOsoba", "T7*").getDefaultForm();
        assertEquals("2 " + FER + "|Zavod T7|izv. prof.|dr. sc.",
            form.getRowCount() + " " + text(form, "F.nazUstanova", "F.nazOrgJed", "F.zvanjeKratTitula", "F.akStupKratAkStup"));
        assertEquals(3, query("AllOsobaUstPubFrame", "F.oznOsoba", "T7*").getDefaultForm().getRowCount());
        for (String frame : new String[] {"VNastavnikPubFrame", "VNastavnikPubListaFrame", "VNastavnikUstPubFrame"}) {
            form = query(frame, "F.oznOsoba", "T7*").getDefaultForm();
            assertEquals("1 Anić|doktor znanosti", form.getRowCount() + " " + text(form, "F.prezOsoba", "F.akStupNazAkStup"), frame);
        }
        // Entering query mode pre-fills institution 1 and its name on these four screens. The
        // counts above are taken with that pre-filled code in place.
        for (String frame : new String[] {"AllOsobaUstPubFrame", "VNastavnikPubFrame", "VNastavnikUstPubFrame", "VOsobaUstPubFrame"}) {
            FormFrame f = open(frame);
            f.executeAction(QUERY);
            assertEquals("1|" + FER, text(f.getDefaultForm(), "F.sifUstanova", "F.nazUstanova"), frame);
        }
    }

    /**
     * Each of the eight person screens must refuse insert, update and delete, both in the frame
     * message and in isActionPermitted. On a grid, the font of the field's own component is not
     * what the table draws. The test therefore prepares the renderer for row 0, which the T7A
     * query guarantees exists, and checks that font instead.
     */
    @Test
    void personScreensRefuseChangesInEveryRoleAndShowDesignationsMonospaced() {
        for (String frame : new String[] {"AllOsobaPubFrame", "AllOsobaPubListaFrame", "AllOsobaUstPubFrame", "VNastavnikPubFrame",
                "VNastavnikPubListaFrame", "VNastavnikUstPubFrame", "VOsobaUstPubFrame", "VOsobaUstPubListaFrame"}) {
            FormFrame f = query(frame, "F.oznOsoba", "T7A");
            ClassicForm form = f.getDefaultForm();
            for (String action : new String[] {INSERT, UPDATE, DELETE}) {
                f.executeAction(action);
                assertEquals("Akcija nije dozvoljena: " + action, f.getMessage(), frame);
                assertFalse(form.isActionPermitted(action, true), frame);
            }
            Font font = form.getFormField("F.oznOsoba").getValueComponent().getFont();
            if (form instanceof GridForm) {
                JTable t = ((GridForm) form).getTablePanel();
                int col = t.getColumnModel().getColumnIndex(form.getFormField("F.oznOsoba").getPreLabel().getText());
                font = t.prepareRenderer(t.getCellRenderer(0, col), 0, col).getFont();
            }
            assertEquals(Font.MONOSPACED, font.getFamily(), frame);
        }
    }

    static final String KONTAKT = "SELECT concat_ws('|', emailKontakt, telKontakt, objavljen, aktivan) FROM koordinatorKontaktZaVU WHERE sifVU = ?";

    /**
     * On insert the screen pre-fills institution 1 with objavljen shown as Da and aktivan as Ne.
     * The database stores D and N, as the KONTAKT reads show. In query mode the code 1 is
     * pre-filled, so CONFIRM alone finds the one contact.
     */
    @Test
    void contactOfTheCurrentInstitutionIsInsertedUpdatedQueriedAndListed() throws Exception {
        FormFrame f = open("KoordinatorKontaktFrame");
        ClassicForm form = f.getDefaultForm();
        f.executeAction(INSERT);
        assertEquals("1|" + FER + "|Da|Ne", text(form, "F.sifVU", "F.nazVU", "F.objavljen", "F.aktivan"));
        type(form, "F.emailKontakt", "k@fer.hr", "F.aktivan", "Da");
        f.executeAction(CONFIRM);
        assertEquals("k@fer.hr|D|D", value(KONTAKT, 1));
        f.executeAction(UPDATE);
        type(form, "F.telKontakt", "01 6129", "F.objavljen", "Ne");
        f.executeAction(CONFIRM);
        assertEquals("k@fer.hr|01 6129|N|D", value(KONTAKT, 1));

        f.executeAction(QUERY);
        assertEquals("1", text(form, "F.sifVU"));
        f.executeAction(CONFIRM);
        assertEquals("1 Ne", form.getRowCount() + " " + text(form, "F.objavljen"));
        f.executeAction(LIST);
        GridForm list = (GridForm) f.getLastChild().getDefaultForm();
        assertEquals(FER + "|Ne|Da", cells(list, 0, "F.orgJedNazOrgJed", "F.objavljen", "F.aktivan"));
    }

    /**
     * Choosing from the userVU_lista lookup by a name pattern fills both the code and the name of
     * unit 703. The stored row keeps the insert defaults, published D and active N.
     */
    @Test
    void institutionLookupsFillTheInstitution() throws Exception {
        FormFrame f = open("KoordinatorKontaktFrame");
        ClassicForm form = f.getDefaultForm();
        f.executeAction(INSERT);
        FormFrame lookup = f.openLookup("userVU_lista");
        type(lookup.getDefaultForm(), "F.nazOrgJed", "Učilište K*");
        lookup.executeAction(CONFIRM);
        lookup.executeAction(CHOOSE);
        assertEquals("703|Učilište K7", text(form, "F.sifVU", "F.nazVU"));
        type(form, "F.emailKontakt", "k@k7.hr");
        f.executeAction(CONFIRM);
        assertEquals("k@k7.hr|D|N", value(KONTAKT, 703));

        // the lookup replaces the current institution that the query started with
        f.executeAction(QUERY);
        // userVU is searched by code here, while the insert above used the name-based
        // userVU_lista.
        lookup = f.openLookup("userVU");
        type(lookup.getDefaultForm(), "F.sifOrgJed", "703");
        lookup.executeAction(CONFIRM);
        lookup.executeAction(CHOOSE);
        f.executeAction(CONFIRM);
        assertEquals("703|Učilište K7|k@k7.hr", text(form, "F.sifVU", "F.nazVU", "F.emailKontakt"));
    }

    @Test
    void elementListShowsTypeLevelLanguageAndParentNames() {
        GridForm list = (GridForm) query("SmjerListaFrame", "F.sifVU", "704").getDefaultForm();
        // The type cell reads "code - name". tipSmjer 1 may keep a name the seed did not set, so
        // replaceFirst cuts from " - " up to the next "|" and leaves only "1". Row 0 is the
        // element whose parent is "Studij S7".
        assertEquals("3 1|Studij S7", list.getRowCount() + " " + cells(list, 0, "F.sifTipSmjer", "F.nazNadSmjer").replaceFirst(" - [^|]*", ""));
        // Row 1 shows the level name, the study kind reached through level 71, and the language as
        // code plus name.
        assertEquals("Razina T7|Vrsta T7|Q7 - Jezik T7", cells(list, 1, "F.nazRazStudij", "F.nazVrStudij", "F.oznJezikIzvodjenjaStudija"));
        assertEquals("72 - Modul T7", cells(list, 2, "F.sifTipSmjer"));
    }

    /**
     * Only the top element 1 of type 1 lets the registry-code list be changed: its code is updated
     * and a second year is inserted. Element 2 (which has a parent) and element 3 (type 72) both
     * refuse UPDATE on that list.
     */
    @Test
    void registerCodesBelowAnElementAreEditedOnlyForATopElementOfType1() throws Exception {
        FormFrame f = query("SmjerFrame", "F.sifVU", "704", "F.sifSmjer", "1");
        ClassicForm upisnik = f.getForm("upisnikSmjerLista");
        assertEquals("U1", text(upisnik, "F.sifStudProgUpisnik"));
        // a click on the current row makes the list the form the actions go to
        JTable t = ((GridForm) upisnik).getTablePanel();
        // The press at point (5, 5) lies in row 0 as long as the table's row height is above 5
        // pixels.
        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        f.executeAction(UPDATE);
        type(upisnik, "F.sifStudProgUpisnik", "U1X");
        f.executeAction(CONFIRM);
        f.executeAction(INSERT);
        type(upisnik, "F.akGodinaOd", "2024", "F.sifStudProgUpisnik", "U1N");
        f.executeAction(CONFIRM);
        // string_agg ordered by akGodinaOd puts the seeded year before the inserted later year,
        // giving "U1X U1N".
        assertEquals("U1X U1N", value("SELECT string_agg(sifStudProgUpisnik, ' ' ORDER BY akGodinaOd) FROM upisnikSmjer WHERE sifVU = 704 AND sifSmjer = 1"));
        assertEquals(2, upisnik.getRowCount());

        for (String smjer : new String[] {"2", "3"}) {
            f = query("SmjerFrame", "F.sifVU", "704", "F.sifSmjer", smjer);
            // Here the list is made the action target directly instead of by a mouse press.
            f.setLastFocusedForm(f.getForm("upisnikSmjerLista"));
            f.executeAction(UPDATE);
            assertEquals("Akcija nije dozvoljena: " + UPDATE, f.getMessage(), smjer);
        }
    }

    /**
     * Contract 71 starts with level 71 and a maximum of 2.
     */
    @Test
    void levelsOfTheShownContractAreListedInsertedUpdatedAndDeleted() throws Exception {
        FormFrame f = query("ProgramskiUgovorFrame", "F.sifProgramskiUgovor", "71");
        ClassicForm razine = f.getForm("programskiUgovorRazStudijLista");
        assertEquals("Razina T7|2", text(razine, "F.nazRazStudij", "F.maxProduljenjeStudiranja"));
        f.setLastFocusedForm(razine);
        f.executeAction(INSERT);
        type(razine, "F.sifRazStudij", "72");
        // Entering level code 72 fills its name before CONFIRM.
        assertEquals("Razina T7b", text(razine, "F.nazRazStudij"));
        type(razine, "F.maxProduljenjeStudiranja", "1");
        f.executeAction(CONFIRM);
        f.executeAction(UPDATE);
        type(razine, "F.maxProduljenjeStudiranja", "3");
        f.executeAction(CONFIRM);
        String levels = "SELECT string_agg(sifRazStudij || ':' || maxProduljenjeStudiranja, ' ' ORDER BY sifRazStudij)"
            + " FROM programskiUgovorRazStudij WHERE sifProgramskiUgovor = 71";
        assertEquals("71:2 72:3", value(levels));
        // Row 0 is level 71, so after the delete only "72:3" is stored and the list shows 1 row.
        razine.setCurrentRow(0);
        f.executeAction(DELETE);
        assertEquals("72:3 1", value(levels) + " " + razine.getRowCount());
    }

    /**
     * S7-2 is linked to unit 704 through the single-row screen. The master-detail screen then
     * lists two studomats, with S7-1 first showing its print server. S7-3 is inserted in the
     * detail list with only its ID typed; the unit code comes from the shown head, so 704 ends
     * with three links.
     */
    @Test
    void studomatsOfAnInstitutionOnTheSingleScreenAndBelowTheInstitution() throws Exception {
        FormFrame f = open("StudomatZaVUFrame");
        f.executeAction(INSERT);
        type(f.getDefaultForm(), "F.sifVU", "704", "F.IDstudomat", "S7-2");
        f.executeAction(CONFIRM);

        f = query("StudomatZaVUMDFrame", "F.sifOrgJed", "704");
        GridForm list = (GridForm) f.getForm("studomatZaVULista");
        assertEquals("Učilište S7", text(f.getDefaultForm(), "F.nazOrgJed"));
        assertEquals("2 S7-1|10.7.7.7", list.getRowCount() + " " + cells(list, 0, "F.IDstudomat", "F.studomatIPAdresaPrintServer"));
        f.setLastFocusedForm(list);
        f.executeAction(INSERT);
        type(list, "F.IDstudomat", "S7-3");
        f.executeAction(CONFIRM);
        assertEquals("S7-1 S7-2 S7-3", value("SELECT string_agg(IDstudomat, ' ' ORDER BY IDstudomat) FROM studomatZaVU WHERE sifVU = 704"));
    }
}

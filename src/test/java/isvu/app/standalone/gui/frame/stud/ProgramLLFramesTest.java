/*
 * Exercises two programme screens end to end against the database: one keeps a programme's name
 * per language, and the other keeps its names per case under a programme header that refuses
 * editing. The class-wide setup runs Globals.load, clears rows left by earlier runs, and inserts
 * the languages y1 and y2, two cases for y1, and the programme types 951 and 952 that the tests
 * use. Each test opens a screen through Main.openScreen, drives it by action labels and
 * FormField.enter, and then checks the form, the grid or the tables through one. Rows the tests
 * create stay in the database until the next run's setup removes them.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProgramLLFramesTest {

    @BeforeAll
    static void data() throws Exception {
        Globals.load();
        // Selects every programme this class owns: those whose name starts with "T5 ", which
        // covers the ones the tests insert, and any of types 951 or 952.
        String mine = "SELECT sifProgramLL FROM programLL WHERE nazProgramLL LIKE 'T5 %' OR sifVrProgramLL IN (951, 952)";
        // Rows that point to a programme are deleted before the programme itself, because mine
        // reads programLL and would find nothing once those programmes were gone, leaving their
        // per-case and per-language rows behind.
        sql("DELETE FROM programLLPadez WHERE oznJezik IN ('y1', 'y2') OR sifProgramLL IN (" + mine + ")");
        sql("DELETE FROM programLLML WHERE oznJezik IN ('y1', 'y2') OR sifProgramLL IN (" + mine + ")");
        sql("DELETE FROM programLL WHERE sifProgramLL IN (" + mine + ")");
        sql("DELETE FROM padezJezik WHERE oznJezik IN ('y1', 'y2')");
        sql("DELETE FROM jezik WHERE oznJezik IN ('y1', 'y2')");
        sql("DELETE FROM vrProgramLL WHERE sifVrProgramLL IN (951, 952)");
        // The tests find these languages' name fields through ml by the names given here, not by
        // position.
        sql("INSERT INTO jezik VALUES ('y1', 'T5 engleski', 91), ('y2', 'T5 njemački', 92)");
        // Only y1 gets cases, and namesByCase chooses y1 with G.
        sql("INSERT INTO padezJezik VALUES ('y1', 'N', 'T5 nominativ'), ('y1', 'G', 'T5 genitiv')");
        // The two types differ in the third column: the list lookup in insert mode is expected to
        // show only rows reading "Da", including 951, while 952 is still reached through the code
        // lookup and through the list in query mode.
        sql("INSERT INTO vrProgramLL VALUES (951, 'T5 aktivna', 'D'), (952, 'T5 neaktivna', 'N')");
    }

    static void sql(String s) throws Exception {
        DbStatement.executeUpdateAndRelease(s);
    }

    /**
     * Binds params in order and returns the single selected column as a string. The checks after a
     * name is cleared expect null when no row matches, and COUNT(*) comes back as text such as
     * "0".
     */
    static String one(String s, Object... params) throws Exception {
        CharField f = new CharField();
        DbStatement.executeSelectIntoAndRelease(s, List.of(params), new WrapperField[] {f});
        return f.getString();
    }

    /** The name field of a language, found by the language's name. */
    static String ml(ClassicForm form, String language) {
        // The suffix is the language's position in the wrapper's language list, so with "T5
        // engleski" at index 1 the field is "F.nazML_1". F.nazML_0 is the name stored in programLL
        // itself. A language missing from the list gives index -1 and the name "F.nazML_-1".
        return "F.nazML_" + ((RowWrapperML) form.getWrapper()).getLanguageNames().indexOf(language);
    }

    static String text(ClassicForm form, String field) {
        return (String) form.getFormField(field).getRawValue();
    }

    @Test
    void programmeNamesByLanguage() throws Exception {
        // The expected key of the next programme is read before the insert: the maximum plus one,
        // or 1 on an empty table, where COALESCE turns the missing maximum into 0.
        int next = Integer.parseInt(one("SELECT COALESCE(MAX(sifProgramLL), 0) + 1 FROM programLL"));
        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.stud.ProgramLLMLFrame");
        ClassicForm form = frame.getDefaultForm();
        frame.executeAction("Unesi (F8)");
        // Insert mode fills F.sifVU with 1 before anything is typed, and the row check below
        // expects that value to be stored.
        assertEquals("1", text(form, "F.sifVU"));
        form.getFormField("F.nazML_0").enter("T5 Mobilnost");
        form.getFormField(ml(form, "T5 engleski")).enter("T5 Mobility");
        form.getFormField("F.sifVrProgramLL").enter("951");
        frame.executeAction("Potvrdi (F10)");
        String program = "SELECT sifVU || nazProgramLL FROM programLL WHERE sifProgramLL = ?";
        String name = "SELECT nazProgramLL FROM programLLML WHERE sifProgramLL = ? AND oznJezik = ?";
        assertEquals(String.valueOf(next), text(form, "F.sifProgramLL"));
        // sifVU and the name are concatenated so that one string checks both: "1" and "T5
        // Mobilnost" give "1T5 Mobilnost".
        assertEquals("1T5 Mobilnost", one(program, next));
        assertEquals("T5 Mobility", one(name, next, "y1"));

        frame.executeAction("Izmijeni (F9)");
        // Emptying the y1 name and confirming is expected to remove its programLLML row, so one
        // gives null for y1, while the y2 name is newly stored.
        form.getFormField(ml(form, "T5 engleski")).enter("");
        form.getFormField(ml(form, "T5 njemački")).enter("T5 Mobilität");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(null, one(name, next, "y1"));
        assertEquals("T5 Mobilität", one(name, next, "y2"));

        frame.executeAction("Dohvati (F7)");
        // The trailing * matches any rest, so "T5 Mobilit*" finds the programme through its y2
        // name "T5 Mobilität", and the form then shows the main name.
        form.getFormField(ml(form, "T5 njemački")).enter("T5 Mobilit*");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, form.getRowCount());
        assertEquals("T5 Mobilnost", text(form, "F.nazML_0"));

        frame.executeAction("Lista (F4)");
        GridForm list = (GridForm) frame.getLastChild().getDefaultForm();
        assertEquals(1, list.getRowCount());
        // Column 6 holds the main name, and each language's name follows at 6 plus that language's
        // index in the language list; with "T5 njemački" at index 2 that is column 8.
        assertEquals("T5 Mobilnost", list.getCellText(0, 6));
        assertEquals("T5 Mobilität", list.getCellText(0, 6 + ((RowWrapperML) list.getWrapper()).getLanguageNames().indexOf("T5 njemački")));

        // a row inserted after a query is shown, not hidden by the query's criteria
        frame.executeAction("Unesi (F8)");
        form.getFormField("F.nazML_0").enter("T5 Drugi");
        frame.executeAction("Potvrdi (F10)");
        // The count stays at one and the row is the new one: the queried row is not kept beside
        // it, and "T5 Drugi", which has no y2 name, is not dropped for failing the "T5 Mobilit*"
        // criterion.
        assertEquals(1, form.getRowCount());
        assertEquals("T5 Drugi", text(form, "F.nazML_0"));
    }

    @Test
    void typeLookupsListActiveTypesOutsideQueryEntry() {
        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.stud.ProgramLLMLFrame");
        ClassicForm form = frame.getDefaultForm();
        frame.executeAction("Unesi (F8)");
        // The list lookup opened in insert mode; confirming it with no criterion lists every type
        // it offers.
        FormFrame child = frame.openLookup("vrProgramLL_lista");
        child.executeAction("Potvrdi (F10)");
        GridForm types = (GridForm) child.getDefaultForm();
        int active = -1;
        // Every listed type must read "Da" in column 2. The loop also remembers the row of 951,
        // keeping the last match, and stays at -1 when there is none.
        for (int r = 0; r < types.getRowCount(); r++) {
            assertEquals("Da", types.getCellText(r, 2));
            active = types.getCellText(r, 0).equals("951") ? r : active;
        }
        types.selectRows(active);
        child.executeAction("Odaberi (F6)");
        // Choosing a row fills both the code and the type name on the programme form.
        assertEquals("951", text(form, "F.sifVrProgramLL"));
        assertEquals("T5 aktivna", text(form, "F.nazVrProgramLL"));

        // The code lookup takes the code as a criterion and accepts 952, the type inserted with
        // 'N'.
        child = frame.openLookup("vrProgramLL");
        child.getDefaultForm().getFormField("F.sifVrProgramLL").enter("952");
        child.executeAction("Potvrdi (F10)");
        child.executeAction("Odaberi (F6)");
        assertEquals("T5 neaktivna", text(form, "F.nazVrProgramLL"));

        // Cancelling leaves insert mode. In query mode the same list lookup finds 952 as well, and
        // choosing it sets the field's criterion, not its value.
        frame.executeAction("Odustani (Esc)");
        frame.executeAction("Dohvati (F7)");
        child = frame.openLookup("vrProgramLL_lista");
        child.getDefaultForm().getFormField("F.sifVrProgramLL").enter("952");
        child.executeAction("Potvrdi (F10)");
        assertEquals(1, child.getDefaultForm().getRowCount());
        child.executeAction("Odaberi (F6)");
        assertEquals("952", form.getFormField("F.sifVrProgramLL").getCriterion());
    }

    @Test
    void namesByCase() throws Exception {
        // Inserted straight into the table with type 951. The setup has already removed any copy
        // from an earlier run, since the name starts with "T5 ".
        sql("INSERT INTO programLL (sifVU, sifProgramLL, nazProgramLL, sifVrProgramLL) VALUES (1, 95001, 'T5 Padežni program', 951)");
        FormFrame frame = Main.openScreen("isvu.app.standalone.gui.frame.stud.ProgramLLPadezMDFrame");
        // getForms lists the programme form first and the grid of its cases second.
        ClassicForm head = frame.getForms().get(0);
        GridForm cases = (GridForm) frame.getForms().get(1);
        frame.executeAction("Dohvati (F7)");
        FormFrame child = frame.openLookup("vrProgramLL");
        child.getDefaultForm().getFormField("F.sifVrProgramLL").enter("951");
        child.executeAction("Potvrdi (F10)");
        child.executeAction("Odaberi (F6)");
        // In query mode, choosing from the lookup fills the criteria of both the code field and
        // the name field.
        assertEquals("951", head.getFormField("F.sifVrProgramLL").getCriterion());
        assertEquals("T5 aktivna", head.getFormField("F.nazVrProgramLL").getCriterion());
        head.getFormField("F.nazProgramLL").enter("T5 Padežni*");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, head.getRowCount());
        // Every editing action is refused on the header. Focus is set back to the header before
        // each action so that each one is aimed at it, and the name check after the loop confirms
        // the row was left unchanged.
        for (String action : new String[] {"Unesi (F8)", "Izmijeni (F9)", "Obriši (F3)"}) {
            frame.setLastFocusedForm(head);
            frame.executeAction(action);
            assertEquals("Akcija nije dozvoljena: " + action, frame.getMessage());
        }
        assertEquals("T5 Padežni program", one("SELECT nazProgramLL FROM programLL WHERE sifProgramLL = 95001"));

        // a click on the empty list of cases makes it the focused form
        Component grid = cases.getTablePanel().getParent();
        grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        frame.executeAction("Unesi (F8)");
        // The list lookup is narrowed to case G of language y1, and choosing it fills the
        // language, case and case name on the new row.
        child = frame.openLookup("padezJezik_lista");
        child.getDefaultForm().getFormField("F.oznPadez").enter("G");
        child.getDefaultForm().getFormField("F.oznJezik").enter("y1");
        child.executeAction("Potvrdi (F10)");
        child.executeAction("Odaberi (F6)");
        assertEquals("y1 G T5 genitiv", text(cases, "F.oznJezik") + " " + text(cases, "F.oznPadez") + " " + text(cases, "F.nazPadez"));
        cases.getFormField("F.nazProgramLLPadez").enter("T5 Padežnog programa");
        frame.executeAction("Potvrdi (F10)");
        frame.executeAction("Izmijeni (F9)");
        cases.getFormField("F.nazProgramLLPadez").enter("T5 Padežnoga programa");
        frame.executeAction("Potvrdi (F10)");
        // After the insert and then the update, both the stored name and the shown name hold the
        // second text; column 3 of the grid is the per-case name.
        assertEquals("T5 Padežnoga programa", one("SELECT nazProgramLLPadez FROM programLLPadez WHERE sifProgramLL = 95001 AND oznPadez = 'G'"));
        assertEquals("T5 Padežnoga programa", cases.getCellText(0, 3));

        // criteria typed into the cases below restrict the programmes on top; the cases show again
        frame.setLastFocusedForm(head);
        frame.executeAction("Dohvati (F7)");
        cases.getFormField("F.nazProgramLLPadez").enter("T5 Padežnoga*");
        frame.executeAction("Potvrdi (F10)");
        assertEquals(1, head.getRowCount());
        assertEquals("95001", text(head, "F.sifProgramLL"));
        // Focus goes back to the header so that the list opened is the one of programmes, and its
        // single row matches the query just run.
        frame.setLastFocusedForm(head);
        frame.executeAction("Lista (F4)");
        assertEquals(1, frame.getLastChild().getDefaultForm().getRowCount());

        frame.setLastFocusedForm(cases);
        // With focus on the cases, the delete removes the only case row both from programLLPadez,
        // where COUNT(*) comes back as the text "0", and from the grid.
        frame.executeAction("Obriši (F3)");
        assertEquals("0", one("SELECT COUNT(*) FROM programLLPadez WHERE sifProgramLL = 95001"));
        assertEquals(0, cases.getRowCount());
    }
}

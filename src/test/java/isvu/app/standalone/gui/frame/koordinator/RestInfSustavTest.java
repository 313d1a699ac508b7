/*
 * Tests for the screens that manage REST information systems, with GUI version 2 set once for the
 * class. Covered areas include login derivation from abbreviation and owner, the institution
 * lists, the keyword slots, password generation, keyword statistics and permitted functions.
 * Before each test, every system owned by units 9411–9415 or using login moj_sustav.fer is deleted
 * with its dependent rows, and the units and contact flags are reset, so each test starts from the
 * same state. system() inserts a system straight into the table and returns its code. shown()
 * opens the master-detail screen on that code.
 */
package isvu.app.standalone.gui.frame.koordinator;

import static hr.fer.zpm.app.standalone.gui.frame.FormFrame.*;
import static org.junit.jupiter.api.Assertions.*;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.isvu.restapi.user.RestApiPasswordDigestGenerator;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Own keys: units 9411..9415, their systems, login moj_sustav.fer. */
class RestInfSustavTest {

    private static final String PKG = "isvu.app.standalone.gui.frame.koordinator.";
    /**
     * Prefix of the refusal message; the refused action's name follows it.
     */
    private static final String REFUSED = "Akcija nije dozvoljena: ";

    /**
     * The password test switches to GUI version 1 near its end and sets 2 again afterwards.
     */
    @BeforeAll
    static void start() throws Exception {
        Globals.load();
        GUIApplicationContext.setGuiVersion(2);
    }

    @BeforeEach
    void clean() throws Exception {
        // Shared FROM and WHERE fragment, used as a subquery so every dependent table loses only
        // rows of these test systems. restInfSustav is last in the loop because the other tables
        // refer to its rows.
        String own = " FROM restInfSustav WHERE sifVlasnikRIS BETWEEN 9411 AND 9415 OR loginRIS = 'moj_sustav.fer'";
        for (String t : new String[] {"dozvolaVUZaRestInfSustavFunkcija", "dozvolaVUZaRestInfSustav", "ponudaRestInfSustavNaVU", "preporukaVUZaRestInfSustav",
            "kljRijecRestInfSustav", "restInfSustav"}) {
            sql("DELETE FROM " + t + " WHERE sifRIS IN (SELECT sifRIS" + own + ")");
        }
        // Logins that tests create as service users, either by SQL or through password generation.
        sql("DELETE FROM serviceUser WHERE login IN ('moj_sustav.fer', 'c_1.9413', 't4q.fer')");
        sql("DELETE FROM rtOrgJed WHERE sifOrgjed = 9411");
        // The upsert resets names, abbreviations and URLs even if the units already exist. Login
        // derivation reads these values: 9411 has a URL, 9412 only the abbreviation "Šk Đak", and
        // 9413 neither.
        sql("INSERT INTO orgJed VALUES (9411, 'Vlasnik A', 'VA', 'www.fer.hr'), (9412, 'Vlasnik B', 'Šk Đak', NULL), (9413, 'C', NULL, NULL),"
                + " (9414, 'Aktivna', NULL, NULL), (9415, 'Neaktivna', NULL, NULL) ON CONFLICT (sifOrgJed) DO UPDATE"
                + " SET nazOrgJed = EXCLUDED.nazOrgJed, kratOrgJed = EXCLUDED.kratOrgJed, urlOrgJed = EXCLUDED.urlOrgJed");
        // 9414 is active and 9415 inactive. The active-unit lookup and the recommendation list
        // depend on these flags.
        sql("INSERT INTO koordinatorKontaktZaVU (sifVU, aktivan) VALUES (9414, 'D'), (9415, 'N') ON CONFLICT (sifVU) DO UPDATE SET aktivan = EXCLUDED.aktivan");
        // Ensures function codes 899 to 929 (31 codes) exist, leaving already present names
        // unchanged.
        sql("INSERT INTO cPFunkcijaUISVU SELECT g, 'Funkcija ' || g FROM generate_series(899, 929) g ON CONFLICT DO NOTHING");
    }

    private static void sql(String s, Object... params) throws Exception {
        DbStatement.executeUpdateAndRelease(s, Arrays.asList(params));
    }

    private static String one(String s, Object... params) throws Exception {
        CharField f = new CharField();
        DbStatement.executeSelectIntoAndRelease(s, Arrays.asList(params), new WrapperField[] {f});
        // The isNull check turns an absent row or a NULL column into Java null, which the delete
        // and "nothing changes" assertions compare against.
        return f.isNull() ? null : f.getString();
    }

    private static String text(ClassicForm f, String field) {
        return String.valueOf(f.getFormField(field).getRawValue());
    }

    private static int system(String kratica, String tip, String login) throws Exception {
        // Always uses owner 9411. The name is "Sustav " + kratica, which list, head and report
        // assertions look for. login may be null, which gives a system without a login.
        return Integer.parseInt(one("INSERT INTO restInfSustav (kraticaRIS, nazivRIS, sifVlasnikRIS, tipRIS, loginRIS) VALUES (?, ?, 9411, ?, ?) RETURNING sifRIS",
                kratica, "Sustav " + kratica, tip, login));
    }

    private static FormFrame shown(int sif) {
        FormFrame f = Main.openScreen(PKG + "RestInfSustavMDFrame");
        f.executeAction(QUERY);
        f.getDefaultForm().getFormField("F.sifRIS").enter(String.valueOf(sif));
        f.executeAction(CONFIRM);
        return f;
    }

    /**
     * Enters the criterion, runs the lookup's search, and passes the current hit back to the
     * calling form with CHOOSE.
     */
    private static void choose(FormFrame lookup, String field, String value) {
        lookup.getDefaultForm().getFormField(field).enter(value);
        lookup.executeAction(CONFIRM);
        lookup.executeAction(CHOOSE);
    }

    /**
     * Casts to GridForm, so it only works on grid forms. It returns one cell text per row, in row
     * order.
     */
    private static List<String> column(ClassicForm g, int col) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getRowCount(); i++) {
            l.add(((GridForm) g).getCellText(i, col));
        }
        return l;
    }

    /**
     * Depth-first search of the component tree that returns the first button whose caption
     * contains the text, or null if none matches.
     */
    private static AbstractButton button(Container c, String caption) {
        for (Component x : c.getComponents()) {
            AbstractButton b = x instanceof AbstractButton && ((AbstractButton) x).getText().contains(caption) ? (AbstractButton) x
                    : x instanceof Container ? button((Container) x, caption) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    @Test
    void systemIsInsertedListedUpdatedAndDeletedAndItsLoginMade() throws Exception {
        FormFrame f = Main.openScreen(PKG + "RestInfSustavMDFrame");
        ClassicForm m = f.getDefaultForm();
        f.executeAction(INSERT);
        m.getFormField("F.kraticaRIS").enter("Moj sustav");
        choose(f.openLookup("orgJed"), "F.sifOrgJed", "9411");
        // The login is derived from the abbreviation, lowercased with the space turned into "_",
        // plus a suffix from the owner. Owner 9411 gives "fer", taken from its URL.
        assertEquals("9411 Vlasnik A moj_sustav.fer", text(m, "F.sifVlasnikRIS") + " " + text(m, "F.nazVlasnik") + " " + text(m, "F.login"));
        m.getFormField("F.rasponIP").enter("10.0.0.0");
        f.executeAction(CONFIRM);
        // A range without a prefix length is rejected. After adding "/24" the same range is saved.
        assertEquals("Krivi format IP raspona. Molimo koristite CIDR notaciju.", f.getMessage());
        m.getFormField("F.rasponIP").enter("10.0.0.0/24");
        f.executeAction(CONFIRM);
        String sif = text(m, "F.sifRIS");
        assertEquals("moj_sustav.fer 10.0.0.0/24", one("SELECT loginRIS || ' ' || rasponIP FROM restInfSustav WHERE sifRIS = ?", sif));

        f.executeAction(QUERY);
        m.getFormField("F.kraticaRIS").enter("Moj sustav");
        f.executeAction(CONFIRM);
        f.executeAction(LIST);
        // Column 5 of the list holds the owner's name.
        assertEquals(List.of("Vlasnik A"), column(f.getLastChild().getDefaultForm(), 5));

        f.executeAction(UPDATE);
        choose(f.openLookup("orgJed_lista"), "F.sifOrgJed", "9412");
        f.executeAction(CONFIRM);
        // Without a URL, 9412's abbreviation "Šk Đak" becomes the suffix "sk_dak". Diacritics are
        // dropped and the space becomes "_".
        assertEquals("9412 moj_sustav.sk_dak", one("SELECT sifVlasnikRIS || ' ' || loginRIS FROM restInfSustav WHERE sifRIS = ?", sif));
        f.executeAction(DELETE);
        assertNull(one("SELECT kraticaRIS FROM restInfSustav WHERE sifRIS = ?", sif));

        // without URL and abbreviation the owner's code, also when the owner comes first; a login in use is kept
        f.executeAction(INSERT);
        m.getFormField("F.sifVlasnikRIS").enter("9413");
        m.getFormField("F.kraticaRIS").enter("Č+1");
        f.executeAction(CONFIRM);
        assertTrue(m.getFsa().isDataState(), "an empty IP range is allowed");
        // "Č+1" becomes "c_1" and, without a URL or abbreviation, the suffix is the owner code
        // 9413.
        assertEquals("c_1.9413", text(m, "F.login"));
        // Once a service user holds the login, changing the abbreviation no longer changes it.
        sql("INSERT INTO serviceUser (serviceType, login) VALUES (1, 'c_1.9413')");
        f.executeAction(UPDATE);
        m.getFormField("F.kraticaRIS").enter("Drugi");
        assertEquals("c_1.9413", text(m, "F.login"));
    }

    /**
     * The login follows the current owner while editing: it becomes "moj_sustav.9413" for 9413 and
     * returns to "moj_sustav.fer" when 9411 is set again.
     */
    @Test
    void anOwnerChangedAndPutBackGivesTheOriginalOwnersLogin() throws Exception {
        int sif = system("Moj sustav", "L", "moj_sustav.fer");
        FormFrame f = shown(sif);
        ClassicForm m = f.getDefaultForm();
        f.executeAction(UPDATE);
        m.getFormField("F.sifVlasnikRIS").enter("9413");
        assertEquals("moj_sustav.9413", text(m, "F.login"));
        m.getFormField("F.sifVlasnikRIS").enter("9411");
        f.executeAction(CONFIRM);
        assertEquals("moj_sustav.fer", one("SELECT loginRIS FROM restInfSustav WHERE sifRIS = ?", sif));
    }

    /**
     * A system of type L refuses inserts into the permitted-institution list. For type V, the list
     * refuses inserts while the system itself is being edited and accepts them after CANCEL. The
     * offer list's active-unit lookup leaves out the inactive unit 9415.
     */
    @Test
    void institutionsChangeOnlyForAShownMultiInstitutionSystem() throws Exception {
        FormFrame f = shown(system("T4L", "L", null));
        f.setLastFocusedForm(f.getForm("dozvolaVUZaRestInfSustavLista"));
        f.executeAction(INSERT);
        assertEquals(REFUSED + INSERT, f.getMessage());

        int sif = system("T4V", "V", null);
        sql("INSERT INTO preporukaVUZaRestInfSustav VALUES (?, 9415)", sif);
        f = shown(sif);
        assertEquals(List.of("Neaktivna"), column(f.getForm("preporukaVUZaRestInfSustavLista"), 1));
        ClassicForm dozvola = f.getForm("dozvolaVUZaRestInfSustavLista");
        f.executeAction(UPDATE);
        f.setLastFocusedForm(dozvola);
        f.executeAction(INSERT);
        assertEquals(REFUSED + INSERT, f.getMessage(), "not while the system is edited");
        f.setLastFocusedForm(f.getDefaultForm());
        f.executeAction(CANCEL);

        f.setLastFocusedForm(dozvola);
        f.executeAction(INSERT);
        dozvola.getFormField("F.sifVU").enter("9414");
        f.executeAction(CONFIRM);
        f.executeAction(UPDATE);
        dozvola.getFormField("F.sifVU").enter("9415");
        f.executeAction(CONFIRM);
        // Column 1 shows the unit name, so the update replaced 9414 with 9415 rather than adding a
        // row.
        assertEquals(List.of("Neaktivna"), column(dozvola, 1));
        f.executeAction(DELETE);
        assertNull(one("SELECT sifVU FROM dozvolaVUZaRestInfSustav WHERE sifRIS = ?", sif));

        f.setLastFocusedForm(f.getForm("ponudaRestInfSustavNaVULista"));
        f.executeAction(INSERT);
        FormFrame active = f.openLookup("aktivanVU_lista");
        active.executeAction(CONFIRM);
        List<String> units = column(active.getDefaultForm(), 0);
        assertFalse(units.contains("9415"));
        ((GridForm) active.getDefaultForm()).selectRows(units.indexOf("9414"));
        active.executeAction(CHOOSE);
        f.executeAction(CONFIRM);
        assertEquals("9414", one("SELECT sifVU FROM ponudaRestInfSustavNaVU WHERE sifRIS = ?", sif));
    }

    /**
     * The keyword list always shows 10 slots, one row per slot, with row i holding slot i + 1. The
     * stored word in slot 3 sits in row 2. Clearing that row deletes the word, so only slot 1,
     * "t4riječ", remains. Choosing the same word for row 1 is refused with a dialog and nothing
     * more is stored. A query through the keyword field finds the system.
     */
    @Test
    void keywordsAreSavedIntoTheirSlotsAndFindTheSystem() throws Exception {
        int sif = system("T4K", "L", null);
        sql("INSERT INTO kljRijecRestInfSustav VALUES (?, 3, 'staro')", sif);
        FormFrame f = shown(sif);
        GridForm k = (GridForm) f.getForm("kljRijecRestInfSustavTempLista");
        assertEquals(10, k.getRowCount());
        f.setLastFocusedForm(k);
        f.executeAction(UPDATE);
        k.getFormField("F.nazKljRijecRIS").enter("t4riječ");
        f.executeAction(CONFIRM);
        k.setCurrentRow(2);
        f.executeAction(UPDATE);
        k.getFormField("F.nazKljRijecRIS").enter("");
        f.executeAction(CONFIRM);
        assertEquals("1 t4riječ", one("SELECT string_agg(rbrKljRijecRIS || ' ' || nazKljRijecRIS, ',') FROM kljRijecRestInfSustav WHERE sifRIS = ?", sif));

        k.setCurrentRow(1);
        f.executeAction(UPDATE);
        choose(f.openLookup("kljRijecRIS_lista"), "F.nazKljRijecRIS", "t4riječ");
        f.executeAction(CONFIRM);
        assertEquals("Istu ključnu riječ dozvljeno je navesti samo jednom!", MessageDialog.getLastMessage());
        assertEquals("1", one("SELECT COUNT(*) FROM kljRijecRestInfSustav WHERE sifRIS = ?", sif));
        f.executeAction(CANCEL);

        f.setLastFocusedForm(f.getDefaultForm());
        f.executeAction(QUERY);
        k.getFormField("F.nazKljRijecRIS").enter("t4riječ");
        f.executeAction(CONFIRM);
        assertEquals(1, f.getDefaultForm().getRowCount());
        assertEquals("t4riječ", k.getCellText(0, 2));
    }

    @Test
    void passwordIsGeneratedOnlyForARightfulUserAndASystemWithALogin() throws Exception {
        // Makes the current database user neither super user nor staff in the table, and clears
        // the same flags in Globals, so rights depend only on the owner link made below.
        sql("INSERT INTO rtKorisnik VALUES (USER, 'N', 'N') ON CONFLICT (login_name) DO UPDATE SET superKorisnik = 'N', djelatnikCP = 'N'");
        Globals.isSuperUser = false;
        Globals.isDjelatnikCP = false;
        try {
            int sif = system("T4Q", "L", "t4q.fer");
            FormFrame f = shown(sif);
            AbstractButton generate = button(f, "Generiranje lozinke");
            f.executeAction(UPDATE);
            generate.doClick();
            // In UPDATE mode the button is refused like an action.
            assertEquals(REFUSED + "Generiranje lozinke za pristup", f.getMessage());
            f.executeAction(CANCEL);
            generate.doClick();
            assertTrue(MessageDialog.getLastMessage().startsWith("Samo djelatnici ustanove vlasnika"));
            // Linking owner 9411 to the current user lets generation reach the confirmation step.
            // Left unconfirmed, it writes no service user.
            sql("INSERT INTO rtOrgJed VALUES (9411, USER)");
            generate.doClick();
            assertTrue(MessageDialog.getLastMessage().startsWith("Namjeravate generirati"));
            assertNull(one("SELECT login FROM serviceUser WHERE login = 't4q.fer'"), "no: nothing changes");

            // These properties make the dialog confirm by itself. They are cleared in finally so
            // that other tests see the usual dialogs.
            System.setProperty("messageDialog.confirm", "true");
            System.setProperty("database.warningLevel", "R");
            generate.doClick();
            String report = Files.readString(CommonStyleSheet.getLastFile().toPath());
            // Captures the non-space text after "Lozinka: " and before "</p>" in the report. Its
            // digest must match the stored one, and a second generation must store a different
            // digest.
            String pwd = report.replaceAll("(?s).*Lozinka: (\\S+)</p>.*", "$1");
            assertTrue(report.contains("Vlasnik: Vlasnik A") && report.contains(sif + " Sustav T4Q") && report.contains("Korisničko ime: t4q.fer")
                    && report.contains("Baza: produkcija") && report.contains("http://localhost:8080/restapi"), report);
            String digest = new RestApiPasswordDigestGenerator().getPasswordDigest("t4q.fer", pwd);
            String stored = "SELECT passwordDigest FROM serviceUser WHERE serviceType = 1 AND login = 't4q.fer'";
            assertEquals(digest, one(stored));
            generate.doClick();
            assertNotEquals(digest, one(stored));

            // A system without a login gets a message instead of a password.
            button(shown(system("T4P", "L", null)), "Generiranje lozinke").doClick();
            assertTrue(MessageDialog.getLastMessage().startsWith("Za ovaj sustav nije izgeneriran login"));
        } finally {
            System.clearProperty("messageDialog.confirm");
            System.clearProperty("database.warningLevel");
        }
        GUIApplicationContext.setGuiVersion(1);
        // Under GUI version 1 the tools entry is a ToolbarMenuButton.
        assertTrue(button(Main.openScreen(PKG + "RestInfSustavMDFrame"), "Alati") instanceof ToolbarMenuButton);
        GUIApplicationContext.setGuiVersion(2);
    }

    @Test
    void keywordStatisticsAreShownReadOnlyAndPreviewed() throws Exception {
        int sif = system("T4S", "L", null);
        sql("INSERT INTO kljRijecRestInfSustav VALUES (?, 1, 't4stat')", sif);
        FormFrame f = shown(sif);
        button(f, "Korištene ključne riječi").doClick();
        FormFrame stat = f.getLastChild();
        ClassicForm g = stat.getDefaultForm();
        // Finds the row of "t4stat" in column 0. Column 1 must show that it is used once.
        assertEquals("1", ((GridForm) g).getCellText(column(g, 0).indexOf("t4stat"), 1));
        stat.executeAction(INSERT);
        assertEquals(REFUSED + INSERT, stat.getMessage());
        stat.executeAction(PREVIEW);
        assertTrue(Files.readString(CommonStyleSheet.getLastFile().toPath()).contains("<h2>Pojavljivanje ključnih riječi</h2>"));

        Main.openScreen(PKG + "KljRijecRestInfSustavTempListaFrame").executeAction(PREVIEW);
        assertTrue(Files.readString(CommonStyleSheet.getLastFile().toPath()).contains("<h2>Ključne riječi</h2>"));
    }

    /**
     * The head shows the system and the unit with permission 9414 and refuses every change. The
     * function lookup lists 18 codes, including the checked ones, and choosing two selected rows
     * inserts both. After the update and delete, 926 is the only function stored. The unfiltered
     * lookup also shows 18 rows, and LIST from the head shows the system.
     */
    @Test
    void permittedFunctionsAreChosenSeveralAtOnceUnderAReadOnlyHead() throws Exception {
        int sif = system("T4F", "V", null);
        sql("INSERT INTO dozvolaVUZaRestInfSustav VALUES (?, 9414)", sif);
        FormFrame f = Main.openScreen(PKG + "DozvolaVUZaRISFunkcijaMDFrame");
        ClassicForm head = f.getDefaultForm();
        f.executeAction(QUERY);
        head.getFormField("F.sifRIS").enter(String.valueOf(sif));
        f.executeAction(CONFIRM);
        assertEquals("Sustav T4F Aktivna", text(head, "F.nazivRIS") + " " + text(head, "F.nazOrgJed"));
        for (String a : new String[] {INSERT, UPDATE, DELETE}) {
            f.executeAction(a);
            assertEquals(REFUSED + a, f.getMessage());
        }

        // The function list is the second form of the frame.
        GridForm list = (GridForm) f.getForms().get(1);
        f.setLastFocusedForm(list);
        f.executeAction(INSERT);
        FormFrame lookup = f.openLookup("cpFunkcijaUISVU_lista");
        lookup.executeAction(CONFIRM);
        List<String> codes = column(lookup.getDefaultForm(), 0);
        assertEquals(18, codes.size());
        assertTrue(codes.containsAll(List.of("900", "908", "920", "928")));
        ((GridForm) lookup.getDefaultForm()).selectRows(codes.indexOf("901"), codes.indexOf("925"));
        lookup.executeAction(CHOOSE);
        f.executeAction(CONFIRM);
        assertEquals(List.of("901", "925"), column(list, 0));
        f.executeAction(UPDATE);
        list.getFormField("F.sifFunkcijaUISVU").enter("926");
        f.executeAction(CONFIRM);
        list.setCurrentRow(0);
        f.executeAction(DELETE);
        assertEquals("926", one("SELECT string_agg(sifFunkcijaUISVU::text, ',') FROM dozvolaVUZaRestInfSustavFunkcija WHERE sifRIS = ?", sif));

        FormFrame free = f.openLookup("cpFunkcijaUISVU");
        free.executeAction(CONFIRM);
        assertEquals(18, free.getDefaultForm().getRowCount());
        f.setLastFocusedForm(head);
        f.executeAction(LIST);
        assertEquals(List.of("Sustav T4F"), column(f.getLastChild().getDefaultForm(), 1));
    }
}

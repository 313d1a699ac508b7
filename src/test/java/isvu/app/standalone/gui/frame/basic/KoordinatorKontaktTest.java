package isvu.app.standalone.gui.frame.basic;

import static isvu.app.standalone.gui.frame.basic.OsobeTest.FER;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.P;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.sql;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.text;
import static isvu.app.standalone.gui.frame.basic.OsobeTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.Main;
import isvu.app.standalone.gui.util.Globals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Coordinator contacts of institutions. */
class KoordinatorKontaktTest {

    static final String KONTAKT = "SELECT emailKontakt || '|' || COALESCE(telKontakt, '-') || '|' || objavljen || '|' || aktivan"
        + " FROM koordinatorKontaktZaVU WHERE sifVU = ";

    @BeforeAll
    static void data() throws Exception {
        Globals.load();
        sql("DELETE FROM koordinatorKontaktZaVU WHERE sifVU IN (1, 703)", "DELETE FROM orgJed WHERE sifOrgJed = 703",
            "INSERT INTO orgJed (sifOrgJed, nazOrgJed) VALUES (703, 'Učilište K7')");
    }

    @Test
    void contactOfTheCurrentInstitutionIsInsertedUpdatedQueriedAndListed() throws Exception {
        FormFrame f = Main.openScreen(P + "KoordinatorKontaktFrame");
        ClassicForm form = f.getDefaultForm();
        f.executeAction("Unesi (F8)");
        assertEquals("1|" + FER + "|Da|Ne", text(form, "F.sifVU") + "|" + text(form, "F.nazVU") + "|"
            + form.getFormField("F.objavljen").getRawValue() + "|" + form.getFormField("F.aktivan").getRawValue());
        form.getFormField("F.emailKontakt").enter("k@fer.hr");
        form.getFormField("F.aktivan").enter("Da");
        f.executeAction("Potvrdi (F10)");
        assertEquals("k@fer.hr|-|D|D", value(KONTAKT + 1));

        f.executeAction("Izmijeni (F9)");
        form.getFormField("F.telKontakt").enter("01 6129");
        form.getFormField("F.objavljen").enter("Ne");
        f.executeAction("Potvrdi (F10)");
        assertEquals("k@fer.hr|01 6129|N|D", value(KONTAKT + 1));

        f.executeAction("Dohvati (F7)");
        assertEquals("1", text(form, "F.sifVU"));
        f.executeAction("Potvrdi (F10)");
        assertEquals(1, form.getRowCount());
        assertEquals("Ne", form.getFormField("F.objavljen").getRawValue());
        f.executeAction("Lista (F4)");
        GridForm list = (GridForm) f.getLastChild().getDefaultForm();
        assertEquals(FER + "|Ne|Da", list.getCellText(0, 1) + "|" + list.getCellText(0, 4) + "|" + list.getCellText(0, 5));
    }

    @Test
    void institutionLookupsFillTheInstitution() throws Exception {
        FormFrame f = Main.openScreen(P + "KoordinatorKontaktFrame");
        ClassicForm form = f.getDefaultForm();
        f.executeAction("Dohvati (F7)");
        FormFrame lookup = f.openLookup("userVU");
        lookup.getDefaultForm().getFormField("F.sifOrgJed").enter("703");
        lookup.executeAction("Potvrdi (F10)");
        lookup.executeAction("Odaberi (F6)");
        assertEquals("703", text(form, "F.sifVU"));

        f.executeAction("Odustani (Esc)");
        f.executeAction("Unesi (F8)");
        lookup = f.openLookup("userVU_lista");
        lookup.getDefaultForm().getFormField("F.nazOrgJed").enter("Učilište K*");
        lookup.executeAction("Potvrdi (F10)");
        lookup.executeAction("Odaberi (F6)");
        assertEquals("703|Učilište K7", text(form, "F.sifVU") + "|" + text(form, "F.nazVU"));
        form.getFormField("F.emailKontakt").enter("k@k7.hr");
        f.executeAction("Potvrdi (F10)");
        assertEquals("k@k7.hr|-|D|N", value(KONTAKT + 703));
    }
}

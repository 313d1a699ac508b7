package isvu.app.standalone.gui.form.common;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.common.RowWrapperML;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * A single-record form over a row with a name in several languages.
 */
public abstract class MLForm extends FreeForm {

    /** One field a language, "F.nazML_0" the default language; the subclass adds them. */
    protected List<FormField> ffieldsML = new ArrayList<>();

    protected MLForm(FormFrame frame) {
        super(frame);
    }

    /** Builds a field for each language of the wrapper, in the wrapper's language order. */
    protected void definirajMLListe() {
        // The wrapper must be a RowWrapperML and set before this call, or the cast fails.
        List<String> names = ((RowWrapperML) wrapper).getLanguageNames();
        int[] lengths = getDefaultFormFieldLengths();
        for (int i = 0; i < names.size(); i++) {
            // Field names follow the language order, so index 0 is the default language. With no
            // lengths, 30 is used; otherwise the first length applies to every language.
            ffieldsML.add(new TextFormField("F.nazML_" + i, names.get(i), "", lengths == null ? 30 : lengths[0], this));
        }
    }

    /** The heading above the other languages' names. */
    protected void dodajNaslovOstalihJezika(int row, int col, int width, String text) {
        // The label spans the given width on one row.
        addFormLabel(new JLabel(text), row, col, width, 1);
    }
}

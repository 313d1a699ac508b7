package isvu.app.standalone.gui.form.common;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.common.RowWrapperML;

import java.util.ArrayList;
import java.util.List;

/**
 * A list over rows with a name in several languages: a column a language.
 */
public abstract class MLListaForm extends GridForm {

    /** One column a language, "F.nazML_0" the default language; the subclass adds them. */
    protected List<FormField> ffieldsML = new ArrayList<>();

    protected MLListaForm(FormFrame frame) {
        super(frame);
    }

    /** Builds a column for each language of the wrapper's name column. */
    protected void definirajMLListe(String[] columnNames) {
        // The wrapper must already be set and be a RowWrapperML, or the cast fails.
        List<String> names = ((RowWrapperML) wrapper).getLanguageNames();
        for (int i = 0; i < names.size(); i++) {
            // Each language column gets a fixed width of 30, named by its index in the language
            // order.
            ffieldsML.add(new TextFormField("F.nazML_" + i, names.get(i), "", 30, this));
        }
    }
}

/*
 * Grid of registry entries for a study-structure element, showing the institution code, element
 * code, first academic year of validity and registry programme code. Setup follows the other list
 * forms: a wrapper with an attach pattern for the smjer relation, then the bound fields, then
 * addToForm. It also overrides the action check, so whether editing is allowed depends on values
 * in the master form's type and parent fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UpisnikSmjerWrapper;

public class UpisnikSmjerListaForm extends GridForm {

    protected UpisnikSmjerWrapper upisnikSmjer;

    public UpisnikSmjerListaForm(FormFrame frame) {
        this(frame, null);
    }

    public UpisnikSmjerListaForm(FormFrame frame, String title) {
        super(frame, title);
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/upisnikSmjer/smjer");
        this.setWrapper(upisnikSmjer = new UpisnikSmjerWrapper(rwec));
        upisnikSmjer.setDefaultOrderBy();
        this.setFetchFields(new Object[]{upisnikSmjer, upisnikSmjer.smjer});
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        this.addFormField(sifVUFF, upisnikSmjer.sifVU, false);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa strukture studija", "", 4, this);
        this.addFormField(sifSmjerFF, upisnikSmjer.sifSmjer, false);

        FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Vrijedi od akademske godine", "", 4, this);
        this.addFormField(akGodinaOdFF, upisnikSmjer.akGodinaOd);

        FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this);
        this.addFormField(sifStudProgUpisnikFF, upisnikSmjer.sifStudProgUpisnik);
    }

    /**
     * Editing ("Izmijeni (F9)") is refused unless the master's F.sifTipSmjer is 1 and its
     * F.sifNadSmjer is null. For example, type 1 with no parent falls through to the superclass,
     * while type 2, or type 1 with a parent code, returns false. The label must match exactly, and
     * other actions go straight to the superclass check.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        // The cast runs for every action, so a master form that is not a FreeForm throws
        // ClassCastException. The field lookups run only for the edit label because of the &&
        // short-circuit.
        FreeForm smjer = (FreeForm) this.getMasterForm();
        if (action.equals("Izmijeni (F9)") &&
                (smjer.getFormField("F.sifTipSmjer").getWrapperField().getIntValue() != 1 ||
                        !smjer.getFormField("F.sifNadSmjer").getWrapperField().isNull())) {
            return false;
        }

        return super.isActionPermittedMD(action);
    }
}

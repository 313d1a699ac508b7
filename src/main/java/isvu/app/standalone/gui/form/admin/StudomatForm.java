/*
 * Edits one studomat record at a time, showing its ID, description, last access time, print server
 * IP and the port of the attached printServer row. New records cannot be entered here, because the
 * insert action is reported as not permitted. Deleting the record and changing the print server IP
 * are both guarded by a count of printerUzStudomat rows for the current IDstudomat. A delete is
 * refused while any such rows exist, and an IP edit raises an alert and sends focus back to the
 * field.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudomatWrapper;

import java.sql.SQLException;

public class StudomatForm extends FreeForm {

    protected StudomatWrapper studomat;

    public StudomatForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaching printServer lets the port field below read studomat.printServer.port.
        rwec.setAttachPattern("/studomat/printServer");
        setWrapper(studomat = new StudomatWrapper(rwec));
        studomat.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 16, this);
        addFormField(IDstudomatFF, studomat.IDstudomat);
        simpleLayoutAddNewline();

        FormField opisFF = new TextFormField("F.opis", "Opis", "", 36, this);
        addFormField(opisFF, studomat.opis);
        simpleLayoutAddNewline();

        FormField lastTimeAccessedFF = new TextFormField("F.lastTimeAccessed", "Vrijeme posljednjeg pristupa", "", 20, this);
        addFormField(lastTimeAccessedFF, studomat.lastTimeAccessed);
        simpleLayoutAddNewline();

        FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa print servera", "", 16, this);
        addFormField(IPAdresaPrintServerFF, studomat.IPAdresaPrintServer);

        FormField printServerPortFF = new TextFormField("F.printServerPort", "Port", "", 4, this);
        addFormField(printServerPortFF, studomat.printServer.port);
    }

    @Override
    protected boolean beforeDeleteCheck() {
        // Counts printerUzStudomat rows with this IDstudomat. A count of zero allows the delete;
        // any other count shows a warning and refuses it, and a database error also refuses it
        // after showing the message.
        String sSql = "SELECT COUNT(*) FROM printerUzStudomat WHERE "
                + " IDstudomat = " + studomat.IDstudomat.getQuotedFormatted();
        IntegerField count = new IntegerField();
        try {

            DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[]{count});
            if (count.getIntValue() == 0) {
                return true;
            } else {
                MessageDialog.warning(this, "Ne možete obrisati studomat dok ima definirana ograničenja!", "Upozorenje");
                return false;
            }
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // The insert action is matched by its exact label, so a renamed action would no longer be
        // blocked. The superclass decides every other action.
        if (action.equals("Unesi (F8)")) {
            return false;
        }
        return super.isActionPermittedRoot(action);
    }

    public void afterFieldInput() {
        if (isFocusedField("F.IPAdresaPrintServer")) {
            String sSql = "SELECT COUNT(*) FROM printerUzStudomat WHERE "
                    + " IDstudomat =" + studomat.IDstudomat.getQuotedFormatted();
            IntegerField count = new IntegerField();
            try {

                DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[]{count});
                // Any assigned printer blocks the change: an alert is shown and focus returns to
                // the IP field. A database error below leads to the same focus move.
                if (count.getIntValue() != 0) {
                    setMessage("Ne može se mijenjati printServer dok postoji pridruženi printeri studomatu."
                            + " Prvo obrišite pridružene printere.", Message.ALERT);
                    moveFocus(getFormField("F.IPAdresaPrintServer"));
                }
            } catch (SQLException e) {
                setMessage(e);
                moveFocus(getFormField("F.IPAdresaPrintServer"));
            }
        }

    }
}

/*
 * Edits one print server record at a time: the PrintServerWrapper row, the name from its orgJed,
 * and the description and tunnel flag of the attached CPRacunalo/_client records. The constructor
 * builds the wrapper before the fields, because each field binds to a member of printServer.
 * Insert and update hooks disable the CPRacunalo check-area nodes beforehand and enable them again
 * after commit. Insert also fills sifVU and a generated ID. The IP field hooks validate the
 * address and load an existing computer row when the IP changes.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.admin.PrintServerWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PrintServerForm extends FreeForm {

    /**
     * Typed reference to the same wrapper passed to setWrapper, so the field setup and hooks can
     * reach its members directly.
     */
    protected PrintServerWrapper printServer;

    public PrintServerForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The two paths joined by | attach orgJed and the CPRacunalo/_client chain to printServer.
        // The fields bound below to orgJed.nazOrgJed and cPRacunalo._client rely on these attached
        // wrappers.
        rwec.setAttachPattern("/printServer/orgJed|/printServer/CPRacunalo/_client");
        setWrapper(printServer = new PrintServerWrapper(rwec));
        // debugging tree output
        System.out.println(wrapper.getWrapperTree());

        printServer.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, printServer.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 39, this);
        addFormField(nazVUFF, printServer.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
        FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa", "", 16, this);
        addFormField(IPAdresaPrintServerFF, printServer.IPAdresaPrintServer);
        simpleLayoutAddNewline();
        FormField IDPrintServerFF = new TextFormField("F.IDprintserver", "ID print servera", "", 16, this);
        addFormField(IDPrintServerFF, printServer.IDprintserver);
        // The user never types the ID in insert or update mode; beforeInsert fills it from a
        // stored procedure.
        IDPrintServerFF.setInputEnabled(false);
        IDPrintServerFF.setUpdateEnabled(false);
        simpleLayoutAddNewline();
        FormField portFF = new TextFormField("F.port", "Port", "", 4, this);
        addFormField(portFF, printServer.port);

        simpleLayoutAddNewline();
        FormField descriptionFF = new TextFormField("F.description", "Opis", "", 27, this);
        addFormField(descriptionFF, printServer.cPRacunalo._client.description);
        descriptionFF.setUpdateEnabled(true);
        descriptionFF.setInputEnabled(true);

        simpleLayoutAddNewline();
        // The values D and N are shown as Da and Ne, with the accept and error icons in that
        // order, and D is the default.
        String[] valUseTunnel = {"D", "N"};
        String[] dispUseTunnel = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        FormField useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunel", "", 3, valUseTunnel, dispUseTunnel, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        addFormField(useTunnelFF, printServer.cPRacunalo._client.useTunnel);
        useTunnelFF.setUpdateEnabled(true);
        useTunnelFF.setInputEnabled(true);
    }
    /**
     * Holds the IP value taken in beforeFieldInsert, so that afterFieldInsert can tell whether the
     * user changed the address.
     */
    private CharField oldIP = new CharField();

    public boolean beforeUpdateCheck() {
        // Disables the _client and CPRacunalo check-area nodes for the update, and
        // afterUpdatePostCommit re-enables them; the two hooks must stay paired. Returning true
        // always lets the update go ahead.
        checkAreaTreeInit();
        disableCheckAreaNode("/printServer/CPRacunalo/_client");
        disableCheckAreaNode("/printServer/CPRacunalo");
        return true;
    }

    public void afterUpdatePostCommit() {
        checkAreaTreeInit();
        enableCheckAreaNode("/printServer/CPRacunalo/_client");
        enableCheckAreaNode("/printServer/CPRacunalo");
    }

    public boolean beforeInsertCheck() {
        checkAreaTreeInit();
        disableCheckAreaNode("/printServer/CPRacunalo/_client");
        disableCheckAreaNode("/printServer/CPRacunalo");
        // Mod recording is on for the computer and client wrappers only during an insert;
        // afterInsertPostCommit turns it off again.
        printServer.cPRacunalo.setModRecording(true);
        printServer.cPRacunalo._client.setModRecording(true);
        return true;
    }

    public void beforeInsert() {
        CharField idPrnSrvr = new CharField();

        // The sifVU code comes from the current institution in Globals, not from user input.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed.getIntValue());

        try {
            // The procedure's single result goes into idPrnSrvr. If this call or the sifVU
            // reference check throws, the error is shown and the method returns before the ID
            // reaches the form.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE generirajUniqueIDPrintServer()", new WrapperField[]{idPrnSrvr});
            printServer.checkRefInt(printServer.sifVU);

        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        setValue(getFormField("F.IDprintserver"), idPrnSrvr.getFormatted());
        wrapperToForm();
    }

    public void afterInsertPostCommit() {
        checkAreaTreeInit();
        enableCheckAreaNode("/printServer/CPRacunalo/_client");
        enableCheckAreaNode("/printServer/CPRacunalo");
        printServer.cPRacunalo.setModRecording(false);
        printServer.cPRacunalo._client.setModRecording(false);
    }

    public void beforeFieldInsert() {
        if (isFocusedField("F.IPAdresaPrintServer")) {
            oldIP.setValue(getFormField("F.IPAdresaPrintServer").getWrapperField().getValue());
        }
    }

    public void afterFieldInsert() {
        if (isFocusedField("F.IPAdresaPrintServer")) {
            WrapperField ipWF = focusedField.getWrapperField();
            // Acts only when the IP changed and is not null. It copies the print server's primary
            // key into cPRacunalo, and if that computer row already exists, fetches and displays
            // its remaining columns.
            if (!oldIP.getValue().equals(ipWF.getValue()) && !ipWF.isNull()) {
                try {
                    printServer.cPRacunalo.setPrimKeyWithoutClear(printServer.getPrimKeyValues());
                    if (printServer.cPRacunalo.alreadyExists()) {
                        printServer.cPRacunalo.fetchRest();
                        wrapperToForm();
                    }

                } catch (SQLException e) {
                    setMessage(e);
                }
            }

        }
    }

    public void afterFieldInput() {
        // isIPAddressValid signals a bad address by throwing CustomException. The message is then
        // shown as an alert and focus returns to the IP field; an empty IP skips the check.
        if (isFocusedField("F.IPAdresaPrintServer") && !printServer.IPAdresaPrintServer.isNull()) {
            try {
                Utilities.isIPAddressValid(printServer.IPAdresaPrintServer.getFormatted());

            } catch (CustomException e) {
                setMessage(e.getMessage(), Message.ALERT);
                moveFocus(getFormField("F.IPAdresaPrintServer"));
            }
        }

    }

    /**
     * Deleting a print server leaves the linked computer data in place, and this dialog points the
     * user to the separate CP računalo form to remove it.
     */
    @Override
    protected void afterDeletePostCommit() {
        MessageDialog.information(this, "Brisanjem print servera NIJE obrisana i informacija o CP računalu!\n"
                + "Ako želite potpuno obrisati podatke o računalu, učinite to preko forme 'CP računalo'", "Obavijest");
    }

}

/*
 * Prints a single sheet that gives a system's login details, with the owning unit and the database
 * each on its own labelled line.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

/**
 * The credentials sheet of a system's access to the REST API.
 */
public class RestApiUsernameReport extends CommonStyleSheet {

    public RestApiUsernameReport() {
        super("Pristupni podaci za REST API");
    }

    /**
     * Sets the default header and footer and then adds six labelled lines in a fixed order.
     * Because of string concatenation, a null login, password, database description or address
     * prints as the text null.
     */
    public void outputToReport(WrapperField nazOrgJed, WrapperField sifRIS, WrapperField nazivRIS, String login, String password,
            String opisBaze, String restapiUrl) throws SQLException {
        setDefaultHeaderFooter();
        addLine("Vlasnik: " + nazOrgJed.getFormatted());
        addLine("Informacijski sustav: " + sifRIS.getFormatted() + " " + nazivRIS.getFormatted());
        addLine("Korisničko ime: " + login);
        addLine("Lozinka: " + password);
        addLine("Baza: " + opisBaze);
        addLine("Adresa REST API-ja: " + restapiUrl);
    }
}

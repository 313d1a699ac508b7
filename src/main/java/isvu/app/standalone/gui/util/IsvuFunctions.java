package isvu.app.standalone.gui.util;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

/**
 * Checks the program asks of the database.
 */
public class IsvuFunctions {

    /** Whether the database user is a super user, as the database records it now. */
    public static boolean isIsvuSuperUser() {
        CharField superKorisnik = new CharField();
        // Unlike Globals.isSuperUser, this asks the database on every call. A failed query returns
        // false rather than throwing.
        try {
            DbStatement.executeSelectIntoAndRelease("SELECT superKorisnik FROM rtKorisnik WHERE login_name = USER", new WrapperField[] {superKorisnik});
        } catch (SQLException e) {
            return false;
        }
        return superKorisnik.getValue().equals("D");
    }
}

package isvu.app.standalone.gui.util;

import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperSql;

import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.SQLException;
import java.time.LocalDate;

/**
 * Values the whole program shares: the institution the user works for and who the user is.
 */
public class Globals {

    public static OrgJedWrapper temUstanova = new OrgJedWrapper();
    public static boolean isSuperUser;
    public static boolean isDjelatnikCP;
    /** True before the euro changeover, when amounts are shown in kn first. */
    public static boolean g_prijeEura;

    /** Loads the institution named by the setting ustanova.sifOrgJed and the user's rights. */
    public static void load() throws SQLException {
        // The setting supplies only the institution's key. fetchByKey then fills temUstanova's
        // other fields.
        temUstanova.sifOrgJed.setValue(DbManager.getDatabaseProperty("ustanova.sifOrgJed"));
        WrapperSql.fetchByKey(temUstanova);
        CharField superKorisnik = new CharField();
        CharField djelatnikCP = new CharField();
        // USER is the session's database user, so both flags belong to the connected login. Each
        // flag is true only when its column reads D.
        DbStatement.executeSelectIntoAndRelease("SELECT superKorisnik, djelatnikCP FROM rtKorisnik WHERE login_name = USER", new WrapperField[] {superKorisnik, djelatnikCP});
        isSuperUser = superKorisnik.getValue().equals("D");
        isDjelatnikCP = djelatnikCP.getValue().equals("D");
        // This is set once per load from the local clock: it is true on any day up to 31 December
        // 2022.
        g_prijeEura = LocalDate.now().isBefore(LocalDate.of(2023, 1, 1));
    }
}

// Replacement written for this program: the application's identity, read from the settings.
package hr.fer.zpm.app.standalone;

import hr.fer.zpm.db.util.DbManager;

public class ApplicationContext {

    /** The setting application.name; "" when it is not set. Never null. */
    public static String getApplicationName() {
        return setting("application.name");
    }

    /** A setting's value, "" when it is not set or cannot be read. */
    static String setting(String key) {
        try {
            String v = DbManager.getDatabaseProperty(key);
            return v == null ? "" : v.trim();
        } catch (Exception e) {
            return "";
        }
    }
}

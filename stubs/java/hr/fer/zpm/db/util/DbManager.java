// Replacement written for this program: the settings and the program's one database connection.
package hr.fer.zpm.db.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Reads program.properties (working directory, else classpath; a system property of the same name
 * overrides a key) and holds one JDBC connection, so session temp tables are shared. The
 * connection autocommits, except inside a transaction opened for a form's save.
 */
public final class DbManager {

    public static final String SETTINGS_FILE = "program.properties";

    private static Properties settings;
    private static Connection connection;

    private DbManager() {
    }

    private static synchronized Properties settings() {
        if (settings == null) {
            settings = new Properties();
            Path local = Path.of(SETTINGS_FILE);
            try (InputStream in = Files.exists(local) ? new FileInputStream(local.toFile())
                    : DbManager.class.getResourceAsStream("/" + SETTINGS_FILE)) {
                if (in != null) {
                    settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                System.err.println("Postavke nisu pročitane: " + e.getMessage());
            }
        }
        return settings;
    }

    /** A setting's value, "" when it is not set. */
    public static String getDatabaseProperty(String key) {
        String v = System.getProperty(key);
        if (v == null) {
            v = settings().getProperty(key);
        }
        return v == null ? "" : v.trim();
    }

    public static synchronized Connection getConnection() throws SQLException {
        if (connection == null || connection.isClosed()) {
            connection = DriverManager.getConnection(getDatabaseProperty("database.url"),
                    getDatabaseProperty("database.user"), getDatabaseProperty("database.password"));
            connection.setAutoCommit(true);
        }
        return connection;
    }

    /** Drops the connection and opens a new one. */
    public static synchronized void reconnect() throws SQLException {
        close();
        getConnection();
    }

    public static synchronized void close() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                // already gone
            }
            connection = null;
        }
    }

    public static void beginTransaction() throws SQLException {
        getConnection().setAutoCommit(false);
    }

    public static void commit() throws SQLException {
        Connection c = getConnection();
        try {
            c.commit();
        } finally {
            c.setAutoCommit(true);
        }
    }

    public static void rollback() {
        try {
            Connection c = getConnection();
            if (!c.getAutoCommit()) {
                c.rollback();
                c.setAutoCommit(true);
            }
        } catch (SQLException e) {
            System.err.println("Rollback: " + e.getMessage());
        }
    }
}

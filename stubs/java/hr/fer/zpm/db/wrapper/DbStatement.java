// Replacement written for this program: runs one statement on the program's connection.
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.util.DbManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DbStatement {

    private static final Pattern EXECUTE_PROCEDURE = Pattern.compile("^\\s*EXECUTE\\s+PROCEDURE\\s+(.*?)\\s*;?\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern MULTISET = Pattern.compile("TABLE\\s*\\(\\s*MULTISET\\s*\\{([^}]*)\\}\\s*\\)", Pattern.CASE_INSENSITIVE);

    private DbStatement() {
    }

    /**
     * Rewrites the Informix phrases the program's own SQL uses, and nothing else: EXECUTE
     * PROCEDURE (SELECT * FROM when a result is read, else CALL), WITH NO LOG, NVARCHAR and
     * TABLE (MULTISET{..}).
     */
    static String toPostgres(String sql, boolean readsResult) {
        Matcher m = EXECUTE_PROCEDURE.matcher(sql);
        if (m.matches()) {
            sql = (readsResult ? "SELECT * FROM " : "CALL ") + m.group(1);
        }
        sql = sql.replaceAll("(?i)\\s*WITH\\s+NO\\s+LOG", "").replaceAll("(?i)\\bNVARCHAR\\b", "VARCHAR");
        m = MULTISET.matcher(sql);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            StringBuilder values = new StringBuilder("(VALUES ");
            String[] items = m.group(1).split(",");
            for (int i = 0; i < items.length; i++) {
                values.append(i > 0 ? ", (" : "(").append(items[i].trim()).append(")");
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(values.append(")").toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static PreparedStatement prepare(String sql, List<Object> params, boolean readsResult) throws SQLException {
        PreparedStatement ps = DbManager.getConnection().prepareStatement(toPostgres(sql, readsResult));
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                ps.setObject(i + 1, params.get(i));
            }
        }
        return ps;
    }

    /** Stores the first row's columns into {@code into} by position; NULLs when there is no row. */
    public static void executeSelectIntoAndRelease(String sql, WrapperField[] into) throws SQLException {
        executeSelectIntoAndRelease(sql, null, into);
    }

    public static void executeSelectIntoAndRelease(String sql, List<Object> params, WrapperField[] into) throws SQLException {
        try (PreparedStatement ps = prepare(sql, params, true); ResultSet rs = ps.executeQuery()) {
            boolean hasRow = rs.next();
            for (int i = 0; i < into.length; i++) {
                into[i].setFromDb(hasRow ? rs.getObject(i + 1) : null);
            }
        }
    }

    public static int executeUpdateAndRelease(String sql) throws SQLException {
        return executeUpdateAndRelease(sql, null);
    }

    public static int executeUpdateAndRelease(String sql, List<Object> params) throws SQLException {
        try (PreparedStatement ps = prepare(sql, params, false)) {
            return ps.executeUpdate();
        }
    }
}

// Replacement written for this program: a query's rows, kept in memory, read into bound fields.
package hr.fer.zpm.db.wrapper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbCursor {

    private final List<Object[]> rows = new ArrayList<>();
    private Object[] into = new Object[0];

    public DbCursor() {
    }

    /** Runs the query, keeps all its rows and binds column i to {@code into[i]}. */
    public void openAndRelease(String sql, Object[] into) throws SQLException {
        openAndRelease(sql, null, into);
    }

    public void openAndRelease(String sql, List<Object> params, Object[] into) throws SQLException {
        rows.clear();
        this.into = into;
        try (PreparedStatement ps = DbStatement.prepare(sql, params, true); ResultSet rs = ps.executeQuery()) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    /** Loads row {@code row} (1-based) into the bound fields. */
    public void fetchAbsolute(int row) throws SQLException {
        if (row < 1 || row > rows.size()) {
            throw new SQLException("Nema retka " + row);
        }
        Object[] r = rows.get(row - 1);
        for (int i = 0; i < into.length && i < r.length; i++) {
            if (into[i] instanceof WrapperField) {
                ((WrapperField) into[i]).setFromDb(r[i]);
            }
        }
    }

    /** Row {@code row} (0-based) as read. */
    public Object[] getRow(int row) {
        return rows.get(row);
    }

    public void removeRow(int row) {
        rows.remove(row);
    }

    public void close() {
        rows.clear();
    }
}

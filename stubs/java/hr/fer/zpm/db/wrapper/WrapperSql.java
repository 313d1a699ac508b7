// Replacement written for this program: the SQL that a row wrapper runs for its own row.
package hr.fer.zpm.db.wrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** Key lookups, lock, reference checks and the insert, update and delete of one node's row. */
public final class WrapperSql {

    private WrapperSql() {
    }

    private static boolean keyIsNull(RowWrapper w) {
        for (WrapperField f : w.getPrimKeyFieldsArray()) {
            if (f.isNull()) {
                return true;
            }
        }
        return w.getPrimKeyFieldsArray().length == 0;
    }

    private static String keyWhere(RowWrapper w, Object[] key, List<Object> params) {
        StringBuilder sb = new StringBuilder(" WHERE ");
        WrapperField[] pk = w.getPrimKeyFieldsArray();
        for (int i = 0; i < pk.length; i++) {
            sb.append(i > 0 ? " AND " : "").append(pk[i].getColumnName()).append(" = ?");
            params.add(key[i]);
        }
        return sb.toString();
    }

    static Object[] jdbcKey(RowWrapper w) {
        WrapperField[] pk = w.getPrimKeyFieldsArray();
        Object[] key = new Object[pk.length];
        for (int i = 0; i < pk.length; i++) {
            key[i] = pk[i].toJdbc();
        }
        return key;
    }

    static boolean exists(RowWrapper w) throws SQLException {
        if (keyIsNull(w)) {
            return false;
        }
        List<Object> params = new ArrayList<>();
        IntegerField n = new IntegerField();
        DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM " + w.getTableName() + keyWhere(w, jdbcKey(w), params), params, new WrapperField[] {n});
        return n.getIntValue() > 0;
    }

    /** Loads this node's columns by its key, then its relations' by theirs; a missing row leaves NULLs. */
    public static void fetchByKey(RowWrapper w) throws SQLException {
        if (!keyIsNull(w)) {
            List<Object> params = new ArrayList<>();
            StringBuilder sql = new StringBuilder("SELECT ");
            List<WrapperField> fields = w.getFields();
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(fields.get(i).getColumnName());
            }
            sql.append(" FROM ").append(w.getTableName()).append(keyWhere(w, jdbcKey(w), params));
            Object[] key = w.getPrimKeyValues();
            DbStatement.executeSelectIntoAndRelease(sql.toString(), params, fields.toArray(new WrapperField[0]));
            w.setPrimKeyWithoutClear(key);
            for (WrapperField f : fields) {
                f.setModified(false);
            }
        }
        for (RowWrapper r : w.getRelations()) {
            r.keyFromParent();
            fetchByKey(r);
        }
    }

    static void lock(RowWrapper w) throws SQLException {
        List<Object> params = new ArrayList<>();
        IntegerField n = new IntegerField();
        DbStatement.executeSelectIntoAndRelease("SELECT 1 FROM " + w.getTableName() + keyWhere(w, jdbcKey(w), params) + " FOR UPDATE NOWAIT", params, new WrapperField[] {n});
        if (n.isNull()) {
            throw new SQLException("Zapis ne postoji u tablici " + w.getTableName());
        }
    }

    /** A relation whose key is set must have a row; its columns are loaded so names show. */
    public static void checkReference(RowWrapper r) throws SQLException {
        for (WrapperField f : r.getJoinFk()) {
            if (f.isNull()) {
                return;
            }
        }
        r.keyFromParent();
        if (!exists(r)) {
            List<String> values = new ArrayList<>();
            for (WrapperField f : r.getJoinFk()) {
                values.add(f.getFormatted());
            }
            throw new SQLException("Ne postoji zapis u tablici " + r.getTableName() + " za vrijednost " + String.join(", ", values));
        }
        fetchByKey(r);
    }

    /** INSERT of the node's non-NULL columns; the key the database gives is stored back. */
    public static void insert(RowWrapper w) throws SQLException {
        List<Object> params = new ArrayList<>();
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (WrapperField f : w.getFields()) {
            if (!f.isNull()) {
                cols.append(cols.length() > 0 ? ", " : "").append(f.getColumnName());
                marks.append(marks.length() > 0 ? ", " : "").append('?');
                params.add(f.toJdbc());
            }
        }
        StringBuilder ret = new StringBuilder();
        WrapperField[] pk = w.getPrimKeyFieldsArray();
        for (int i = 0; i < pk.length; i++) {
            ret.append(i > 0 ? ", " : "").append(pk[i].getColumnName());
        }
        String sql = cols.length() == 0 ? "INSERT INTO " + w.getTableName() + " DEFAULT VALUES"
                : "INSERT INTO " + w.getTableName() + " (" + cols + ") VALUES (" + marks + ")";
        DbStatement.executeSelectIntoAndRelease(sql + " RETURNING " + ret, params, pk);
        for (WrapperField f : w.getFields()) {
            f.setModified(false);
        }
    }

    /** UPDATE of the node's modified columns, in the row with key {@code oldKey}. */
    public static void update(RowWrapper w, Object[] oldKey) throws SQLException {
        List<Object> params = new ArrayList<>();
        StringBuilder set = new StringBuilder();
        for (WrapperField f : w.getFields()) {
            if (f.isModified()) {
                set.append(set.length() > 0 ? ", " : "").append(f.getColumnName()).append(" = ?");
                params.add(f.toJdbc());
            }
        }
        if (set.length() > 0) {
            DbStatement.executeUpdateAndRelease("UPDATE " + w.getTableName() + " SET " + set + keyWhere(w, oldKey, params), params);
        }
        for (WrapperField f : w.getFields()) {
            f.setModified(false);
        }
    }

    public static void delete(RowWrapper w, Object[] key) throws SQLException {
        w.deleteExtra(key);
        List<Object> params = new ArrayList<>();
        DbStatement.executeUpdateAndRelease("DELETE FROM " + w.getTableName() + keyWhere(w, key, params), params);
    }

    /** Writes every relation that records changes: an update when its row exists, else an insert. */
    public static void writeRecorded(RowWrapper w) throws SQLException {
        w.writeExtra();
        for (RowWrapper r : w.getRelations()) {
            if (r.isModRecording()) {
                r.keyFromParent();
                boolean changed = false;
                for (WrapperField f : r.getFields()) {
                    changed |= f.isModified();
                }
                if (changed || !exists(r)) {
                    if (exists(r)) {
                        update(r, jdbcKey(r));
                    } else {
                        insert(r);
                    }
                }
            }
            writeRecorded(r);
        }
    }

    /** Key of the row as JDBC values. */
    public static Object[] key(RowWrapper w) {
        return jdbcKey(w);
    }
}

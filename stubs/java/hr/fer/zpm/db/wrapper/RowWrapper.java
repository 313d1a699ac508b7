// Replacement written for this program: the base of every row wrapper, built from how the program uses it.
package hr.fer.zpm.db.wrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * One row of a table or view, with its columns as public WrapperFields and its relations as public
 * wrapper fields. A subclass declares, in field initialisers and in this order, its columns
 * ({@code new CharField(this, "col")}) and then its relations ({@code join("name", X::new, fk...)});
 * its constructor calls {@code super(table[, rwec])} and then {@code setPrimKey(...)}.
 * Relations are built three levels deep; a relation further down is null.
 */
public abstract class RowWrapper {

    static final int MAX_DEPTH = 3;
    private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

    protected QBEManager qbeManager;

    private final String tableName;
    private RowWrapperExpandConstraint constraint;
    private final List<WrapperField> fields = new ArrayList<>();
    private final List<RowWrapper> relations = new ArrayList<>();
    private WrapperField[] primKey = new WrapperField[0];
    private WrapperField[] orderBy;
    private RowWrapper parent;
    private String relationName;
    private WrapperField[] joinFk;
    private boolean modRecording;
    private final List<WrapperField> extraFields = new ArrayList<>();

    protected RowWrapper(String tableName) {
        this(tableName, null);
    }

    protected RowWrapper(String tableName, RowWrapperExpandConstraint rwec) {
        this.tableName = tableName;
        this.constraint = rwec;
        this.qbeManager = new QBEManager(this);
    }

    void addField(WrapperField f) {
        fields.add(f);
    }

    /** Declares the key columns. */
    protected void setPrimKey(WrapperField... key) {
        primKey = key;
    }

    /**
     * Declares a relation: the row of {@code factory}'s table whose key columns equal {@code fk}
     * of this row, by position. Gives null below the third level.
     */
    protected <T extends RowWrapper> T join(String name, Supplier<T> factory, WrapperField... fk) {
        int depth = DEPTH.get();
        if (depth >= MAX_DEPTH) {
            return null;
        }
        DEPTH.set(depth + 1);
        T child;
        try {
            child = factory.get();
        } finally {
            DEPTH.set(depth);
        }
        RowWrapper c = child;
        c.parent = this;
        c.relationName = name;
        c.joinFk = fk;
        relations.add(c);
        return child;
    }

    public String getTableName() {
        return tableName;
    }

    /** The root's name, or the relation's name. */
    public String getName() {
        return parent == null ? tableName : relationName;
    }

    public RowWrapper getParent() {
        return parent;
    }

    public RowWrapper getRoot() {
        return parent == null ? this : parent.getRoot();
    }

    /** "/root/relation/..." */
    public String getPath() {
        return parent == null ? "/" + tableName : parent.getPath() + "/" + relationName;
    }

    /** Alias in SQL: the root's name, or the parent's alias, "_", the relation's name. */
    public String getAlias() {
        if (parent == null) {
            return tableName;
        }
        String a = parent.getAlias() + "_" + relationName;
        // PostgreSQL keeps 63 characters of a name
        return a.length() > 60 ? "r" + Integer.toUnsignedString(getPath().hashCode(), 36) : a;
    }

    public List<WrapperField> getFields() {
        return fields;
    }

    /** Values that are no column of the table but are read, queried and written with the row (see writeExtra). */
    public List<WrapperField> getExtraFields() {
        return extraFields;
    }

    /** Writes what the extra fields hold, in the save's transaction, after the row. */
    protected void writeExtra() throws SQLException {
    }

    /** Deletes what depends on the row, before it is deleted. */
    protected void deleteExtra(Object[] key) throws SQLException {
    }

    public List<RowWrapper> getRelations() {
        return relations;
    }

    /** The columns of the parent that lead to this relation's key. */
    public WrapperField[] getJoinFk() {
        return joinFk;
    }

    /** Whether this node is attached by the root's expand constraint. */
    public boolean isAttached() {
        RowWrapperExpandConstraint c = getRoot().constraint;
        return parent == null || ((c == null || c.isAttached(getPath())) && parent.isAttached());
    }

    public WrapperField[] getPrimKeyFieldsArray() {
        return primKey;
    }

    public void setDefaultOrderBy() {
        orderBy = null;
    }

    public void setOrderBy(WrapperField[] fields) {
        orderBy = fields;
    }

    public WrapperField[] getOrderBy() {
        return orderBy == null ? primKey : orderBy;
    }

    public QBEManager getQBEManager() {
        return qbeManager;
    }

    /** Key query of the current criteria, including those of connected detail forms. */
    public String getSelectKeyFromQBE() {
        return qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
    }

    public boolean isModRecording() {
        return modRecording;
    }

    /** While on, this relation's changed columns are written with the main row. */
    public void setModRecording(boolean on) {
        modRecording = on;
    }

    public Object[] getPrimKeyValues() {
        Object[] v = new Object[primKey.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = primKey[i].getValue();
        }
        return v;
    }

    /** Sets the key columns by position and leaves the others. */
    public void setPrimKeyWithoutClear(Object[] values) {
        for (int i = 0; i < primKey.length && i < values.length; i++) {
            primKey[i].setValue(values[i]);
        }
    }

    /** Sets every column of this node and of its relations to NULL. */
    public void clear() {
        List<WrapperField> all = new ArrayList<>(fields);
        all.addAll(extraFields);
        for (WrapperField f : all) {
            f.setFromDb(null);
            f.setModified(false);
        }
        for (RowWrapper r : relations) {
            r.clear();
        }
    }

    /** Copies the parent's join columns into this relation's key. */
    public void keyFromParent() {
        for (int i = 0; i < joinFk.length && i < primKey.length; i++) {
            primKey[i].setFromDb(joinFk[i].value);
        }
    }

    public String getWrapperTree() {
        StringBuilder sb = new StringBuilder();
        tree(sb, "");
        return sb.toString();
    }

    private void tree(StringBuilder sb, String indent) {
        sb.append(indent).append(getName()).append(" (").append(tableName).append(isAttached() ? "" : ", detached").append(")\n");
        for (RowWrapper r : relations) {
            r.tree(sb, indent + "  ");
        }
    }

    public boolean alreadyExists() throws SQLException {
        return WrapperSql.exists(this);
    }

    public void fetchRest() throws SQLException {
        WrapperSql.fetchByKey(this);
    }

    /** Locks the current row (SELECT ... FOR UPDATE); throws when it cannot. */
    public void lock() throws SQLException {
        WrapperSql.lock(this);
    }

    /**
     * Checks that the relation reached through {@code fk} has a row for the current value, and
     * loads its columns; throws when there is none.
     */
    public void checkRefInt(WrapperField fk) throws SQLException {
        for (RowWrapper r : relations) {
            for (WrapperField f : r.joinFk) {
                if (f == fk) {
                    WrapperSql.checkReference(r);
                    return;
                }
            }
        }
    }
}

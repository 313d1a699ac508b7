// Replacement written for this program: builds query-by-example SQL for a wrapper.
package hr.fer.zpm.db.wrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Criteria are the query strings of the wrapper's fields (a value means equal, "*" is a wildcard,
 * a leading &gt;, &gt;=, &lt;, &lt;=, &lt;&gt; or = compares), the predefined where part, the
 * master's key values of a detail, and the criteria of connected detail wrappers. Values go in
 * as parameters; the last query's values are kept for running it.
 */
public class QBEManager {

    private final RowWrapper wrapper;
    private String predefinedWherePart;
    private List<Object> predefinedParams = new ArrayList<>();
    private final Map<RowWrapper, String> connections = new LinkedHashMap<>();
    private WrapperField[] masterKeyFields;
    private Object[] masterKeyValues;
    private List<Object> lastParams = new ArrayList<>();
    private boolean predefinedLifted;

    QBEManager(RowWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** A fixed condition added, in parentheses, to every query of the wrapper. */
    public void setPredefinedWherePart(String sqlCondition) {
        setPredefinedWherePart(sqlCondition, new Object[0]);
    }

    /** The same, with values for its "?" marks. */
    public void setPredefinedWherePart(String sqlCondition, Object... params) {
        predefinedWherePart = sqlCondition;
        predefinedParams = new ArrayList<>(List.of(params));
    }

    /** While lifted, the predefined where part is left out of the queries. */
    public void liftPredefinedWherePart(boolean lifted) {
        predefinedLifted = lifted;
    }

    /** Restricts the queries of a detail to its master's current key (null lifts it). */
    public void setMasterKey(WrapperField[] fields, Object[] values) {
        masterKeyFields = fields;
        masterKeyValues = values;
    }

    /** Criteria typed into {@code detail} restrict this wrapper's queries, through the detail's relation named {@code connection}. */
    public void addConnection(RowWrapper detail, String connection) {
        connections.put(detail, connection);
    }

    public List<Object> getLastParams() {
        return lastParams;
    }

    /** SELECT DISTINCT of the given fields of the rows that meet the current criteria. */
    public String makeQuery(WrapperField[] selectFields, boolean withConnections) {
        List<Object> params = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        Set<RowWrapper> nodes = new LinkedHashSet<>();
        for (WrapperField f : selectFields) {
            nodes.add(f.getOwner());
        }
        criteria(wrapper, where, params, nodes);
        if (!predefinedLifted && predefinedWherePart != null && !predefinedWherePart.trim().isEmpty()) {
            where.append(" AND (").append(predefinedWherePart).append(")");
            params.addAll(predefinedParams);
        }
        if (masterKeyFields != null) {
            for (int i = 0; i < masterKeyFields.length; i++) {
                nodes.add(masterKeyFields[i].getOwner());
                if (masterKeyValues[i] == null) {
                    where.append(" AND ").append(masterKeyFields[i].getSqlName()).append(" IS NULL");
                } else {
                    where.append(" AND ").append(masterKeyFields[i].getSqlName()).append(" = ?");
                    params.add(masterKeyValues[i]);
                }
            }
        }
        StringBuilder from = new StringBuilder(from(wrapper, nodes));
        if (withConnections) {
            for (Map.Entry<RowWrapper, String> c : connections.entrySet()) {
                detail(c.getKey(), c.getValue(), from, where, params);
            }
        }
        StringBuilder sql = new StringBuilder("SELECT DISTINCT ");
        for (int i = 0; i < selectFields.length; i++) {
            sql.append(i > 0 ? ", " : "").append(selectFields[i].getSqlName());
        }
        sql.append(" FROM ").append(from).append(" WHERE 1 = 1").append(where);
        lastParams = params;
        return sql.toString();
    }

    /** Adds the conditions of every field of {@code w}'s tree that has a query string. */
    private static void criteria(RowWrapper w, StringBuilder where, List<Object> params, Set<RowWrapper> nodes) {
        List<WrapperField> fields = new ArrayList<>(w.getFields());
        fields.addAll(w.getExtraFields());
        for (WrapperField f : fields) {
            String c = f.getQbeString();
            if (c != null && !c.trim().isEmpty()) {
                where.append(" AND ").append(condition(f, f.getSqlName(), c.trim(), params));
                nodes.add(w);
            }
        }
        for (RowWrapper r : w.getRelations()) {
            criteria(r, where, params, nodes);
        }
    }

    static String condition(WrapperField f, String column, String c, List<Object> params) {
        String op = "=";
        for (String o : new String[] {"<>", ">=", "<=", ">", "<", "="}) {
            if (c.startsWith(o)) {
                op = o;
                c = c.substring(o.length()).trim();
                break;
            }
        }
        if (c.contains("*")) {
            params.add(c.replace('*', '%'));
            return (f.isText() ? column : "CAST(" + column + " AS VARCHAR)") + (op.equals("<>") ? " NOT LIKE ?" : " LIKE ?");
        }
        params.add(f.parse(c));
        return column + " " + op + " ?";
    }

    /** FROM clause: the root, then each needed relation (and its ancestors) as a LEFT JOIN. */
    public static String from(RowWrapper root, Set<RowWrapper> nodes) {
        Set<RowWrapper> needed = new LinkedHashSet<>();
        for (RowWrapper n : nodes) {
            for (RowWrapper x = n; x != null && x != root; x = x.getParent()) {
                needed.add(x);
            }
        }
        StringBuilder sb = new StringBuilder(root.getTableName()).append(' ').append(root.getAlias());
        joins(root, needed, sb);
        return sb.toString();
    }

    private static void joins(RowWrapper w, Set<RowWrapper> needed, StringBuilder sb) {
        for (RowWrapper r : w.getRelations()) {
            if (needed.contains(r)) {
                sb.append(" LEFT JOIN ").append(r.getTableName()).append(' ').append(r.getAlias()).append(" ON ");
                WrapperField[] pk = r.getPrimKeyFieldsArray();
                WrapperField[] fk = r.getJoinFk();
                for (int i = 0; i < fk.length && i < pk.length; i++) {
                    sb.append(i > 0 ? " AND " : "").append(pk[i].getSqlName()).append(" = ").append(fk[i].getSqlName());
                }
                joins(r, needed, sb);
            }
        }
    }

    /**
     * A connected detail with criteria: its table is listed as ", table" (its name is its alias)
     * and joined to this root through the detail's relation {@code connection}.
     */
    private void detail(RowWrapper detail, String connection, StringBuilder from, StringBuilder where, List<Object> params) {
        StringBuilder cond = new StringBuilder();
        List<Object> p = new ArrayList<>();
        for (WrapperField f : detail.getFields()) {
            String c = f.getQbeString();
            if (c != null && !c.trim().isEmpty()) {
                cond.append(" AND ").append(condition(f, detail.getTableName() + "." + f.getColumnName(), c.trim(), p));
            }
        }
        if (cond.length() == 0) {
            return;
        }
        String name = connection.substring(connection.lastIndexOf('/') + 1);
        RowWrapper rel = null;
        for (RowWrapper r : detail.getRelations()) {
            if (r.getName().equalsIgnoreCase(name)) {
                rel = r;
            }
        }
        if (rel == null) {
            throw new IllegalStateException("Detalj " + detail.getTableName() + " nema vezu " + connection);
        }
        from.append(", ").append(detail.getTableName());
        WrapperField[] fk = rel.getJoinFk();
        WrapperField[] pk = rel.getPrimKeyFieldsArray();
        for (int i = 0; i < fk.length && i < pk.length; i++) {
            where.append(" AND ").append(detail.getTableName()).append('.').append(fk[i].getColumnName())
                    .append(" = ").append(wrapper.getAlias()).append('.').append(pk[i].getColumnName());
        }
        where.append(cond);
        params.addAll(p);
    }
}

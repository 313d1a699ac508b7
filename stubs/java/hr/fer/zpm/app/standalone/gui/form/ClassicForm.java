// Replacement written for this program: the base of every form, built from how the program uses it.
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperSql;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A form over one row wrapper: its fields, its rows and its state. Query, insert, update and
 * delete run here, with the hooks subclasses override, in this order: insert: beforeInsert (new
 * row), then on save beforeInsertCheck, reference checks, afterInsertCheck, INSERT in a
 * transaction, afterInsertPostCommit; update: beforeUpdateCheck, reference checks,
 * afterUpdateCheck, UPDATE, afterUpdatePreCommit, COMMIT, afterUpdatePostCommit; delete:
 * beforeDeleteCheck, DELETE, afterDeletePostCommit. A field's input runs beforeFieldInsert when it
 * is entered in insert, then afterFieldInsert or afterFieldUpdate, then afterFieldInput.
 */
public abstract class ClassicForm extends JPanel {

    protected FormFrame frame;
    protected RowWrapper wrapper;
    protected FormField focusedField;
    protected DbCursor dbcursor = new DbCursor();
    protected WrapperField[] inputWrapperFields = new WrapperField[0];
    protected List<FormField> visibleFormFields = new ArrayList<>();
    protected String title;

    protected final List<FormField> formFields = new ArrayList<>();
    private final Map<String, FormField> byName = new HashMap<>();
    private final FormStateAutomaton fsa = new FormStateAutomaton();
    protected int currentRow = -1;
    private Object[] updateKey;
    private String lastKeyQuery;

    private ClassicForm masterForm;
    private Object[] masterNames = new Object[0];
    private Object[] detailNames = new Object[0];
    private final List<ClassicForm> details = new ArrayList<>();
    private final List<ClassicForm> qbeDetails = new ArrayList<>();
    private boolean multiFormQueryEnabled;
    private final Set<String> disabledCheckNodes = new HashSet<>();
    private boolean focusMoved;
    private boolean alerted;
    // fields whose typed text did not parse: it stays shown until it is corrected
    private final Set<FormField> refused = new HashSet<>();
    // what each field showed as the insert or update began; a field's hooks run when it differs
    private final Map<FormField, String> entered = new HashMap<>();
    // the value each field's related rows were last loaded or shown for
    private final Map<FormField, String> loaded = new HashMap<>();

    protected ClassicForm(FormFrame frame, String title) {
        this.frame = frame;
        this.title = title;
        setLayout(new BorderLayout());
        if (title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                frame.setLastFocusedForm(ClassicForm.this);
            }
        });
    }

    public abstract void setDefaultWrapper();

    public abstract void setDefaultFormFields();

    /** Lays out the registered fields; runs last in a subclass's constructor. */
    protected abstract void addToForm();

    /** Puts a visible field at the current layout position. */
    protected abstract void layoutField(FormField ff);

    /** Shows the rows and the current row after they changed. */
    protected abstract void refreshView();

    /** The class's simple name without "Form", first letter lower case (an anonymous class takes its superclass's). */
    public String getFormName() {
        Class<?> c = getClass();
        while (c.isAnonymousClass()) {
            c = c.getSuperclass();
        }
        String n = c.getSimpleName();
        if (n.endsWith("Form")) {
            n = n.substring(0, n.length() - 4);
        }
        return Character.toLowerCase(n.charAt(0)) + n.substring(1);
    }

    protected void setWrapper(RowWrapper w) {
        wrapper = w;
    }

    public RowWrapper getWrapper() {
        return wrapper;
    }

    protected void addFormField(FormField ff, WrapperField wf) {
        addFormField(ff, wf, true, false);
    }

    /** A field set apart: with {@code visible} false it is neither laid out nor a column. */
    protected void addFormField(FormField ff, WrapperField wf, boolean visible) {
        addFormField(ff, wf, visible, false);
    }

    protected void addFormField(FormField ff, WrapperField wf, boolean visible, boolean flag) {
        // the key column of a relation attached to the row stands for the row's own foreign key
        RowWrapper r = wf == null ? null : wf.getOwner();
        int at = r == null || r.getParent() != wrapper || !r.isAttached() ? -1 : List.of(r.getPrimKeyFieldsArray()).indexOf(wf);
        if (at >= 0 && at < r.getJoinFk().length) {
            wf = r.getJoinFk()[at];
        }
        ff.setWrapperField(wf);
        // a relation's columns are shown, not typed, unless the form enables them afterwards
        if (wf != null && wf.getOwner() != null && wf.getOwner() != wrapper) {
            ff.setInputEnabled(false);
            ff.setUpdateEnabled(false);
        }
        formFields.add(ff);
        byName.put(ff.getName(), ff);
        ff.setEditable(false);
        if (visible) {
            visibleFormFields.add(ff);
            layoutField(ff);
        }
    }

    public FormField getFormField(String name) {
        return byName.get(name);
    }

    public List<FormField> getFormFields() {
        return formFields;
    }

    protected FormField getVisibleFormField(int index) {
        return visibleFormFields.get(index);
    }

    /** Writes a value (a WrapperField gives its value) into the wrapper field bound to {@code ff}. */
    protected void setValue(FormField ff, Object v) {
        ff.getWrapperField().setValue(v);
    }

    /** Shows the wrapper's values; while criteria are entered, only the values that are set. */
    protected void wrapperToForm() {
        for (FormField ff : formFields) {
            if (ff.getWrapperField() != null && !refused.contains(ff) && (fsa.getState() != FormStateAutomaton.QUERY || !ff.getWrapperField().isNull())) {
                ff.showValue();
            }
        }
    }

    protected void moveFocus(FormField ff) {
        focusedField = ff;
        focusMoved = true;
        ff.getValueComponent().requestFocusInWindow();
    }

    public FormField getFocusedField() {
        return focusedField;
    }

    protected boolean isFocusedField(String name) {
        return focusedField != null && focusedField.getName().equals(name);
    }

    protected void setMessage(String msg) {
        frame.showMessage(msg, Message.INFO);
    }

    protected void setMessage(String msg, int type) {
        alerted |= type == Message.ALERT;
        frame.showMessage(msg, type);
    }

    protected void setMessage(Exception e) {
        setMessage(e.getMessage(), Message.ALERT);
    }

    protected void checkAreaTreeInit() {
        disabledCheckNodes.clear();
    }

    protected void disableCheckAreaNode(String path) {
        disabledCheckNodes.add(path.toLowerCase());
    }

    protected void enableCheckAreaNode(String path) {
        disabledCheckNodes.remove(path.toLowerCase());
    }

    public void setMultiFormQueryEnabled(boolean b) {
        multiFormQueryEnabled = b;
    }

    public void addMultiformQbeConnection(ClassicForm detail, String connection) {
        qbeDetails.add(detail);
        wrapper.getQBEManager().addConnection(detail.getWrapper(), connection);
    }

    /** Pairs this detail's fields with the master's, by position. */
    public void setMaster(ClassicForm master, Object[] masterFieldNames, Object[] detailFieldNames) {
        masterForm = master;
        masterNames = masterFieldNames;
        detailNames = detailFieldNames;
        master.details.add(this);
    }

    protected ClassicForm getMasterForm() {
        return masterForm;
    }

    public FormStateAutomaton getFsa() {
        return fsa;
    }

    public int getCurrentRow() {
        return currentRow;
    }

    public int getRowCount() {
        return dbcursor.getRowCount();
    }

    protected void setState(int state) {
        fsa.setState(state, currentRow >= 0);
        refused.clear();
        boolean editing = state == FormStateAutomaton.INSERT || state == FormStateAutomaton.UPDATE || state == FormStateAutomaton.QUERY;
        for (FormField ff : formFields) {
            boolean on = state == FormStateAutomaton.QUERY ? ff.isQueryEnabled()
                    : state == FormStateAutomaton.INSERT ? ff.isInputEnabled() && !isMasterFilled(ff)
                    : state == FormStateAutomaton.UPDATE && ff.isUpdateEnabled() && !isMasterFilled(ff);
            ff.setEditable(editing && on);
        }
    }

    private boolean isMasterFilled(FormField ff) {
        for (Object n : detailNames) {
            if (ff.getName().equals(n)) {
                return true;
            }
        }
        return false;
    }

    private boolean isEditable(FormField ff) {
        int s = fsa.getState();
        return visibleFormFields.contains(ff) && !isMasterFilled(ff)
                && (s == FormStateAutomaton.INSERT ? ff.isInputEnabled() : s == FormStateAutomaton.UPDATE && ff.isUpdateEnabled());
    }

    // ---- hooks ----

    protected boolean isActionPermittedRoot(String action) {
        return true;
    }

    protected boolean isActionPermittedMD(String action) {
        return true;
    }

    protected boolean isActionPermittedLookup(String action) {
        return true;
    }

    /** The permission by the form's role in its frame. */
    public boolean isActionPermitted(String action, boolean lookup) {
        if (lookup) {
            return isActionPermittedLookup(action);
        }
        return masterForm != null ? isActionPermittedMD(action) : isActionPermittedRoot(action);
    }

    protected void beforeQuery() {
    }

    protected void beforeInsert() {
    }

    protected boolean beforeInsertRowCheck() {
        return true;
    }

    protected boolean beforeInsertCheck() {
        return true;
    }

    protected boolean afterInsertCheck() {
        return true;
    }

    protected void afterInsertPostCommit() {
    }

    protected boolean beforeUpdateGrid() {
        return true;
    }

    protected boolean beforeUpdateCheck() {
        return true;
    }

    protected boolean afterUpdateCheck() {
        return true;
    }

    protected boolean afterUpdatePreCommit() {
        return true;
    }

    protected void afterUpdatePostCommit() {
    }

    protected boolean beforeDeleteCheck() {
        return true;
    }

    protected void afterDeletePostCommit() {
    }

    protected void beforeFieldInsert() {
    }

    protected void afterFieldInsert() {
    }

    protected void afterFieldUpdate() {
    }

    protected void afterFieldInput() {
    }

    // ---- fields ----

    public void fieldFocusGained(FormField ff) {
        frame.setLastFocusedForm(this);
        focusedField = ff;
        if (fsa.getState() == FormStateAutomaton.INSERT && isEditable(ff)) {
            beforeFieldInsert();
        }
    }

    public void fieldFocusLost(FormField ff) {
        int s = fsa.getState();
        if (!isEditable(ff)) {
            return;
        }
        focusedField = ff;
        alerted = false;
        try {
            ff.storeValue();
            refused.remove(ff);
        } catch (IllegalArgumentException e) {
            refused.add(ff);
            setMessage(e.getMessage(), Message.ALERT);
            return;
        }
        // related rows are loaded only for a value they were not last loaded for, so what was typed over them stays
        String value = ff.getWrapperField() == null ? null : ff.getWrapperField().getFormatted();
        if (!Objects.equals(loaded.put(ff, value), value)) {
            loadRelations(wrapper, ff.getWrapperField());
        }
        // a value as the hooks last took it, or as it was when the insert or update began, runs no hooks
        if (value != null && value.equals(entered.get(ff))) {
            return;
        }
        if (s == FormStateAutomaton.INSERT) {
            afterFieldInsert();
        } else {
            afterFieldUpdate();
        }
        afterFieldInput();
        // a value refused stays a change
        if (!alerted && ff.getWrapperField() != null) {
            entered.put(ff, ff.getWrapperField().getFormatted());
        }
        // values the hooks set show at once
        wrapperToForm();
    }

    /** Loads each relation that {@code wf} leads to, when its row exists, so names show. */
    private void loadRelations(RowWrapper w, WrapperField wf) {
        for (RowWrapper r : w.getRelations()) {
            if (List.of(r.getJoinFk()).contains(wf)) {
                try {
                    r.keyFromParent();
                    boolean found = r.alreadyExists();
                    if (found) {
                        WrapperSql.fetchByKey(r);
                    }
                    // a key with no row empties the names shown from the relation
                    for (FormField f : formFields) {
                        if (f.getWrapperField() != null && inTree(r, f.getWrapperField().getOwner()) && (found || !isEditable(f))) {
                            if (!found) {
                                f.getWrapperField().setFromDb(null);
                            }
                            f.showValue();
                        }
                    }
                } catch (SQLException e) {
                    setMessage(e);
                }
            }
            loadRelations(r, wf);
        }
    }

    private static boolean inTree(RowWrapper root, RowWrapper w) {
        for (RowWrapper x = w; x != null; x = x.getParent()) {
            if (x == root) {
                return true;
            }
        }
        return false;
    }

    public boolean isQueryState() {
        return fsa.getState() == FormStateAutomaton.QUERY;
    }

    // ---- query ----

    /** Starts criteria entry: the form is cleared and shows the criteria set so far. */
    public void enterQuery() {
        currentRow = -1;
        dbcursor.close();
        wrapper.clear();
        setState(FormStateAutomaton.QUERY);
        for (FormField ff : formFields) {
            ff.clear();
            if (ff.getWrapperField() != null && ff.getWrapperField().getQbeString() != null) {
                ff.setCriterion(ff.getWrapperField().getQbeString());
            }
        }
        focusMoved = false;
        beforeQuery();
        for (ClassicForm d : qbeDetails) {
            if (d.multiFormQueryEnabled) {
                d.enterQuery();
            }
        }
        for (ClassicForm d : details) {
            if (!d.isQueryState()) {
                d.masterChanged();
            }
        }
        refreshView();
        focusFirst();
    }

    /** The cursor goes into the first field that takes what the state asks for, unless a hook moved it. */
    private void focusFirst() {
        if (focusMoved) {
            return;
        }
        for (FormField ff : visibleFormFields) {
            if (isQueryState() ? ff.isQueryEnabled() : isEditable(ff)) {
                ff.getValueComponent().requestFocusInWindow();
                return;
            }
        }
    }

    /** Runs the pending query at once (criteria entry is started first when it is not under way). */
    public void confirmQuery(boolean b) {
        if (!isQueryState()) {
            enterQuery();
        }
        confirm();
    }

    private void takeCriteria() {
        for (FormField ff : formFields) {
            if (ff.getWrapperField() != null) {
                ff.getWrapperField().setQbeString(ff.isQueryEnabled() ? ff.getCriterion() : null);
            }
        }
    }

    private static void clearCriteria(RowWrapper w) {
        List<WrapperField> fields = new ArrayList<>(w.getFields());
        fields.addAll(w.getExtraFields());
        for (WrapperField f : fields) {
            f.setQbeString(null);
        }
        for (RowWrapper r : w.getRelations()) {
            clearCriteria(r);
        }
    }

    private void runQuery() {
        try {
            prepareInputFields();
            wrapper.clear();
            openMainCursor(inputWrapperFields);
            currentRow = dbcursor.getRowCount() > 0 ? 0 : -1;
        } catch (SQLException | RuntimeException e) {
            dbcursor.close();
            currentRow = -1;
            setMessage(e);
        }
        setState(currentRow >= 0 ? FormStateAutomaton.DATA : FormStateAutomaton.EMPTY);
        showCurrentRow();
    }

    /** The columns the main query reads, in order. */
    protected abstract void prepareInputFields();

    /** Appends the bound fields that {@code fields} lacks, so every shown value is read. */
    protected WrapperField[] withBoundFields(List<WrapperField> fields) {
        for (FormField ff : formFields) {
            WrapperField wf = ff.getWrapperField();
            if (wf != null && wf.getOwner() != null && !fields.contains(wf)) {
                fields.add(wf);
            }
        }
        return fields.toArray(new WrapperField[0]);
    }

    /** The fields of the joined nodes that the main query reads; their owners are joined. */
    protected String mainSelect() {
        Set<RowWrapper> nodes = new LinkedHashSet<>();
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < inputWrapperFields.length; i++) {
            sql.append(i > 0 ? ", " : "").append(inputWrapperFields[i].getSqlName());
            nodes.add(inputWrapperFields[i].getOwner());
        }
        WrapperField[] order = wrapper.getOrderBy();
        for (WrapperField f : order) {
            nodes.add(f.getOwner());
        }
        sql.append(" FROM ").append(QBEManager.from(wrapper, nodes)).append(" WHERE (");
        WrapperField[] pk = wrapper.getPrimKeyFieldsArray();
        for (int i = 0; i < pk.length; i++) {
            sql.append(i > 0 ? ", " : "").append(pk[i].getSqlName());
        }
        lastKeyQuery = wrapper.getSelectKeyFromQBE();
        sql.append(") IN (").append(lastKeyQuery).append(")");
        for (int i = 0; i < order.length; i++) {
            sql.append(i > 0 ? ", " : " ORDER BY ").append(order[i].getSqlName());
        }
        return sql.toString();
    }

    /** The key query of the last main query (null before one); its values are the QBE manager's last ones. */
    public String getLastKeyQuery() {
        return lastKeyQuery;
    }

    /** Opens the main query into {@code inputWrapperFields}. */
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        String sql = mainSelect();
        dbcursor.openAndRelease(sql, new ArrayList<>(wrapper.getQBEManager().getLastParams()), inputWrapperFields);
    }

    /** Loads the current row into the wrapper and shows it. */
    protected void showCurrentRow() {
        wrapper.clear();
        if (currentRow >= 0 && currentRow < dbcursor.getRowCount()) {
            try {
                dbcursor.fetchAbsolute(currentRow + 1);
            } catch (SQLException e) {
                setMessage(e);
            }
            for (WrapperField f : inputWrapperFields) {
                f.setModified(false);
            }
            wrapperToForm();
        } else {
            for (FormField ff : formFields) {
                ff.clear();
            }
        }
        refreshView();
        for (ClassicForm d : details) {
            d.masterChanged();
        }
    }

    /** Moves to row {@code row} (0-based) of the fetched rows. */
    public void setCurrentRow(int row) {
        if (fsa.isStableState() && row >= 0 && row < dbcursor.getRowCount() && row != currentRow) {
            currentRow = row;
            setState(FormStateAutomaton.DATA);
            showCurrentRow();
        }
    }

    public void nextRow() {
        setCurrentRow(currentRow + 1);
    }

    public void previousRow() {
        setCurrentRow(currentRow - 1);
    }

    /** A detail queries the rows of its master's current row. */
    void masterChanged() {
        if (isQueryState()) {
            return;
        }
        List<WrapperField> fields = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        boolean masterHasRow = masterForm.getFsa().isDataState();
        for (int i = 0; masterHasRow && i < masterNames.length; i++) {
            FormField mf = masterForm.getFormField((String) masterNames[i]);
            FormField df = getFormField((String) detailNames[i]);
            if (mf != null && df != null) {
                fields.add(df.getWrapperField());
                values.add(mf.getWrapperField().toJdbc());
            }
        }
        if (masterHasRow) {
            wrapper.getQBEManager().setMasterKey(fields.toArray(new WrapperField[0]), values.toArray());
            runQuery();
        } else {
            wrapper.getQBEManager().setMasterKey(null, null);
            dbcursor.close();
            currentRow = -1;
            setState(FormStateAutomaton.EMPTY);
            showCurrentRow();
        }
    }

    // ---- actions ----

    /** Confirms what is under way: runs the query, or saves the insert or update. */
    public void confirm() {
        switch (fsa.getState()) {
        case FormStateAutomaton.QUERY:
            if (masterForm != null && masterForm.qbeDetails.contains(this) && masterForm.isQueryState()) {
                // criteria typed into a connected detail run the master's query
                masterForm.confirm();
                break;
            }
            takeCriteria();
            List<ClassicForm> asked = new ArrayList<>();
            for (ClassicForm d : qbeDetails) {
                if (d.isQueryState()) {
                    d.takeCriteria();
                    asked.add(d);
                }
            }
            try {
                runQuery();
            } finally {
                for (ClassicForm d : asked) {
                    clearCriteria(d.wrapper);
                    // the detail leaves criteria entry and shows the rows of the master's row
                    d.setState(FormStateAutomaton.EMPTY);
                    if (d.masterForm == this) {
                        d.masterChanged();
                    }
                }
            }
            break;
        case FormStateAutomaton.INSERT:
        case FormStateAutomaton.UPDATE:
            // the focused field is finished first, as leaving it would; an alert keeps the form as it is
            if (focusedField != null && isEditable(focusedField)) {
                fieldFocusLost(focusedField);
                if (alerted) {
                    moveFocus(focusedField);
                    break;
                }
            }
            if (fsa.getState() == FormStateAutomaton.INSERT) {
                saveInsert();
            } else {
                saveUpdate();
            }
            break;
        default:
        }
    }

    /** Leaves criteria entry, insert or update and shows the current row again. */
    public void cancel() {
        if (!fsa.isStableState()) {
            boolean query = isQueryState();
            setState(currentRow >= 0 ? FormStateAutomaton.DATA : FormStateAutomaton.EMPTY);
            showCurrentRow();
            if (query) {
                for (ClassicForm d : qbeDetails) {
                    d.cancel();
                }
            }
        }
    }

    protected void cancelUpdate(boolean b) {
        cancel();
    }

    public void startInsert() {
        if (masterForm != null && !masterForm.getFsa().isDataState()) {
            setMessage("Najprije dohvatite zapis glavne forme.", Message.WARNING);
            return;
        }
        if (!beforeInsertRowCheck()) {
            return;
        }
        wrapper.clear();
        setState(FormStateAutomaton.INSERT);
        for (FormField ff : formFields) {
            ff.clear();
            ff.applyDefault();
            if (ff.getWrapperField() != null && !ff.isClear()) {
                ff.storeValue();
            }
        }
        for (int i = 0; i < detailNames.length; i++) {
            FormField mf = masterForm.getFormField((String) masterNames[i]);
            FormField df = getFormField((String) detailNames[i]);
            if (mf != null && df != null) {
                df.getWrapperField().setValue(mf.getWrapperField());
            }
        }
        focusMoved = false;
        beforeInsert();
        wrapperToForm();
        rememberEntered();
        refreshView();
        focusFirst();
    }

    public void startUpdate() {
        if (!fsa.isDataState() || !fsa.isStableState()) {
            return;
        }
        updateKey = WrapperSql.key(wrapper);
        focusMoved = false;
        setState(FormStateAutomaton.UPDATE);
        rememberEntered();
        loaded.putAll(entered);
        // shown first, so that the hook can move the focus into the form
        refreshView();
        focusFirst();
        beforeUpdateGrid();
    }

    private void rememberEntered() {
        entered.clear();
        loaded.clear();
        for (FormField ff : formFields) {
            if (ff.getWrapperField() != null) {
                entered.put(ff, ff.getWrapperField().getFormatted());
            }
        }
    }

    /** Puts what the user typed into the wrapper; false with a message when a value is not valid. */
    private boolean storeFields() {
        for (FormField ff : formFields) {
            if (isEditable(ff)) {
                try {
                    ff.storeValue();
                } catch (IllegalArgumentException e) {
                    setMessage(e.getMessage(), Message.ALERT);
                    moveFocus(ff);
                    return false;
                }
            }
        }
        return true;
    }

    /** Each attached relation that the row refers to through a column outside its key must exist. */
    private boolean checkReferences() {
        Set<WrapperField> key = new HashSet<>(List.of(wrapper.getPrimKeyFieldsArray()));
        for (RowWrapper r : wrapper.getRelations()) {
            if (r.isAttached() && !disabledCheckNodes.contains(r.getPath().toLowerCase())
                    && !key.containsAll(List.of(r.getJoinFk()))) {
                try {
                    WrapperSql.checkReference(r);
                } catch (SQLException e) {
                    setMessage(e.getMessage(), Message.ALERT);
                    return false;
                }
            }
        }
        return true;
    }

    private void saveInsert() {
        if (!storeFields() || !beforeInsertCheck() || !checkReferences() || !afterInsertCheck()) {
            return;
        }
        try {
            DbManager.beginTransaction();
            WrapperSql.insert(wrapper);
            WrapperSql.writeRecorded(wrapper);
            DbManager.commit();
        } catch (SQLException e) {
            DbManager.rollback();
            setMessage(e);
            return;
        }
        afterInsertPostCommit();
        rowSaved(WrapperSql.key(wrapper), true);
    }

    private void saveUpdate() {
        if (!storeFields() || !beforeUpdateCheck() || !checkReferences() || !afterUpdateCheck()) {
            return;
        }
        // a relation's values that the form lets the user change are written with the row when they changed
        List<RowWrapper> recording = new ArrayList<>();
        for (FormField ff : formFields) {
            WrapperField wf = ff.getWrapperField();
            int at = wf == null ? -1 : List.of(inputWrapperFields).indexOf(wf);
            if (at >= 0 && isEditable(ff) && !wf.formatRaw(dbcursor.getRow(currentRow)[at]).equals(wf.getFormatted())) {
                for (RowWrapper r = wf.getOwner(); r != wrapper && !r.isModRecording(); r = r.getParent()) {
                    r.setModRecording(true);
                    recording.add(r);
                }
            }
        }
        try {
            DbManager.beginTransaction();
            WrapperSql.update(wrapper, updateKey);
            WrapperSql.writeRecorded(wrapper);
            if (!afterUpdatePreCommit()) {
                DbManager.rollback();
                return;
            }
            DbManager.commit();
        } catch (SQLException e) {
            DbManager.rollback();
            setMessage(e);
            return;
        } finally {
            for (RowWrapper r : recording) {
                r.setModRecording(false);
            }
        }
        afterUpdatePostCommit();
        rowSaved(WrapperSql.key(wrapper), false);
    }

    /** Shows the saved row: the rows are read again and the saved one becomes current. */
    protected void rowSaved(Object[] key, boolean inserted) {
        if (dbcursor.getRowCount() > 0 && !(inserted && masterForm == null && this instanceof FreeForm)) {
            requery();
            if (showRow(key)) {
                return;
            }
        }
        // a new row of a single-record form, or a row the query does not hold, is shown alone,
        // without the last query's criteria
        clearCriteria(wrapper);
        for (int i = 0; i < key.length; i++) {
            wrapper.getPrimKeyFieldsArray()[i].setQbeString(String.valueOf(key[i]));
        }
        wrapper.getQBEManager().liftPredefinedWherePart(true);
        try {
            requery();
        } finally {
            wrapper.getQBEManager().liftPredefinedWherePart(false);
            clearCriteria(wrapper);
        }
    }

    /** Makes the fetched row with {@code key} current; false when there is none. */
    private boolean showRow(Object[] key) {
        for (int i = 0; i < dbcursor.getRowCount(); i++) {
            Object[] row = dbcursor.getRow(i);
            boolean same = true;
            for (int k = 0; k < key.length; k++) {
                int at = List.of(inputWrapperFields).indexOf(wrapper.getPrimKeyFieldsArray()[k]);
                same &= at >= 0 && String.valueOf(key[k]).equals(String.valueOf(row[at]));
            }
            if (same) {
                currentRow = -1;
                setCurrentRow(i);
                return true;
            }
        }
        return false;
    }

    /** Reads the rows again with the same criteria. */
    protected void requery() {
        if (masterForm != null) {
            masterChanged();
        } else {
            runQuery();
        }
    }

    public void delete() {
        if (!fsa.isDataState() || !fsa.isStableState() || !beforeDeleteCheck()) {
            return;
        }
        try {
            DbManager.beginTransaction();
            WrapperSql.delete(wrapper, WrapperSql.key(wrapper));
            DbManager.commit();
        } catch (SQLException e) {
            DbManager.rollback();
            setMessage(e);
            return;
        }
        afterDeletePostCommit();
        dbcursor.removeRow(currentRow);
        currentRow = Math.min(currentRow, dbcursor.getRowCount() - 1);
        setState(currentRow >= 0 ? FormStateAutomaton.DATA : FormStateAutomaton.EMPTY);
        showCurrentRow();
    }

    /** Fills the fields named {@code fk} with {@code values}, as a lookup does. */
    public void fillFromLookup(Object[] fk, Object[] values) {
        for (int i = 0; i < fk.length && i < values.length; i++) {
            FormField ff = getFormField((String) fk[i]);
            if (ff == null) {
                continue;
            }
            String text = values[i] == null ? "" : values[i].toString();
            if (isQueryState()) {
                ff.setCriterion(text);
                // the names shown from the row the old key led to are no criteria of the new one
                for (FormField f : formFields) {
                    RowWrapper r = f.getWrapperField() == null ? null : f.getWrapperField().getOwner();
                    if (r != null && r.getParent() == wrapper && List.of(r.getJoinFk()).contains(ff.getWrapperField())) {
                        f.setCriterion("");
                    }
                }
            } else if (fsa.getState() == FormStateAutomaton.INSERT || fsa.getState() == FormStateAutomaton.UPDATE) {
                ff.getWrapperField().setValue(values[i]);
                ff.showValue();
                fieldFocusGained(ff);
                fieldFocusLost(ff);
            }
        }
    }
}

// Replacement written for this program: a form's state.
package hr.fer.zpm.app.standalone.gui.form;

/** States: 0 no row, 1 a fetched row shown, 2 criteria being entered, 3 insert, 4 update. */
public class FormStateAutomaton {

    public static final int EMPTY = 0;
    public static final int DATA = 1;
    public static final int QUERY = 2;
    public static final int INSERT = 3;
    public static final int UPDATE = 4;

    private int state = EMPTY;
    private boolean hasRow;

    public int getState() {
        return state;
    }

    void setState(int state, boolean hasRow) {
        this.state = state;
        this.hasRow = hasRow;
    }

    /** A fetched row is shown (also while it is being updated). */
    public boolean isDataState() {
        return hasRow && (state == DATA || state == UPDATE);
    }

    /** No query, insert or update is under way. */
    public boolean isStableState() {
        return state == EMPTY || state == DATA;
    }
}

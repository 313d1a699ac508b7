// Replacement written for this program: the base of every screen, built from how the program uses it.
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FormStateAutomaton;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.InputMap;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.BorderFactory;

/**
 * A screen: its forms, the toolbar of actions, lists and lookups. Every action runs through
 * {@link #executeAction(String)} by its caption; frames open through {@link #openFrame}.
 */
public abstract class FormFrame extends JInternalFrame {

    public static final String QUERY = "Dohvati (F7)";
    public static final String INSERT = "Unesi (F8)";
    public static final String UPDATE = "Izmijeni (F9)";
    public static final String DELETE = "Obriši (F3)";
    public static final String CONFIRM = "Potvrdi (F10)";
    public static final String CANCEL = "Odustani (Esc)";
    public static final String PREVIOUS = "Prethodni (PgUp)";
    public static final String NEXT = "Sljedeći (PgDn)";
    public static final String LIST = "Lista (F4)";
    public static final String LOOKUP = "Pretraživanje (F2)";
    public static final String CHOOSE = "Odaberi (F6)";
    public static final String PREVIEW = "Pregled (F11)";
    public static final String EXPORT = "Izvoz (F12)";

    private static final String[] STANDARD = {QUERY, CONFIRM, CANCEL, INSERT, UPDATE, DELETE, PREVIOUS, NEXT, LIST, LOOKUP, CHOOSE, PREVIEW, EXPORT};
    private static final int[] KEYS = {KeyEvent.VK_F7, KeyEvent.VK_F10, KeyEvent.VK_ESCAPE, KeyEvent.VK_F8, KeyEvent.VK_F9, KeyEvent.VK_F3,
        KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_F4, KeyEvent.VK_F2, KeyEvent.VK_F6, KeyEvent.VK_F11, KeyEvent.VK_F12};

    private static JDesktopPane desktop;

    /** The child frame opened most recently, by a lookup, a list or openChild. */
    protected FormFrame lastChild;

    private final List<ClassicForm> forms = new ArrayList<>();
    private ClassicForm lastFocusedForm;
    private final List<Lookup> lookups = new ArrayList<>();
    private String[] list;
    private FormFrame opener;
    private Lookup openedFor;
    private final JPanel content = new JPanel(new BorderLayout());
    private final JToolBar toolbar = new JToolBar();
    private final JPanel sideBar = new JPanel();
    private final JLabel status = new JLabel(" ");
    private String message = "";

    /** A lookup: opens {@code className} under {@code name}; its default form's {@code pk} fields fill {@code fk} of {@code target}. */
    static class Lookup {
        String title;
        String name;
        String menu;
        String className;
        ClassicForm target;
        Object[] fk;
        Object[] pk;
    }

    protected FormFrame() {
        super("", true, true, true, true);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolbar, BorderLayout.NORTH);
        getContentPane().add(content, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        sideBar.setLayout(new BoxLayout(sideBar, BoxLayout.Y_AXIS));
        // Tab passes over a text field that takes no input now; in insert or update it goes round
        // the fields of the form being edited, the one that has the cursor when two are
        setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
            @Override
            protected boolean accept(Component c) {
                if (!super.accept(c) || c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
                    return false;
                }
                List<ClassicForm> order = new ArrayList<>(forms);
                if (lastFocusedForm != null) {
                    order.add(0, lastFocusedForm);
                }
                for (ClassicForm f : order) {
                    int s = f.getFsa().getState();
                    if (s == FormStateAutomaton.INSERT || s == FormStateAutomaton.UPDATE) {
                        return f.getFormFields().stream().anyMatch(ff -> ff.getValueComponent() == c);
                    }
                }
                return true;
            }

            @Override
            public Component getComponentAfter(Container root, Component c) {
                return leave(c, super.getComponentAfter(root, c));
            }

            @Override
            public Component getComponentBefore(Container root, Component c) {
                return leave(c, super.getComponentBefore(root, c));
            }
        });
        // the toolbar puts its buttons in as many rows as the frame's width needs
        toolbar.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2) {
            @Override
            public Dimension preferredLayoutSize(Container target) {
                Dimension d = super.preferredLayoutSize(target);
                int width = target.getParent() == null ? 0 : target.getParent().getWidth() - 10;
                int rows = 1;
                int x = 0;
                for (Component c : target.getComponents()) {
                    int w = c.getPreferredSize().width + getHgap();
                    if (x > 0 && x + w > width) {
                        rows++;
                        x = 0;
                    }
                    x += w;
                }
                return width <= 0 ? d : new Dimension(width, rows * (d.height - getVgap()) + getVgap());
            }
        });
    }

    /** Tab that stays in the only field of a form still leaves it, as it leaves any other field. */
    private Component leave(Component from, Component to) {
        for (ClassicForm f : forms) {
            for (FormField ff : f.getFormFields()) {
                if (to == from && ff.getValueComponent() == from) {
                    f.fieldFocusLost(ff);
                    f.fieldFocusGained(ff);
                }
            }
        }
        return to;
    }

    /** The desktop that opened frames are put on; without one (tests) they are only built. */
    public static void setDesktop(JDesktopPane d) {
        desktop = d;
    }

    /**
     * Opens a frame from its class name: builds it, runs init, builds the toolbar, names it,
     * makes it the opener's lastChild and runs the opener's customizeOpening. Gives null, with a
     * message, when the class is missing or fails.
     */
    public static FormFrame openFrame(String name, String title, String className, FormFrame opener) {
        FormFrame f;
        try {
            f = (FormFrame) Class.forName(className).getDeclaredConstructor().newInstance();
            f.setName(name);
            f.setTitle(title);
            f.opener = opener;
            f.init();
            f.buildToolbar();
        } catch (ClassNotFoundException e) {
            MessageDialog.error("Ekran " + className + " ne postoji.");
            return null;
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
            MessageDialog.error("Ekran " + className + " se ne može otvoriti: " + e);
            return null;
        }
        if (opener != null) {
            opener.lastChild = f;
            opener.customizeOpening();
        }
        f.setSize(1250, 720);
        if (desktop != null) {
            desktop.add(f);
            f.setVisible(true);
            try {
                f.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                // stays unselected
            }
        }
        return f;
    }

    protected abstract void init();

    protected void addForm(ClassicForm form) {
        forms.add(form);
        if (lastFocusedForm == null) {
            lastFocusedForm = form;
        }
    }

    protected void addFrameComponent(Component c) {
        content.add(c, BorderLayout.CENTER);
    }

    public List<ClassicForm> getForms() {
        return forms;
    }

    /** The first form added. */
    public ClassicForm getDefaultForm() {
        return forms.isEmpty() ? null : forms.get(0);
    }

    /** The form registered under its name (the class's simple name without "Form", first letter lower case). */
    public ClassicForm getForm(String formName) {
        for (ClassicForm f : forms) {
            if (f.getFormName().equals(formName)) {
                return f;
            }
        }
        return null;
    }

    protected ClassicForm getLastFocusedForm() {
        return lastFocusedForm;
    }

    public void setLastFocusedForm(ClassicForm f) {
        lastFocusedForm = f;
    }

    public FormFrame getLastChild() {
        return lastChild;
    }

    protected void bindList(String name, String title, String className) {
        list = new String[] {name, title, className};
    }

    protected void bindLookup(String kind, String title, String name, String menu, String className, ClassicForm targetForm, Object[] fkFieldNames, Object[] pkFieldNames) {
        Lookup l = new Lookup();
        l.title = title;
        l.name = name;
        l.menu = menu;
        l.className = className;
        l.target = targetForm;
        l.fk = fkFieldNames;
        l.pk = pkFieldNames;
        lookups.add(l);
    }

    protected void bindMDForms(ClassicForm master, ClassicForm detail, Object[] masterFieldNames, Object[] detailFieldNames) {
        detail.setMaster(master, masterFieldNames, detailFieldNames);
    }

    /** Runs right after a child frame is opened, before its first query. */
    protected void customizeOpening() {
    }

    protected boolean isActionPermittedByFrame(String action) {
        return true;
    }

    public void executeCustomAction(String action) {
    }

    public void addCustomToolbarButtons() {
    }

    protected void openChild(Object[] nameTitleClass) {
        openFrame((String) nameTitleClass[0], (String) nameTitleClass[1], (String) nameTitleClass[2], this);
    }

    /** Runs an action by its caption, as its button, key or menu item does. */
    public void executeAction(String caption) {
        ClassicForm f = getLastFocusedForm();
        showMessage("", Message.INFO);
        // a side-bar caption is named without its HTML tags
        String refused = "Akcija nije dozvoljena: " + caption.replaceAll("<[^>]*>", " ").trim().replaceAll(" +", " ");
        if (!isActionPermittedByFrame(caption)) {
            showMessage(refused, Message.WARNING);
            return;
        }
        if (!List.of(STANDARD).contains(caption)) {
            executeCustomAction(caption);
            return;
        }
        if (f != null && !f.isActionPermitted(caption, openedFor != null && f == getDefaultForm())) {
            showMessage(refused, Message.WARNING);
            return;
        }
        switch (caption) {
        case QUERY: f.enterQuery(); break;
        case CONFIRM: f.confirm(); break;
        case CANCEL: f.cancel(); break;
        case INSERT: f.startInsert(); break;
        case UPDATE: f.startUpdate(); break;
        case DELETE: f.delete(); break;
        case PREVIOUS: f.previousRow(); break;
        case NEXT: f.nextRow(); break;
        case LIST: openList(); break;
        case LOOKUP: openLookup(f); break;
        case CHOOSE: choose(); break;
        case PREVIEW: preview(); break;
        default:
            // the focused grid, else the default form's
            ClassicForm g = f instanceof GridForm ? f : getDefaultForm();
            if (g instanceof GridForm) {
                ((GridForm) g).exportDelimitedContent();
            }
        }
        // a field that the action disabled hands the focus to the screen, so that its keys still work
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (owner != null && !owner.isEnabled() && SwingUtilities.isDescendingFrom(owner, this)) {
            content.requestFocusInWindow();
        }
    }

    /** Opens the bound list, showing the rows of the default form's last query. */
    private void openList() {
        if (list == null) {
            return;
        }
        FormFrame child = openFrame(list[0], list[1], list[2], this);
        if (child != null && child.getDefaultForm() != null) {
            ClassicForm mine = getDefaultForm();
            ClassicForm theirs = child.getDefaultForm();
            if (mine.getFsa().isDataState() && mine.getWrapper().getTableName().equalsIgnoreCase(theirs.getWrapper().getTableName())) {
                StringBuilder pk = new StringBuilder();
                for (WrapperField k : theirs.getWrapper().getPrimKeyFieldsArray()) {
                    pk.append(pk.length() > 0 ? ", " : "").append(k.getSqlName());
                }
                String keys = mine.getLastKeyQuery() != null ? mine.getLastKeyQuery() : mine.getWrapper().getSelectKeyFromQBE();
                theirs.getWrapper().getQBEManager().setPredefinedWherePart("(" + pk + ") IN (" + keys + ")",
                        mine.getWrapper().getQBEManager().getLastParams().toArray());
            }
            theirs.confirmQuery(true);
        }
    }

    /**
     * Opens the lookup of {@code target} whose keys hold the focused field, else its first one;
     * where several hold it, a menu of their captions lets the user pick one.
     */
    private void openLookup(ClassicForm target) {
        Lookup chosen = null;
        List<Lookup> several = new ArrayList<>();
        for (Lookup l : lookups) {
            boolean focused = target.getFocusedField() != null && List.of(l.fk).contains(target.getFocusedField().getName());
            if (l.target == target && (chosen == null || focused)) {
                chosen = l;
            }
            if (l.target == target && focused) {
                several.add(l);
            }
        }
        if (several.size() > 1 && !GraphicsEnvironment.isHeadless()) {
            JPopupMenu menu = new JPopupMenu();
            for (Lookup l : several) {
                menu.add(new JMenuItem(l.menu)).addActionListener(e -> openLookup(l.name));
            }
            JComponent c = target.getFocusedField().getValueComponent();
            menu.show(c, 0, c.getHeight());
        } else if (chosen != null) {
            openLookup(chosen.name);
        }
    }

    /** Opens the lookup bound under {@code name}; gives the child frame. */
    public FormFrame openLookup(String name) {
        for (Lookup l : lookups) {
            if (l.name.equals(name)) {
                FormFrame child = openFrame(l.name, l.title, l.className, this);
                if (child != null) {
                    child.openedFor = l;
                    ClassicForm form = child.getDefaultForm();
                    if (form != null && form.getFsa().getState() == FormStateAutomaton.EMPTY) {
                        form.enterQuery();
                    }
                }
                return child;
            }
        }
        return null;
    }

    /** In a lookup: the chosen rows' keys go into the opener's form, and the lookup closes. */
    private void choose() {
        if (openedFor == null || opener == null) {
            return;
        }
        ClassicForm src = getDefaultForm();
        int[] rows = src instanceof GridForm ? ((GridForm) src).getSelectedRows() : new int[] {src.getCurrentRow()};
        List<Object[]> picks = new ArrayList<>();
        for (int r : rows) {
            src.setCurrentRow(r);
            Object[] v = new Object[openedFor.pk.length];
            for (int i = 0; i < v.length; i++) {
                FormField ff = src.getFormField((String) openedFor.pk[i]);
                v[i] = ff == null || ff.getWrapperField().isNull() ? null : ff.getWrapperField().getValue();
            }
            picks.add(v);
        }
        ClassicForm target = openedFor.target;
        for (int i = 0; i < picks.size(); i++) {
            if (i > 0 && target instanceof GridForm && target.getFsa().getState() == FormStateAutomaton.INSERT) {
                target.confirm();
                target.startInsert();
            }
            target.fillFromLookup(openedFor.fk, picks.get(i));
        }
        opener.setLastFocusedForm(target);
        dispose();
    }

    // ---- toolbar and side bar ----

    private void buildToolbar() {
        for (int i = 0; i < STANDARD.length; i++) {
            String caption = STANDARD[i];
            JButton b = new JButton(caption);
            b.addActionListener(e -> executeAction(caption));
            // a click leaves the cursor in the field, and Tab does not stop on the button
            b.setFocusable(false);
            toolbar.add(b);
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KEYS[i], 0), caption);
            getRootPane().getActionMap().put(caption, new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    executeAction(caption);
                }
            });
        }
        freeFunctionKeys(content);
        addCustomToolbarButtons();
    }

    /** Tables, scroll and split panes give up their own uses of F1..F12, PgUp and PgDn, so those keys reach the actions. */
    private static void freeFunctionKeys(Component c) {
        if (c instanceof JComponent) {
            List<Integer> keys = new ArrayList<>(List.of(KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN));
            for (int k = KeyEvent.VK_F1; k <= KeyEvent.VK_F12; k++) {
                keys.add(k);
            }
            for (int k : keys) {
                for (int when : new int[] {JComponent.WHEN_FOCUSED, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT}) {
                    // only a component that binds the key itself; a key map makes any component a Tab stop
                    InputMap m = ((JComponent) c).getInputMap(when);
                    if (m.get(KeyStroke.getKeyStroke(k, 0)) != null) {
                        m.put(KeyStroke.getKeyStroke(k, 0), "none");
                    }
                }
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                freeFunctionKeys(child);
            }
        }
    }

    protected void addCustomToolbarMenuButton(ToolbarMenuButton b, JComponent[] items) {
        for (JComponent item : items) {
            if (item instanceof JMenuItem) {
                JMenuItem mi = (JMenuItem) item;
                mi.addActionListener(e -> executeAction(mi.getText()));
            }
            b.addMenuItem(item);
        }
        toolbar.add(b);
    }

    protected void addCustomSideBarTaskPane(String title, JComponent[] items) {
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
        pane.setBorder(BorderFactory.createTitledBorder(title));
        for (JComponent c : items) {
            pane.add(c);
        }
        sideBar.add(pane);
        getContentPane().add(sideBar, BorderLayout.EAST);
    }

    protected JComponent createLinkButtonForSideBar(String caption) {
        JButton b = new JButton(caption);
        b.setBorderPainted(false);
        b.setContentAreaFilled(false);
        b.setFocusable(false);
        b.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        b.addActionListener(e -> executeAction(caption));
        return b;
    }

    protected JComponent createSideBarGap() {
        return (JComponent) Box.createVerticalStrut(8);
    }

    protected String decorateHtmlLinkCaption(String htmlFragment) {
        return "<html><u>" + htmlFragment + "</u></html>";
    }

    // ---- messages, cursor, help, reports ----

    /** Shows a message in the status line (a headless JVM prints it to standard error). */
    public void showMessage(String msg, int type) {
        message = msg == null ? "" : msg;
        status.setText(message.isEmpty() ? " " : message);
        if (GraphicsEnvironment.isHeadless() && !message.isEmpty()) {
            System.err.println(getName() + ": " + message);
        }
    }

    public String getMessage() {
        return message;
    }

    protected void setMessage(Exception e) {
        showMessage(e.getMessage(), Message.ALERT);
    }

    public void setWaitCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void setDefaultCursor() {
        setCursor(Cursor.getDefaultCursor());
    }

    /** The program has no help pages: the id is not kept. */
    protected void setHelpIDString(String id) {
    }

    /** The report of the screen; by default the default form's rows or fields. */
    public CommonStyleSheet createReport() {
        ClassicForm f = getDefaultForm();
        FormReport r = new FormReport(getTitle());
        r.setDefaultHeaderFooter();
        if (f instanceof GridForm) {
            r.addTable(((GridForm) f).getTablePanel());
        } else if (f != null) {
            for (FormField ff : f.getFormFields()) {
                r.line(ff.getReportName() + ": " + (ff.getRawValue() == null ? "" : ff.getRawValue()));
            }
        }
        return r;
    }

    public void preview() {
        CommonStyleSheet r = createReport();
        if (r != null) {
            r.preview();
        }
    }

    private static class FormReport extends CommonStyleSheet {
        FormReport(String title) {
            super(title);
        }

        void line(String text) {
            addLine(text);
        }
    }
}

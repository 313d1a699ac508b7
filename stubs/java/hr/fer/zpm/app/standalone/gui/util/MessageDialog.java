// Replacement written for this program: modal message dialogs; a headless JVM prints the text instead.
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

public class MessageDialog {

    /** The text of the last message shown (tests read it). */
    public static String lastMessage;

    public static String getLastMessage() {
        return lastMessage;
    }

    public static void error(String msg) {
        show(null, msg, "Greška", JOptionPane.ERROR_MESSAGE, "ERROR");
    }

    public static void information(Component parent, String msg, String title) {
        show(parent, msg, title, JOptionPane.INFORMATION_MESSAGE, "INFO");
    }

    public static void warning(Component parent, String msg, String title) {
        show(parent, msg, title, JOptionPane.WARNING_MESSAGE, "WARNING");
    }

    /** Yes/No question; true for yes. Headless: the system property messageDialog.confirm. */
    public static boolean askConfirm(Component parent, String msg, String title) {
        lastMessage = msg;
        if (GraphicsEnvironment.isHeadless()) {
            boolean answer = Boolean.getBoolean("messageDialog.confirm");
            System.err.println("CONFIRM: " + msg + " -> " + (answer ? "yes" : "no"));
            return answer;
        }
        return JOptionPane.showConfirmDialog(parent, msg, title, JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }

    private static void show(Component parent, String msg, String title, int type, String kind) {
        lastMessage = msg;
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(kind + ": " + msg);
            return;
        }
        JOptionPane.showMessageDialog(parent, msg, title, type);
    }
}

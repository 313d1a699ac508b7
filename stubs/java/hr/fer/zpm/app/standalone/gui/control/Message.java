// Replacement written for this program: the kinds of message a form shows.
package hr.fer.zpm.app.standalone.gui.control;

public class Message {
    public static final int INFO = 0;
    public static final int ALERT = 1;
    public static final int WARNING = 2;
}

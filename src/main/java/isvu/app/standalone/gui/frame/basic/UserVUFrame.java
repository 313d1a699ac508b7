package isvu.app.standalone.gui.frame.basic;

/**
 * Visoko učilište: the organisational unit screen under the name the coordinator contacts use.
 */
public class UserVUFrame extends OrgJedFrame {
}

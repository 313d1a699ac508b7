package isvu.app.standalone.gui.frame.basic;

/**
 * Lista visokih učilišta: the organisational unit list under the name the coordinator contacts use.
 */
public class UserVUListaFrame extends OrgJedListaFrame {
}

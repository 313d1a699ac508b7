// Replacement written for this program: which relation paths of a wrapper are attached.
package hr.fer.zpm.db.wrapper;

/**
 * Attach and detach patterns: absolute paths from the root name ("/printServer/CPRacunalo/_client"),
 * alternatives joined with "|", a trailing "/*" meaning everything below that node. Case is ignored.
 * An attach pattern attaches the paths it names and their ancestors, and nothing else; a detach
 * pattern attaches everything except what it names.
 */
public class RowWrapperExpandConstraint {

    private String[] attach;
    private String[] detach;

    public void setAttachPattern(String pattern) {
        attach = split(pattern);
    }

    public void setDetachPattern(String pattern) {
        detach = split(pattern);
    }

    private static String[] split(String pattern) {
        String[] parts = pattern.toLowerCase().split("\\|");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    /** Whether the node at this path (for example "/printserver/cpracunalo") is attached. */
    public boolean isAttached(String path) {
        String p = path.toLowerCase();
        if (attach != null) {
            for (String a : attach) {
                if (matches(a, p) || a.startsWith(p + "/")) {
                    return true;
                }
            }
            return false;
        }
        if (detach != null) {
            for (String d : detach) {
                if (matches(d, p)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean matches(String pattern, String path) {
        if (pattern.endsWith("/*")) {
            return path.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        return pattern.equals(path) || path.startsWith(pattern + "/");
    }
}

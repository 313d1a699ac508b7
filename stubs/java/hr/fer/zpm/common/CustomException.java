// Replacement written for this program: a checked exception whose message is shown to the user.
package hr.fer.zpm.common;

public class CustomException extends Exception {

    private static final long serialVersionUID = 1L;

    public CustomException(String message) {
        super(message);
    }
}

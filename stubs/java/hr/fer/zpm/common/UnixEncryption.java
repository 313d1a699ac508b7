// Replacement written for this program: generation of random passwords.
package hr.fer.zpm.common;

import java.security.SecureRandom;

public final class UnixEncryption {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    private UnixEncryption() {
    }

    /** A random chunk of eight letters and digits. */
    public static String generateCharPassword() {
        StringBuilder sb = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}

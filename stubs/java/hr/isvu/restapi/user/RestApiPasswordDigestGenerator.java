// Replacement written for this program: password digest for REST API service users (SHA-256, this replacement's own choice).
package hr.isvu.restapi.user;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RestApiPasswordDigestGenerator {

    public RestApiPasswordDigestGenerator() {
    }

    /** SHA-256 of {@code login + ":" + password} in UTF-8, as lowercase hex. */
    public String getPasswordDigest(String login, String password) throws Exception {
        if (login == null || password == null) {
            throw new IllegalArgumentException("login and password are required");
        }
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] hash = md.digest((login + ":" + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}

// Replacement written for this program: small checks the forms use.
package hr.fer.zpm.common;

public final class Utilities {

    private Utilities() {
    }

    /**
     * Returns true for a dotted IPv4 address of four decimal parts 0..255 (surrounding
     * whitespace is ignored); anything else throws a CustomException with a message for the user.
     */
    public static boolean isIPAddressValid(String ip) throws CustomException {
        String text = ip == null ? "" : ip.trim();
        String[] parts = text.split("\\.", -1);
        boolean valid = parts.length == 4;
        for (int i = 0; valid && i < parts.length; i++) {
            String part = parts[i];
            valid = !part.isEmpty() && part.length() <= 3 && part.chars().allMatch(c -> c >= '0' && c <= '9')
                    && Integer.parseInt(part) <= 255;
        }
        if (!valid) {
            throw new CustomException("Neispravna IP adresa: " + (ip == null ? "" : ip));
        }
        return true;
    }
}

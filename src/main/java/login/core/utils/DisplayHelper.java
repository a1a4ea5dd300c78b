/*
 * Formats values for display on the login pages; formatPhone splits only an 11-character number
 * into groups of 3, 4 and 4.
 */
package login.core.utils;

/**
 * Display forms of values on the login pages.
 */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    /**
     * An 11-character number in groups of 3, 4 and 4 ("138****5678" becomes "138 **** 5678");
     * other lengths stay as they are.
     */
    public static String formatPhone(String phone) {
        // A null number shows as "", and a number of any other length, such as 10 characters, is
        // returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}

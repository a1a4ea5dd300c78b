/*
 * isEnabled takes no input and returns false on every call.
 */
package app.image.util;

public class FeatureToggles {
    public static boolean isEnabled() {
        return false;
    }
}

/*
 * Holds the app's link scheme, and the getter returns the same constant for callers that read it
 * through a method.
 */
package app.url;

/**
 * URL constants of the app's own links.
 */
public final class Constants {
    /** The scheme of the app's deep links and route URLs (xhsdiscover://...). */
    public static final String URI_SCHEME = "xhsdiscover";

    private Constants() {
    }

    public static String getUriScheme() {
        return URI_SCHEME;
    }
}

/*
 * Holds one share marker string behind a getter; the private constructor keeps the class from
 * being created, so the marker is reached only through getShareKey.
 */
package app.share;

/**
 * Names that the app's share links carry.
 */
public final class ShareConstants {

    /** The query parameter that marks a link as shared from the app. */
    private static final String SHARE_KEY = "xhsshare=";

    private ShareConstants() {
    }

    public static String getShareKey() {
        return SHARE_KEY;
    }
}

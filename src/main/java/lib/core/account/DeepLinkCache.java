/*
 * A single instance holds the link in one volatile field, so a clear on one thread is seen by
 * reads on any other; clear sets the empty string, never null.
 */
package lib.core.account;

/**
 * A deep link that could not be opened before the user logged in; the login success opens it
 * instead of the home page, then clears it so it is used once. Never null: "" means none.
 */
public final class DeepLinkCache {
    public static final DeepLinkCache INSTANCE = new DeepLinkCache();

    private volatile String pendingUrl = "";

    private DeepLinkCache() {
    }

    public String getPendingUrl() {
        return pendingUrl;
    }

    public void clear() {
        pendingUrl = "";
    }
}

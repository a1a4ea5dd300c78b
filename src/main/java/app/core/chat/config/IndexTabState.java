/*
 * Shares one flag between the home index and the in-app push code: whether pushes must stay
 * hidden.
 */
package app.core.chat.config;

/**
 * State of the home index that in-app pushes depend on: while the index shows a tab that lists
 * messages itself, pushes are not laid over it.
 */
public final class IndexTabState {

    public static final IndexTabState INSTANCE = new IndexTabState();

    /**
     * The flag is volatile because the index writes it and the push code may read it on another
     * thread. It starts false, so pushes show until the index says otherwise.
     */
    private volatile boolean hideInAppPush;

    private IndexTabState() {
    }

    public void setHideInAppPush(boolean hide) {
        this.hideInAppPush = hide;
    }

    public boolean shouldHideInAppPush() {
        return hideInAppPush;
    }
}

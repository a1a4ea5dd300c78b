/*
 * A process-wide holder for the Application and the FollowFeedCallback. init stores both, and the
 * getters hand them out, so init must run before any code reads them.
 */
package app.matrix.followfeed;

import android.app.Application;

import app.matrix.followfeed.callback.FollowFeedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entry of the follow feed: the start-up hook hands it the application and the callback the feed
 * pages use to reach the app.
 */
public final class FollowFeedComponent {

    public static final FollowFeedComponent INSTANCE = new FollowFeedComponent();

    private Application application;
    private FollowFeedCallback callback;

    private FollowFeedComponent() {
    }

    /**
     * A later call replaces the earlier application and callback.
     */
    public final void init(Application application, FollowFeedCallback callback) {
        // Both arguments are checked before either field is written, so a null argument leaves the
        // earlier values untouched.
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.application = application;
        this.callback = callback;
    }

    /** Null before init. */
    public final Application getApplication() {
        return application;
    }

    /** Null before init. */
    public final FollowFeedCallback getCallback() {
        return callback;
    }
}

/*
 * Tells the page in front when the user leaves the app with the Home or Recents key. register
 * swaps in the page's callback and listens for ACTION_CLOSE_SYSTEM_DIALOGS on the application
 * context. pause stops listening but keeps the callback. unregister stops listening and drops the
 * callback. One tracker is shared, so only the most recently registered page hears exits.
 */
package app.core.boot.privacy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tells a page that the user left the app from it with the Home or Recents key (the system's
 * close-system-dialogs broadcast). The page registers while in front; the callback gets the
 * reason and whether it was the Home key.
 */
public final class PageLifecycleTracker {
    public static final PageLifecycleTracker tracker = new PageLifecycleTracker();

    private static final String EXTRA_REASON = "reason";
    private static final String REASON_HOME = "homekey";

    /**
     * A non-null value means the receiver is registered with this context. Unregistering has to
     * use the same context.
     */
    private Context registeredContext;
    private Function2<? super String, ? super Boolean, Unit> callback;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(EXTRA_REASON);
            // A broadcast without a reason extra is ignored. For the reason "homekey" the flag is
            // true; any other reason, such as Recents, passes false.
            if (reason != null && callback != null) {
                callback.invoke(reason, REASON_HOME.equals(reason));
            }
        }
    };

    private PageLifecycleTracker() {
    }

    public void register(Activity activity, Function2<? super String, ? super Boolean, Unit> exitCallback) {
        // Any earlier registration is cleared first, so a second register does not register the
        // receiver twice.
        unregisterReceiver();
        callback = exitCallback;
        // The application context is used, so the registration does not hold on to the activity.
        registeredContext = activity.getApplicationContext();
        registeredContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /** The page left the front: its exits are no longer reported. */
    public void pause() {
        // The callback is kept, but nothing is heard until register is called again.
        unregisterReceiver();
    }

    public void unregister(Activity activity) {
        unregisterReceiver();
        callback = null;
    }

    private void unregisterReceiver() {
        if (registeredContext != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Clearing registeredContext right after keeps a repeated pause or unregister from
            // doing that.
            registeredContext.unregisterReceiver(receiver);
            registeredContext = null;
        }
    }
}

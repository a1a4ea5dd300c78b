/*
 * A single gate for StartupTaskQueue: run reports whether a user is signed in, and when not, opens
 * the login route as a side effect.
 */
package app.startup;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.account.AccountManager;

/**
 * Gate that a feature needing a signed-in user queues before its own action (posting, replying,
 * opening the message or profile tab, or after the server refused a guest request). A signed-in
 * user passes; otherwise the login page is opened and the queued actions are dropped, so the user
 * repeats the action after logging in.
 */
public final class StartupInitTask {
    private final Context context;
    private final int type;

    /**
     * The type names the entry point that asked: 0 in general, 3 for a reply, 5 for posting, 6
     * and 7 for the tabs that need an account.
     */
    public StartupInitTask(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Returns whether the queue may go on.
     */
    boolean run() {
        if (AccountManager.isLoggedIn()) {
            return true;
        }
        // The route opens on the given context. run then returns false, which makes
        // StartupTaskQueue stop at this gate and drop its queued work, so the page opens once per
        // start.
        Routers.build("xhsdiscover://login_page").open(context);
        return false;
    }
}

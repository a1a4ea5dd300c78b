package lib.core.push;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvodex.android.xhscomm.router.Routers;

import app.account.AccountManager;
import app.common.ActivityNavigator;
import app.log.AppLogger;
import lib.core.push.launch.PushLaunchHelper;

/**
 * Handles a click on a push, as the push click activities hand it over: the push's payload carries
 * the route to open; without one the push's click URL is opened, and without either the app's
 * home.
 */
public final class PushClickHandler {

    public static final PushClickHandler INSTANCE = new PushClickHandler();

    private static final String TAG = "PushClickHandler";

    private PushClickHandler() {
    }

    public void handleClick(Activity activity, String label, String payload, String clickUrl, String cid, String propId) {
        AppLogger.log(TAG, "push click label=" + label + " cid=" + cid + " prop_id=" + propId);
        PushLaunchHelper.Companion.setFromPush(true);
        String link = isLink(payload) ? payload : (isLink(clickUrl) ? clickUrl : null);
        if (link == null || !Routers.build(link).open(activity)) {
            handleClick(activity);
        }
    }

    /** A click that carries nothing to open brings the app's home up. */
    public void handleClick(Activity activity) {
        PushLaunchHelper.Companion.setFromPush(true);
        ActivityNavigator.openHome(activity, AccountManager.isLoggedIn(), false, -1);
    }

    private static boolean isLink(String value) {
        return !TextUtils.isEmpty(value) && value.contains("://");
    }
}

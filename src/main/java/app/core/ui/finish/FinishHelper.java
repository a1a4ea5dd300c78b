/*
 * When a screen is finishing, decides whether to start the home page or the welcome page in its
 * place. The decision uses the task-root check and the user's session, and the page is launched as
 * a view intent limited to this app.
 */
package app.core.ui.finish;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lorvodex.account.entities.UserInfo;

/**
 * What happens when a screen closes. A screen that is the last one of its task, e.g. one opened
 * from a notification or a link, would leave the user outside the app; instead the home page (or,
 * for a user who is not signed in, the welcome page) opens in its place.
 */
public final class FinishHelper {

    private static final String HOME_PAGE = "xhsdiscover://index";
    private static final String WELCOME_PAGE = "xhsdiscover://welcome_page";

    private FinishHelper() {
    }

    /**
     * @param user           the signed-in user, or a guest account
     * @param openHomeIfLast whether the home page opens when {@code activity} is the task's last
     *                       screen
     * @param requestCode    the request code the home page is started with; -1 when no result is
     *                       wanted
     */
    public static void onActivityFinish(Activity activity, UserInfo user, boolean openHomeIfLast, int requestCode) {
        // Nothing opens unless all of these hold: the option is on, the activity exists, it is the
        // task root, and it is not being recreated for a configuration change such as rotation.
        // Without that last check, a page would start on every recreation.
        if (!openHomeIfLast || activity == null || !activity.isTaskRoot() || activity.isChangingConfigurations()) {
            return;
        }
        // A null user, or one whose hasSession() is false, gets the welcome page.
        boolean signedIn = user != null && user.hasSession();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(signedIn ? HOME_PAGE : WELCOME_PAGE));
        // Limiting the intent to the app's own package keeps another app from answering the link.
        intent.setPackage(activity.getPackageName());
        try {
            // A negative requestCode such as -1 starts the page like startActivity, with no result
            // coming back.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Without a page to route to, the task simply ends with this screen.
        }
    }
}

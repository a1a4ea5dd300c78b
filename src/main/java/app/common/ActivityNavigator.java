package app.common;

import android.app.Activity;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.pages.IndexPage;
import com.lorvodex.pages.PageExtensionsKt;

/**
 * Opens the app's home: the home index for a logged-in user, the welcome page otherwise.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * refresh asks the home tab to reload; tabId is the tab to show, -1 for the one the index
     * picks.
     */
    public static void openHome(Activity activity, boolean loggedIn, boolean refresh, int tabId) {
        if (loggedIn) {
            IndexPage page = new IndexPage(tabId, refresh);
            Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page)).open(activity);
        } else {
            Routers.build("xhsdiscover://welcome_page").open(activity);
        }
    }

    /** Defaults by mask: 4 leaves refresh false, 8 leaves the tab to the index (-1). */
    public static void openHome(Activity activity, boolean loggedIn, boolean refresh, int tabId, int mask, Object marker) {
        openHome(activity, loggedIn, (mask & 4) == 0 && refresh, (mask & 8) != 0 ? -1 : tabId);
    }
}

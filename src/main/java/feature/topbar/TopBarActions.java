/*
 * Builds an app URL from a fixed path with UrlHelper and opens it through the router with the
 * given context; no state is kept.
 */
package feature.topbar;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.url.UrlHelper;

/**
 * What the icons of a page's top bar open.
 */
public final class TopBarActions {
    private TopBarActions() {
    }

    /**
     * The right icon of the top bar leads to the help center.
     */
    public static void openRightIconPage(Context context) {
        Routers.build(UrlHelper.UrlBuilder.buildUrl("/cs/home")).open(context);
    }
}

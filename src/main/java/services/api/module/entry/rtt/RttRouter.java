/*
 * Only openUrl must be implemented; openLink passes its link on unchanged, so both behave alike.
 */
package services.api.module.entry.rtt;

import android.content.Context;

/**
 * The real-time module's link handling as PageRouter uses it: the link opens in the web view.
 */
public interface RttRouter {
    void openUrl(Context context, String url);

    default void openLink(Context context, String link) {
        openUrl(context, link);
    }
}

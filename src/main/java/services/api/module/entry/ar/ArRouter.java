/*
 * Both default routes pass only the context on to the router. The bundle and request code are
 * dropped, so no arguments arrive and no result comes back to the caller. The two routes differ
 * only in the source string they attach.
 */
package services.api.module.entry.ar;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;

/**
 * The AR module's pages as PageRouter opens them. The module is not in this app, so, as its
 * service's own pages do, each route opens the update page with the route's name as source.
 */
public interface ArRouter {
    default void open(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://auto_update").withString("source", "openAr").open(context);
    }

    default void openDetail(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://auto_update").withString("source", "openArDetail").open(context);
    }
}

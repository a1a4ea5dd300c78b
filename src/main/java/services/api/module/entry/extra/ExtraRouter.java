/*
 * The single default route drops the bundle and request code and sends only the context and a
 * fixed source string to the router, so callers get no result back.
 */
package services.api.module.entry.extra;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;

/**
 * The extra module's page as PageRouter opens it. The module is not in this app, so, as the
 * other absent modules do, the route opens the update page with its name as source.
 */
public interface ExtraRouter {
    default void open(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://auto_update").withString("source", "openExtra").open(context);
    }
}

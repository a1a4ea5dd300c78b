/*
 * Routers.open calls each method on every callback in list order.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.net.Uri;

/**
 * Hears how opening a route went. The application's callback hears every open; a callback given
 * to one open hears only that one, after the application's.
 */
public interface RouterCallback {
    /**
     * Returning true stops the open before the route is looked up.
     */
    boolean beforeOpen(Context context, Uri uri);

    /**
     * Called only after the route's open returned without throwing.
     */
    void afterOpen(Context context, Uri uri);

    void notFound(Context context, Uri uri);

    /**
     * Gets whatever the route's open threw; the open then returns false and afterOpen is skipped.
     */
    void error(Context context, Uri uri, Throwable throwable);
}

/*
 * Collects extras into a bundle the builder owns and forwards it to Routers.open, which copies it
 * into a fresh route bundle. Opening does not change the extras, so one builder can be opened
 * again and again.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

/**
 * A link with extras, waiting to be opened; made by {@link Routers#build(String)}. The extras are
 * added to the route's bundle after the link's own values, so they win on equal keys.
 */
public final class RouterBuilder {
    private final String link;
    private final Bundle extras = new Bundle();

    RouterBuilder(String link, Bundle bundle) {
        this.link = link;
        if (bundle != null) {
            extras.putAll(bundle);
        }
    }

    /**
     * A later call for the same key replaces the earlier value.
     */
    public RouterBuilder withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouterBuilder withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouterBuilder withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * Copies all values of the bundle; a null bundle adds nothing.
     */
    public RouterBuilder with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    /**
     * Returns whether a route was found and opened.
     */
    public boolean open(Context context) {
        // Request code -1 asks for no result.
        return Routers.open(context, link, extras, -1, null);
    }

    /**
     * With a context that is an activity and a request code of 0 or more, the page's result comes
     * back to that activity.
     */
    public boolean open(Context context, int requestCode) {
        return Routers.open(context, link, extras, requestCode, null);
    }

    public boolean open(Context context, RouterCallback callback) {
        return Routers.open(context, link, extras, -1, callback);
    }

    public boolean open(Context context, int requestCode, RouterCallback callback) {
        return Routers.open(context, link, extras, requestCode, callback);
    }
}

/*
 * Gives every hook a default, so a subclass overrides just the one it needs.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.net.Uri;

/**
 * Callback that lets every open go ahead and ignores the outcome; subclasses override only what
 * they need.
 */
public abstract class SimpleRouterCallback implements RouterCallback {

    @Override
    public boolean beforeOpen(Context context, Uri uri) {
        // false lets the open go on to the table lookup.
        return false;
    }

    @Override
    public void afterOpen(Context context, Uri uri) {
    }

    @Override
    public void notFound(Context context, Uri uri) {
    }

    @Override
    public void error(Context context, Uri uri, Throwable throwable) {
    }
}

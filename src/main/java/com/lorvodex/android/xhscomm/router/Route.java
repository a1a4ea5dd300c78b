/*
 * Routers.open calls open once a table pattern matches; anything it throws goes to the callbacks'
 * error and the open returns false.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens one page. The bundle holds the link's query parameters, the values taken from its path,
 * the link itself under {@link Routers#KEY_RAW_URL} and the caller's extras; a negative request
 * code asks for no result.
 */
public interface Route {
    void open(Context context, Bundle bundle, int requestCode);
}

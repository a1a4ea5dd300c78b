/*
 * Routers asks the application context on every open; null adds no callback.
 */
package com.lorvodex.android.xhscomm.router;

/**
 * Implemented by the Application to give {@link Routers} the callback that hears every open.
 */
public interface RouterCallbackProvider {
    RouterCallback provideRouterCallback();
}

/*
 * Error consumer for the config subscription in initTracker: it logs the throwable through
 * AppLogger and leaves the emitter modes unchanged.
 */
package com.lorvodex.xhs.app;

import io.reactivex.functions.Consumer;

import app.log.AppLogger;

public final class BaseApplication$initTracker$4<T> implements Consumer<Throwable> {
    public static final BaseApplication$initTracker$4 INSTANCE = new BaseApplication$initTracker$4<>();

    @Override
    public final void accept(Throwable e) {
        AppLogger.logError(e);
    }
}

/*
 * Error consumer for handleLocalRemainedPurchases that logs only a fixed line, not the throwable;
 * EndConnectionAction has already released the lock by then.
 */
package com.lorvodex.xhs.pay.lib;

import io.reactivex.functions.Consumer;

import app.log.AppLogger;

public final class RemainedErrorLogger<T> implements Consumer<Throwable> {
    public static final RemainedErrorLogger INSTANCE = new RemainedErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "handleLocalRemainedPurchases: exception");
    }
}

/*
 * Success consumer for handleLocalRemainedPurchases that logs a fixed completion line for the
 * single Boolean the pass emits.
 */
package com.lorvodex.xhs.pay.lib;

import io.reactivex.functions.Consumer;

import app.log.AppLogger;

public final class RemainedOverLogger<T> implements Consumer<Boolean> {
    public static final RemainedOverLogger INSTANCE = new RemainedOverLogger();

    @Override
    public final void accept(Boolean value) {
        AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "handleLocalRemainedPurchases: over");
    }
}

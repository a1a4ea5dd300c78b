/*
 * zip combiner for the background pass: it logs the purchase count and each per-purchase
 * ack-and-consume result, then returns true whatever the individual results.
 */
package com.lorvodex.xhs.pay.lib;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Logs the zipped results of handling remained purchases.
 */
public final class RemainedResultsLogger<T, R> implements Function<Object[], Boolean> {
    private final List purchases;

    public RemainedResultsLogger(List p) {
        purchases = p;
    }

    public final boolean logDigestResult(Object[] barray) {
        Intrinsics.checkParameterIsNotNull(barray, "barray");
        // For two purchases where only the first was consumed, this logs
        // "handleLocalRemainedPurchases, 2, true, false".
        AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "handleLocalRemainedPurchases, " + purchases.size() + ", " + ArraysKt.joinToString(barray, ", ", "", "", -1, "...", ObjectToStringMapper.INSTANCE));
        return true;
    }

    @Override
    public Boolean apply(Object[] barray) {
        return logDigestResult(barray);
    }
}

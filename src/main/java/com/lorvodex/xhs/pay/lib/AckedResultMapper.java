/*
 * Maps any consume result, true or false, to a success PurchaseResultEvent with an empty sku;
 * PurchaseResultHandler applies it after consuming a purchase the server acked.
 */
package com.lorvodex.xhs.pay.lib;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AckedResultMapper<T, R> implements Function<Boolean, GoogleIab.PurchaseResultEvent> {
    public static final AckedResultMapper INSTANCE = new AckedResultMapper();

    @Override
    public final GoogleIab.PurchaseResultEvent apply(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The consume flag is not read, so success here follows from the earlier server ack alone.
        return new GoogleIab.PurchaseResultEvent(GoogleIab.getCodeSuccess(GoogleIab.INSTANCE), "");
    }
}

/*
 * Kotlin one-argument function that renders a Purchase by its toString(). RemainedPurchasesHandler
 * uses it with joinToString to log every leftover purchase on one line. A null purchase fails the
 * parameter check.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseToStringMapper extends Lambda<String> implements Function1<Purchase, String> {
    public static final PurchaseToStringMapper INSTANCE = new PurchaseToStringMapper();

    public PurchaseToStringMapper() {
        super(1);
    }

    @Override
    public final String invoke(Purchase it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        String value = it.toString();
        Intrinsics.checkExpressionValueIsNotNull(value, "it.toString()");
        return value;
    }
}

/*
 * launchPay stage that takes the client handed on by LocalPurchasesHandler, queries sku details
 * for this flow's product id via GoogleIab.querySkuDetail, and passes the first match to
 * PurchaseFlowStarter.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsQuerier<T, R> implements Function<BillingClient, Observable<SkuDetails>> {
    private final String productId;

    public SkuDetailsQuerier(String pid) {
        productId = pid;
    }

    @Override
    public final Observable<SkuDetails> apply(BillingClient it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return GoogleIab.querySkuDetail(GoogleIab.INSTANCE, it, productId);
    }

}

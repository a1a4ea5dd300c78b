/*
 * launchPay stage that turns the connected client into its in-app purchases via
 * GoogleIab.queryPurchases; the list goes to LocalPurchasesHandler, which reads the client from
 * the shared reference instead.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseQueryMapper<T, R> implements Function<BillingClient, Observable<List<Purchase>>> {
    public static final PurchaseQueryMapper INSTANCE = new PurchaseQueryMapper();

    @Override
    public final Observable<List<Purchase>> apply(BillingClient it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return GoogleIab.queryPurchases(GoogleIab.INSTANCE, it);
    }
}

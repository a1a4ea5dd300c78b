/*
 * Observable source that synchronously asks the client for its in-app purchases, emits them once
 * as a fresh list and completes. GoogleIab.queryPurchases runs it on the io scheduler, and both
 * pay flows start their leftover-purchase handling from this list.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Emits the locally cached in-app purchases of the client.
 */
public final class PurchaseQuerySubscriber<T> implements ObservableOnSubscribe<List<Purchase>> {
    private final BillingClient client;

    public PurchaseQuerySubscriber(BillingClient c) {
        client = c;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<Purchase>> source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        LinkedList queue = new LinkedList();
        // queryPurchases returns its result directly, so emission happens within subscribe without
        // a callback.
        Purchase.PurchasesResult result = client.queryPurchases("inapp");
        // A null result or null list yields an empty list instead of an error, so callers see no
        // purchases.
        if (result != null) {
            List purchases = result.getPurchasesList();
            if (purchases != null) {
                CollectionsKt.toCollection((Iterable) purchases, (Collection) queue);
            }
        }

        //noinspection unchecked
        AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "queryPurchases: return " + queue.size());
        source.onNext(queue);
        source.onComplete();
    }
}

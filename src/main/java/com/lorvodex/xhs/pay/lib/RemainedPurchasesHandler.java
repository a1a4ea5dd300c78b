/*
 * Background-pass stage holding the client built by handleLocalRemainedPurchases. For each cached
 * purchase it acks with the server and consumes when acked. It then zips all per-purchase results
 * into one Boolean via RemainedResultsLogger. It receives the client directly, not through a
 * shared reference.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Acks and consumes every locally remained purchase, then zips all results.
 */
public final class RemainedPurchasesHandler<T, R> implements Function<List<? extends Purchase>, Observable<Boolean>> {
    private final BillingClient client;

    public RemainedPurchasesHandler(BillingClient c) {
        client = c;
    }

    @Override
    public final Observable<Boolean> apply(final List<? extends Purchase> purchases) {
        Intrinsics.checkParameterIsNotNull(purchases, "purchases");
        // Nothing cached emits true at once, so the pass finishes and EndConnectionAction runs.
        if (purchases.isEmpty()) {
            AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "handleLocalRemainedPurchases: no local remained purchases");
            //noinspection unchecked
            return Observable.just(true);
        } else {
            // Logs the count and every purchase joined by ", "; a limit of -1 means no truncation.
            AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "handleLocalRemainedPurchases:" + purchases.size() + ", " + CollectionsKt.joinToString(purchases, ", ", "", "", -1, "...", PurchaseToStringMapper.INSTANCE));
            LinkedList<Observable<Boolean>> disposables = new LinkedList<>();
            for (final Purchase purchase : purchases) {
                //noinspection unchecked
                disposables.add(GoogleIab.ackPurchase(GoogleIab.INSTANCE, purchase)
                        .flatMap(new Function<Boolean, Observable<Boolean>>() {
                            @Override
                            public final Observable<Boolean> apply(Boolean acked) {
                                Intrinsics.checkParameterIsNotNull(acked, "acked");
                                // A false ack, for example for a purchase not in PURCHASED state,
                                // yields false without consuming it.
                                if (acked) {
                                    //noinspection unchecked
                                    return GoogleIab.consumePurchase(GoogleIab.INSTANCE, client, purchase);
                                } else {
                                    //noinspection unchecked
                                    return Observable.just(false);
                                }
                            }
                        }));
            }

            // zip emits once every inner Observable has produced its Boolean; an error in any ack
            // or consume fails the whole pass instead.
            return Observable.zip(disposables, new RemainedResultsLogger(purchases));
        }
    }
}

/*
 * Pay-flow stage between the purchase query and the sku query. For each purchase left on the
 * device, it acks with the server and, when acked, consumes it with the flow's client from the
 * shared reference. It then waits for all of them and passes that client on. A purchase that fails
 * to ack is not consumed but does not stop the flow; an error from any ack or consume call does.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.log.AppLogger;

/**
 * Acks and consumes locally remained purchases before a new pay flow, then passes the client on.
 */
public final class LocalPurchasesHandler<T, R> implements Function<List<? extends Purchase>, Observable<BillingClient>> {
    private final Ref.ObjectRef/*BillingClient*/ clientRef;

    public LocalPurchasesHandler(Ref.ObjectRef/*BillingClient*/ ref) {
        clientRef = ref;
    }

    @Override
    public final Observable<BillingClient> apply(final List<? extends Purchase> purchases) {
        Intrinsics.checkParameterIsNotNull(purchases, "purchases");
        // With nothing left over, the client goes straight on to the sku query.
        if (purchases.isEmpty()) {
            AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "no local remained purchases");
            //noinspection unchecked
            return Observable.just((BillingClient) clientRef.element);
        } else {
            AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "handle local remained purchases:" + purchases.size());
            // One inner Observable per purchase: each emits the consume result, or false when the
            // server did not ack.
            List emits = new LinkedList();
            for (final Purchase purchase : purchases) {
                //noinspection unchecked
                emits.add(GoogleIab.ackPurchase(GoogleIab.INSTANCE, purchase)
                        .flatMap(new Function<Boolean, Observable<Boolean>>() {
                            @Override
                            public final Observable<Boolean> apply(Boolean acked) {
                                Intrinsics.checkParameterIsNotNull(acked, "acked");
                                if (acked) {
                                    BillingClient client = (BillingClient) LocalPurchasesHandler.this.clientRef.element;
                                    if (client != null) {
                                        //noinspection ConstantConditions, unchecked
                                        return GoogleIab.consumePurchase(GoogleIab.INSTANCE, client, purchase);
                                    } else {
                                        // A missing client throws, which ends the flow with an
                                        // error.
                                        Intrinsics.throwNpe();
                                    }

                                } else {
                                    //noinspection unchecked
                                    return Observable.just(false);
                                }
                                return null;
                            }
                        }));
            }

            //noinspection unchecked
            return Observable.zip(emits, new Function<Object[], BillingClient>() {
                @Override
                public final BillingClient apply(Object[] it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // zip waits for one value from every inner Observable and discards them; for
                    // example, results [true, false] still yield the client.
                    return (BillingClient) LocalPurchasesHandler.this.clientRef.element;
                }
            });
        }
    }
}

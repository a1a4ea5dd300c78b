/*
 * Observable source that consumes a purchase through the billing client by its purchase token. The
 * asynchronous result arrives in a ConsumeResultForwarder, which emits true or false and
 * completes. GoogleIab.consumePurchase subscribes it on the io scheduler.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consumes the purchase by its token and emits whether consuming succeeded.
 */
public final class ConsumePurchaseSubscriber<T> implements ObservableOnSubscribe<Boolean> {
    private final BillingClient client;
    private final Purchase purchase;

    public ConsumePurchaseSubscriber(BillingClient c, Purchase p) {
        client = c;
        purchase = p;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        BillingClient billingClient = client;
        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
        ConsumeParams params = consumeParams.build();
        ConsumeResultForwarder listener = new ConsumeResultForwarder(emitter);
        // consumeAsync returns at once, so subscribe emits nothing itself; the stream stays open
        // until the listener calls back.
        billingClient.consumeAsync(params, listener);
    }
}

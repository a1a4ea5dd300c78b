/*
 * Wraps BillingClient.startConnection as an Observable source. The setup callback emits the same
 * client and completes when the response code is 0. Any other code signals an
 * InternalPayFlowFailedException carrying CODE_CONNECT_ERROR. GoogleIab.connect subscribes it on
 * the main thread.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Starts the billing connection and emits the client once setup succeeded.
 */
public final class BillingConnectionSubscriber<T> implements ObservableOnSubscribe<BillingClient> {
    private final BillingClient client;

    public BillingConnectionSubscriber(BillingClient c) {
        client = c;
    }

    @Override
    public final void subscribe(final ObservableEmitter<BillingClient> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The listener outlives this call and its callbacks fire later, so the emitter is captured
        // and finished from them rather than here.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
                AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "onBillingSetupFinished: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());

                // 0 is the billing library's OK response code; any other code ends the stream with
                // an error instead of emitting the client.
                if (billingResult.getResponseCode() != 0) {
                    it.onError(new GoogleIab.InternalPayFlowFailedException(GoogleIab.INSTANCE.getCODE_CONNECT_ERROR(), "onBillingServiceDisconnected"));
                } else {
                    it.onNext(client);
                    it.onComplete();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                AppLogger.logError(GoogleIab.getTag(GoogleIab.INSTANCE), "onBillingServiceDisconnected");
                it.onError(new GoogleIab.InternalPayFlowFailedException(GoogleIab.INSTANCE.getCODE_CONNECT_ERROR(), "onBillingServiceDisconnected"));
            }
        });
    }
}

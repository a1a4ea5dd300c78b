/*
 * Listener for consumeAsync that hands the billing result to an Observable emitter. It hops onto
 * the computation scheduler through a one-item stream, logs the response, then emits whether the
 * response code was 0 and completes. Each instance serves a single consume call, because it
 * completes its emitter.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Forwards the consume result to the emitter on the computation scheduler.
 */
@SuppressWarnings({"unchecked"})
public final class ConsumeResultForwarder implements ConsumeResponseListener {
    private final ObservableEmitter<Boolean> emitter;

    public ConsumeResultForwarder(ObservableEmitter<Boolean> e) {
        emitter = e;
    }

    @Override
    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        Intrinsics.checkParameterIsNotNull(purchaseToken, "purchaseToken");
        // The single item's value is ignored and only triggers the callback on a computation
        // thread; ScopeProvider.UNBOUND means AutoDispose never disposes this inner subscription
        // early.
        Observable.just("")
                .subscribeOn(Schedulers.computation())
                .as(AutoDispose.<String>autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public final void accept(String s) {
                                AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "onConsumeResponse: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
                                Emitter<Boolean> resultEmitter = emitter;
                                // 0 is the billing library's OK code; any other code emits false
                                // rather than an error, so the caller's stream still goes on.
                                boolean consumed = billingResult.getResponseCode() == 0;

                                //noinspection unchecked
                                resultEmitter.onNext(consumed);
                                emitter.onComplete();
                            }
                        }, NoOpErrorConsumer.INSTANCE);
    }

}

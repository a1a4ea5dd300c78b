/*
 * PurchasesUpdatedListener that GoogleIab.buildClient attaches to each client. It wraps the
 * billing result and purchases in a PurchasesUpdatedEvent and moves to a computation thread. There
 * it logs the response, pushes the event into the pay flow's subject, and completes the subject. A
 * client built without a subject, as in the background pass, only logs.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Forwards purchase updates to the subject of the running pay flow, if any.
 */
public final class PurchasesUpdateForwarder implements PurchasesUpdatedListener {
    private final /*@Nullable*/PublishSubject<GoogleIab.PurchasesUpdatedEvent> subject;

    public PurchasesUpdateForwarder(/*@Nullable*/PublishSubject<GoogleIab.PurchasesUpdatedEvent> mSubject) {
        subject = mSubject;
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> purchases) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // The event is built on the billing callback thread and delivered on a computation thread;
        // UNBOUND keeps AutoDispose from disposing the hop early.
        Observable.just(new GoogleIab.PurchasesUpdatedEvent(billingResult, purchases))
                .subscribeOn(Schedulers.computation())
                .as(AutoDispose.<GoogleIab.PurchasesUpdatedEvent>autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(new Consumer<GoogleIab.PurchasesUpdatedEvent>() {
                    @Override
                    public final void accept(GoogleIab.PurchasesUpdatedEvent event) {
                        AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "onPurchasesUpdated: result: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
                        if (subject != null) {
                            subject.onNext(event);
                        }
                        // Completing after the first event means a flow sees at most one update,
                        // because a completed PublishSubject ignores later onNext calls.
                        if (subject != null) {
                            subject.onComplete();
                        }
                    }
                }, PurchaseUpdateErrorConsumer.INSTANCE);
    }

}

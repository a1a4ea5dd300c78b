/*
 * Termination action for handleLocalRemainedPurchases. On completion or error it ends the
 * background client's connection, publishes false to clientInUse, and disposes the stored
 * subscription.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

import app.log.AppLogger;

/**
 * Ends the background client connection, releases the in-use lock and disposes the subscription.
 */
public final class EndConnectionAction implements Action {
    private final BillingClient client;
    private final Ref.ObjectRef disposableRef;

    public EndConnectionAction(BillingClient c, Ref.ObjectRef disposableR) {
        client = c;
        disposableRef = disposableR;
    }

    @Override
    public final void run() {
        AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "handleLocalRemainedPurchases: endConnection now");
        client.endConnection();
        // This false is what lets a launchPay waiting in its IsNotInUsePredicate filter proceed
        // after a background pass.
        GoogleIab.getClientInUse(GoogleIab.INSTANCE).onNext(false);
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

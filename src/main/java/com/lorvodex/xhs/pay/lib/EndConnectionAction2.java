/*
 * Termination action for launchPay: it ends the pay flow's client connection, if one was built,
 * and disposes the flow's subscription, reading both from shared references filled by other code.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

import app.log.AppLogger;

/**
 * Ends the pay flow's client connection and disposes the subscription.
 */
public final class EndConnectionAction2 implements Action {
    private final Ref.ObjectRef/*BillingClient*/ clientRef;
    private final Ref.ObjectRef/*Disposable*/ disposableRef;

    public EndConnectionAction2(Ref.ObjectRef ref, Ref.ObjectRef disRef) {
        clientRef = ref;
        disposableRef = disRef;
    }

    @Override
    public final void run() {
        AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "endConnection now");
        BillingClient client = (BillingClient) clientRef.element;
        // clientRef stays null until ClientInUseMapper runs, and then there is no connection to
        // end.
        if (client != null) {
            client.endConnection();
        }

        Disposable disposable = (Disposable) disposableRef.element;
        // disposableRef is assigned only after subscribe returns, so the check skips disposal
        // while it is still null.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

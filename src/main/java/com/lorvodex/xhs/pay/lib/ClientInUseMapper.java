/*
 * Runs once the clientInUse gate opens in launchPay. It builds a billing client whose purchase
 * updates go to this flow's subject and publishes that client through the shared reference.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Builds the billing client for the pay flow and keeps it in the shared reference.
 */
public final class ClientInUseMapper<T, R> implements Function<Boolean, BillingClient> {
    private final Ref.ObjectRef clientRef;
    private final PublishSubject purchaseUpdates;

    public ClientInUseMapper(Ref.ObjectRef clientR, PublishSubject subject) {
        clientRef = clientR;
        purchaseUpdates = subject;
    }

    @Override
    public final BillingClient apply(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Storing the client in clientRef lets later stages and EndConnectionAction2 reach it; the
        // Boolean gate value itself is unused.
        clientRef.element = GoogleIab.buildClient(GoogleIab.INSTANCE, purchaseUpdates);
        return (BillingClient) clientRef.element;
    }
}

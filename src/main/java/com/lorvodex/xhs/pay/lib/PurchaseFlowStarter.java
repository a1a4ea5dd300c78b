/*
 * Pay-flow stage after the sku query. It takes the SkuDetails, reads the flow's client from the
 * shared reference, and returns GoogleIab.launchBillingFlow's Observable, which emits the flow's
 * purchase update. Order id and product id are passed along only for logging there.
 */
package com.lorvodex.xhs.pay.lib;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Starts the billing flow for the queried sku with the client of this pay flow.
 */
public final class PurchaseFlowStarter<T, R> implements Function<SkuDetails, Observable<GoogleIab.PurchasesUpdatedEvent>> {
    private final Activity context;
    private final String orderId;
    private final String productId;
    private final Ref.ObjectRef/*BillingClient*/ clientRef;
    private final PublishSubject/*<PurchasesUpdatedEvent>*/ purchaseUpdates;

    public PurchaseFlowStarter(Activity a, String o, String p, Ref.ObjectRef/*BillingClient*/ ref, PublishSubject/*<PurchasesUpdatedEvent>*/ subject) {
        context = a;
        orderId = o;
        productId = p;
        clientRef = ref;
        purchaseUpdates = subject;
    }

    @Override
    public final Observable<GoogleIab.PurchasesUpdatedEvent> apply(SkuDetails it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        GoogleIab instance = GoogleIab.INSTANCE;
        Activity ctx = context;
        String newOrderId = orderId;
        String productIdForSku = productId;
        // ClientInUseMapper stores the client earlier in the same chain, before this stage runs.
        BillingClient client = (BillingClient) clientRef.element;
        if (client != null) {
            return GoogleIab.launchBillingFlow(instance, ctx, newOrderId, productIdForSku, it, client, purchaseUpdates);
        } else {
            // A null client throws, ending the flow with an error that PayErrorReporter reports.
            Intrinsics.throwNpe();
        }
        return null;
    }
}

/*
 * Pay-flow stage that turns the billing flow's purchase update into the final PurchaseResultEvent.
 * Response code 1 maps to CODE_USER_CANCELED. An OK update with a first purchase is acked with the
 * server and, if acked, consumed before CODE_SUCCESS is reported. Everything else maps to
 * CODE_FAILED. The client for consuming comes from the shared reference.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.log.AppLogger;

/**
 * Turns the billing flow result into a pay result, acking and consuming a new purchase.
 */
public final class PurchaseResultHandler<T, R> implements Function<GoogleIab.PurchasesUpdatedEvent, Observable<GoogleIab.PurchaseResultEvent>> {
    private final Ref.ObjectRef/*BillingClient*/ clientRef;

    public PurchaseResultHandler(Ref.ObjectRef/*BillingClient*/ ref) {
        clientRef = ref;
    }

    @Override
    public final Observable<GoogleIab.PurchaseResultEvent> apply(GoogleIab.PurchasesUpdatedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "get purchase result: " + event.getBillingResult().getResponseCode() + ", " + event.getBillingResult().getDebugMessage());

        // get purchase result
        if (event.getBillingResult().getResponseCode() == 1) {
            // 1 is the billing library's USER_CANCELED code, so no ack or consume follows.
            AppLogger.logError(GoogleIab.getTag(GoogleIab.INSTANCE), "get purchase result: user canceled");
            //noinspection unchecked
            return Observable.just(new GoogleIab.PurchaseResultEvent(GoogleIab.getCodeUserCanceled(GoogleIab.INSTANCE), ""));
        } else if (event.getBillingResult().getResponseCode() == 0 && event.getPurchases() != null && !event.getPurchases().isEmpty() && event.getPurchases().get(0) != null) {
            // Only the first purchase is acked and consumed; for a list of three, only index 0 is
            // handled.
            final Purchase purchase = event.getPurchases().get(0);
            AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "received new purchase: " + purchase);
            //noinspection unchecked
            return GoogleIab.ackPurchase(GoogleIab.INSTANCE, purchase)
                    .flatMap(new Function<Boolean, Observable<GoogleIab.PurchaseResultEvent>>() {
                        @Override
                        public final Observable<GoogleIab.PurchaseResultEvent> apply(Boolean acked) {
                            Intrinsics.checkParameterIsNotNull(acked, "acked");
                            if (acked) {
                                BillingClient client = (BillingClient) PurchaseResultHandler.this.clientRef.element;
                                if (client != null) {
                                    // Success is reported once consume finishes, whatever its
                                    // Boolean, through AckedResultMapper.
                                    return GoogleIab.consumePurchase(GoogleIab.INSTANCE, client, purchase)
                                            .map(AckedResultMapper.INSTANCE);
                                } else {
                                    Intrinsics.throwNpe();
                                }
                            } else {
                                // A purchase the server did not ack, for example one still
                                // pending, reports CODE_FAILED and stays unconsumed.
                                return Observable.just(new GoogleIab.PurchaseResultEvent(GoogleIab.getCodeFailed(GoogleIab.INSTANCE), ""));
                            }
                            return null;
                        }
                    });
        } else {
            // Covers any other response code, and code 0 with a null, empty or null-headed
            // purchase list.
            AppLogger.logError(GoogleIab.getTag(GoogleIab.INSTANCE), "get purchase result: failed");
            //noinspection unchecked
            return Observable.just(new GoogleIab.PurchaseResultEvent(GoogleIab.getCodeFailed(GoogleIab.INSTANCE), ""));
        }
    }
}

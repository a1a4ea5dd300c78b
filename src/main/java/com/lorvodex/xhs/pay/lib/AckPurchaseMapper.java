/*
 * Maps the server's notify/iap response to whether this purchase is acknowledged. It first reports
 * the time since the request started to the pay event listener, if one is registered. It then
 * checks that the response's transaction ids include the purchase's order id.
 * GoogleIab.ackPurchase applies it to the notify response.
 */
package com.lorvodex.xhs.pay.lib;

import android.os.SystemClock;

import com.android.billingclient.api.Purchase;
import com.lorvodex.xhs.pay.lib.entities.NotifyIapResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;
import l.f0.u1.pay.PayStatsRegistry;
import l.f0.u1.pay.event.PayEventListener;

/**
 * Reports the cost of the notify/iap call and checks whether the server acknowledged the purchase.
 */
public final class AckPurchaseMapper<T, R> implements Function<NotifyIapResponse, Boolean> {
    private final long startTime;
    private final Purchase purchase;

    public AckPurchaseMapper(long l, Purchase p) {
        startTime = l;
        purchase = p;
    }

    public final boolean isAcked(NotifyIapResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        PayEventListener listener = PayStatsRegistry.getEventListener();
        // elapsedRealtime is monotonic, so the duration is the time since ackPurchase captured
        // startTime just before building the request.
        long duration = SystemClock.elapsedRealtime() - startTime;
        if (listener != null) {
            listener.onCost("GooglePlay", "/api/store/ts/notify/iap", duration);
        }
        NotifyIapResponse.Message message = it.extractMessage();
        // An empty id list, or one without this order id, yields false; for example, ids [A, B]
        // with order id B give true.
        boolean acked = !message.getTransaction_ids().isEmpty() && message.getTransaction_ids().contains(purchase.getOrderId());
        AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "ackPurchase: server returned: " + it.getMessage());
        return acked;
    }

    @Override
    public Boolean apply(NotifyIapResponse it) {
        return isAcked(it);
    }
}

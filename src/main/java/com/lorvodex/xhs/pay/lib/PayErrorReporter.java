/*
 * Error consumer at the end of launchPay. It logs the throwable and shows the generic failure
 * message through the registered pay event listener. It then tells the dialog listener the payment
 * failed and reports a Fail result with the order properties and a name derived from the error.
 * Both listeners are optional and skipped when absent.
 */
package com.lorvodex.xhs.pay.lib;

import android.app.Activity;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;
import l.f0.u1.pay.PayStatsRegistry;
import l.f0.u1.pay.event.PayEventListener;
import l.f0.u1.pay.ui.PayDialogListener;

/**
 * Shows the pay failure to the user, notifies the dialog listener and reports the error.
 */
public final class PayErrorReporter<T> implements Consumer<Throwable> {
    private final Activity activity;
    private final PayDialogListener dialogListener;
    private final String orderId;
    private final String businessType;
    private final String bizData;

    public PayErrorReporter(Activity a, PayDialogListener dialogl, String o, String pt, String bizData) {
        activity = a;
        dialogListener = dialogl;
        orderId = o;
        businessType = pt;
        this.bizData = bizData;
    }

    @Override
    public final void accept(Throwable throwable) {
        AppLogger.logError(GoogleIab.getTag(GoogleIab.INSTANCE), "launchPay: onerror: " + throwable);

        PayEventListener listener = PayStatsRegistry.getEventListener();
        if (listener != null) {
            String message = activity.getString(R.string.rennezo_fail);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.rennezo_fail)");
            listener.onMessage(message);

        }
        if (dialogListener != null) {
            // The reason string is empty here, unlike the user-cancel branch in PayResultReporter.
            dialogListener.onPayError(orderId, businessType, "", null);
        }

        //noinspection unchecked
        HashMap props = MapsKt.hashMapOf(TuplesKt.to("oid", orderId),
                TuplesKt.to("order_channel", businessType),
                TuplesKt.to("payment_type", String.valueOf(6)),
                TuplesKt.to("biz_data", bizData));

        String name;
        // Pipeline exceptions map by code: 1 gives the query_sku_failed name, 2 gives
        // connect_error, and any other code the bare class name. For example, a failed sku query
        // reports "InternalPayFlowFailedException.query_sku_failed".
        if (throwable instanceof GoogleIab.InternalPayFlowFailedException) {
            switch (((GoogleIab.InternalPayFlowFailedException) throwable).getCode()) {
                case GoogleIab.CODE_QUERY_SKU_FAILED:
                    name = "InternalPayFlowFailedException.query_sku_failed";
                    break;
                case GoogleIab.CODE_CONNECT_ERROR:
                    name = "InternalPayFlowFailedException.connect_error";
                    break;
                default:
                    name = "InternalPayFlowFailedException";
            }
        } else {
            // Other errors report as simple class name, colon and message; for example, an
            // IllegalStateException with message "x" gives "IllegalStateException:x", and a null
            // message ends in ":null".
            name = throwable == null ? "null" : throwable.getClass().getSimpleName() + ':' + throwable.getMessage();
        }
        //noinspection unchecked
        PayEventListener listener2 = PayStatsRegistry.getEventListener();
        if (listener2 != null) {
            // The Fail report goes under GooglePlay with the same property shape that
            // PayResultReporter sends.
            PayEventListener.DefaultImpls.reportPayResult(listener2, "GooglePlay", "Fail", name, props, null, 16, null);
        }
    }
}

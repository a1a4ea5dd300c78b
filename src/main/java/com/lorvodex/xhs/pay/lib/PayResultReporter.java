/*
 * Success consumer at the end of launchPay. For each PurchaseResultEvent it shows a success,
 * cancel or failure message through the pay event listener and calls the dialog listener's
 * onPaySuccess or onPayError. It then reports the result with the order properties. CODE_SUCCESS
 * and CODE_USER_CANCELED have their own branches, and any other code is treated as failure.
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
 * Shows the pay result to the user, notifies the dialog listener and reports the result.
 */
public final class PayResultReporter<T> implements Consumer<GoogleIab.PurchaseResultEvent> {
    private final String orderId;
    private final String businessType;
    private final String bizData;
    private final Activity activity;
    private final PayDialogListener dialogListener;

    public PayResultReporter(String o, String bt, String bizData, Activity a, PayDialogListener listener) {
        orderId = o;
        businessType = bt;
        this.bizData = bizData;
        activity = a;
        dialogListener = listener;
    }

    @Override
    public final void accept(GoogleIab.PurchaseResultEvent event) {
        // Same four properties as PayErrorReporter, so success and failure reports share one
        // shape; payment_type is the string form of 6.
        HashMap props = MapsKt.hashMapOf(TuplesKt.to("oid", orderId),
                TuplesKt.to("order_channel", businessType),
                TuplesKt.to("payment_type", String.valueOf(6)),
                TuplesKt.to("biz_data", bizData));
        // The action starts as Success, and only the two non-success branches switch it to Fail.
        String action = "Success";
        if (event.getCode() == GoogleIab.getCodeSuccess(GoogleIab.INSTANCE)) {
            AppLogger.logInfo(GoogleIab.getTag(GoogleIab.INSTANCE), "paySuccess");
            PayEventListener listener = PayStatsRegistry.getEventListener();
            if (listener != null) {
                String message = activity.getString(R.string.rennezo_success);
                Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.rennezo_success)");
                listener.onMessage(message);
            }
            if (dialogListener != null) {
                dialogListener.onPaySuccess(orderId, businessType);
            }
        } else if (event.getCode() == GoogleIab.getCodeUserCanceled(GoogleIab.INSTANCE)) {
            // A user cancel counts as Fail in the report, but shows its own cancel message and
            // passes "user cancel" as the reason.
            action = "Fail";
            // tip user for google pay now
            PayEventListener listener = PayStatsRegistry.getEventListener();
            if (listener != null) {
                String message = activity.getString(R.string.rennezo_pay_cancel);
                Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.rennezo_pay_cancel)");
                listener.onMessage(message);
            }
            if (dialogListener != null) {
                dialogListener.onPayError(orderId, businessType, "user cancel", null);
            }
        } else {
            // Any other code, such as CODE_FAILED from an unacked purchase, shows the generic
            // failure and passes an empty reason.
            action = "Fail";
            AppLogger.logError(GoogleIab.getTag(GoogleIab.INSTANCE), "payFail");
            PayEventListener listener = PayStatsRegistry.getEventListener();
            if (listener != null) {
                String message = activity.getString(R.string.rennezo_fail);
                Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.rennezo_fail)");
                listener.onMessage(message);
            }
            if (dialogListener != null) {
                dialogListener.onPayError(orderId, businessType, "", null);
            }
        }
        //noinspection unchecked
        PayEventListener listener = PayStatsRegistry.getEventListener();
        if (listener != null) {
            // The reported detail is the numeric code as text, for example "0" for success or
            // "100" for CODE_FAILED.
            PayEventListener.DefaultImpls.reportPayResult(listener, "GooglePlay", action, String.valueOf(event.getCode()), props, null, 16, null);
        }
    }
}

/*
 * doOnSubscribe callback that opens the Play billing screen for the queried SkuDetails.
 * GoogleIab.launchBillingFlow attaches it to the flow's update subject, so the screen opens when
 * the pipeline subscribes there.
 */
package com.lorvodex.xhs.pay.lib;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Launches the Google Play billing flow for the sku when the result subject is subscribed.
 */
public final class PurchaseFlowLauncher<T> implements Consumer<Disposable> {
    private final SkuDetails details;
    private final BillingClient client;
    private final Activity activity;

    public PurchaseFlowLauncher(SkuDetails d, BillingClient c, Activity a) {
        details = d;
        client = c;
        activity = a;
    }

    @Override
    public final void accept(Disposable it) {
        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
        newBuilder.setSkuDetails(details);
        BillingFlowParams flowParams = newBuilder.build();
        // The purchase outcome arrives later through the client's PurchasesUpdateForwarder and the
        // subject, not from this call's return value.
        client.launchBillingFlow(activity, flowParams);
    }
}

/*
 * Observable source that asks the billing client for in-app sku details of a single product id.
 * From the asynchronous response it emits the first SkuDetails and completes, or fails with an
 * InternalPayFlowFailedException carrying CODE_QUERY_SKU_FAILED. GoogleIab.querySkuDetail
 * subscribes it on an io thread.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.AppLogger;

/**
 * Queries the in-app sku details of the product and emits the first one.
 */
public final class SkuDetailsSubscriber<T> implements ObservableOnSubscribe<SkuDetails> {
    private final BillingClient client;
    private final String productId;

    public SkuDetailsSubscriber(BillingClient c, String pid) {
        client = c;
        productId = pid;
    }

    @Override
    public final void subscribe(final ObservableEmitter<SkuDetails> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BillingClient billingClient = client;
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The request names only productId, so the first entry is the one that matters.
        params.setSkusList(CollectionsKt.<String>listOf(new String[]{productId}));
        // "inapp" matches the purchase type that PurchaseQuerySubscriber queries.
        params.setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
                Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
                AppLogger.logWarn(GoogleIab.getTag(GoogleIab.INSTANCE), "querySkuDetailsAsync: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
                // Success needs code 0 and a non-null first entry; for example, code 0 with an
                // empty list still errors, and PayErrorReporter then reports query_sku_failed.
                if (billingResult.getResponseCode() == 0 && skuDetails != null && !skuDetails.isEmpty() && skuDetails.get(0) != null) {
                    it.onNext(skuDetails.get(0));
                    it.onComplete();
                } else {
                    AppLogger.logError(GoogleIab.getTag(GoogleIab.INSTANCE), "querySkuDetailsAsync: error");
                    it.onError(new GoogleIab.InternalPayFlowFailedException(GoogleIab.INSTANCE.getCODE_QUERY_SKU_FAILED(), "querySkuDetail for " + productId + ": not found"));
                }
            }
        });
    }
}

/*
 * Flat-maps the freshly built client into GoogleIab.connect, so the pay flow continues only after
 * the billing connection is set up; one stateless INSTANCE serves every flow.
 */
package com.lorvodex.xhs.pay.lib;

import com.android.billingclient.api.BillingClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ClientConnector<T, R> implements Function<BillingClient, Observable<BillingClient>> {
    public static final ClientConnector INSTANCE = new ClientConnector();

    @Override
    public final Observable<BillingClient> apply(BillingClient it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return GoogleIab.connect3(GoogleIab.INSTANCE, it);
    }
}

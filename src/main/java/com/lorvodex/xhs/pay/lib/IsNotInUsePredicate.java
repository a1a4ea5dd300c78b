package com.lorvodex.xhs.pay.lib;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * predicate check if google iap instance is in use!
 */
public final class IsNotInUsePredicate<T> implements Predicate<Boolean> {
    public static final IsNotInUsePredicate INSTANCE = new IsNotInUsePredicate();

    @Override
    public final boolean test(Boolean inUse) {
        // Passes only false, so launchPay waits until the current client is released.
        Intrinsics.checkParameterIsNotNull(inUse, "inUse");
        return !inUse;
    }
}

/*
 * Error half of the login-state subscription in initSentry: it passes any stream error to the
 * shared RxErrorHandler, so the error does not escape the subscription.
 */
package com.lorvodex.xhs.app;

import io.reactivex.functions.Consumer;

import lib.core.common.rx.RxErrorHandler;

public final class BaseApplication$initSentry$2<T> implements Consumer<Throwable> {
    public static final BaseApplication$initSentry$2 INSTANCE = new BaseApplication$initSentry$2<>();

    @Override
    public final void accept(Throwable e) {
        RxErrorHandler handler = RxErrorHandler.INSTANCE;
        handler.handle(e);
    }
}

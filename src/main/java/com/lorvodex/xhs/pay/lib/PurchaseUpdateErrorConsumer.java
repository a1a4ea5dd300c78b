/*
 * Error handler that ignores the throwable; PurchasesUpdateForwarder uses it for its one-item hop
 * stream.
 */
package com.lorvodex.xhs.pay.lib;

import io.reactivex.functions.Consumer;

public final class PurchaseUpdateErrorConsumer<T> implements Consumer<Throwable> {
    public static final PurchaseUpdateErrorConsumer INSTANCE = new PurchaseUpdateErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}

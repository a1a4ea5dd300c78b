/*
 * A do-nothing one-argument function used as the adapter's default click listener: invoke unboxes
 * the Number argument to an int, ignores it, and returns Unit.
 */
package com.lorvodex.xhs.develop.net;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultItemClickAction extends Lambda implements Function1 {
    public static final DefaultItemClickAction INSTANCE = new DefaultItemClickAction();

    public DefaultItemClickAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }
}

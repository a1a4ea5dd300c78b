/*
 * Lambda that writes the background duration into the page event of the session-end report built
 * in trackSessionEndWithPermission.
 */
package com.lorvodex.xhs.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.proto.model.PageEvent;

public final class BaseApplication$trackSessionEndWithPermission$1 extends Lambda implements Function1 {
    public final long $duration;

    public BaseApplication$trackSessionEndWithPermission$1(long duration) {
        super(1);
        $duration = duration;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder $receiver) {
        // Narrowing to int keeps the low 32 bits, so a duration above 2147483647 wraps around.
        $receiver.setDuration((int) $duration);
    }
}

/*
 * Shared stateless lambda that trackHeartBeatData uses to mark its event as a heart_beat action;
 * invoke(Object) casts its argument to ItemInfo.Builder and returns Unit.
 */
package com.lorvodex.xhs.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

public final class BaseApplication$trackHeartBeatData$1 extends Lambda implements Function1 {
    public static final BaseApplication$trackHeartBeatData$1 INSTANCE = new BaseApplication$trackHeartBeatData$1();

    public BaseApplication$trackHeartBeatData$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder $receiver) {
        $receiver.setAction(ActionType.heart_beat);
    }
}

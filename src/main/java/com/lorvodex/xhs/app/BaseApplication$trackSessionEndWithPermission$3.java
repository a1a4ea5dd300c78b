/*
 * Shared stateless lambda that marks the event built in trackSessionEndWithPermission as a
 * session_end action. It is set as the event info after the duration and context lambdas, and
 * invoke(Object) casts its argument to ItemInfo.Builder and returns Unit.
 */
package com.lorvodex.xhs.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

public final class BaseApplication$trackSessionEndWithPermission$3 extends Lambda implements Function1 {
    public static final BaseApplication$trackSessionEndWithPermission$3 INSTANCE = new BaseApplication$trackSessionEndWithPermission$3();

    public BaseApplication$trackSessionEndWithPermission$3() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder $receiver) {
        $receiver.setAction(ActionType.session_end);
    }
}

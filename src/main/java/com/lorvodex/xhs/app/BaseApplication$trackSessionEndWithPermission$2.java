/*
 * Fills an ExtraInfo builder with the reason notification_permission and the value 1 or 0,
 * according to whether notifications are enabled for the app at the moment of the call. The
 * generic invoke casts its argument, so it accepts only an ExtraInfo.Builder, and it returns Unit.
 */
package com.lorvodex.xhs.app;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracker.data.proto.model.ExtraInfo;

/**
 * The "with permission" part of the session_end event: whether the app may post notifications.
 */
public final class BaseApplication$trackSessionEndWithPermission$2 extends Lambda implements Function1 {
    public final Context $context;

    public BaseApplication$trackSessionEndWithPermission$2(Context context) {
        super(1);
        $context = context;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ExtraInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ExtraInfo.Builder $receiver) {
        $receiver.setReason("notification_permission");
        $receiver.setValue(NotificationManagerCompat.from($context).areNotificationsEnabled() ? "1" : "0");
    }
}

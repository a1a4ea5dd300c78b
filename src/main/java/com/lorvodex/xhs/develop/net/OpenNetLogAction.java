/*
 * Zero-argument function used as the floating button's click action. It reads the last resumed
 * activity from NetLogManager's soft reference, starts NetLogActivity from it, and returns Unit.
 */
package com.lorvodex.xhs.develop.net;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.SoftReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenNetLogAction extends Lambda implements Function0 {
    public static final OpenNetLogAction INSTANCE = new OpenNetLogAction();

    public OpenNetLogAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        openNetLog();
        return Unit.INSTANCE;
    }

    public final void openNetLog() {
        Activity activity;
        SoftReference softReference = NetLogManager.activityLifeCycleCallback.getTopActivity();
        if (softReference != null) {
            activity = (Activity) softReference.get();
        } else {
            activity = null;
        }
        // Does nothing when no activity has resumed since registration or the reference was
        // cleared.
        if (activity != null) {
            Activity cur = activity;
            cur.startActivity(new Intent(cur, NetLogActivity.class));
        }
    }
}

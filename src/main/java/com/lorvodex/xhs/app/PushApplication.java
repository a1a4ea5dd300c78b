/*
 * Hands push SDK and push helper initialisation to ThreadManager's idle runner, so onCreate
 * returns without waiting for either of them.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import app.lifecycle.AppLaunchHook;
import app.push.dispatch.ThreadManager;
import app.pushsdk.PushSdk;
import app.pushsdk.helper.PushHelper;
import app.log.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class PushApplication extends AppLaunchHook {
    public static final PushApplication INSTANCE = new PushApplication();

    public void onCreate(final Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        super.onCreate(app);
        long startTimes = System.currentTimeMillis();
        // Both inits run later in one Runnable, the SDK before the helper, so the cost logged
        // below covers only the scheduling.
        ThreadManager.runOnIdle(new Runnable() {
            @Override
            public final void run() {
                PushSdk.init(app);
                PushHelper.init(app);
            }
        });
        AppLogger.log("APP_LAUNCH", "PushApplication.initPush finished cost -> " + (System.currentTimeMillis() - startTimes));
    }
}

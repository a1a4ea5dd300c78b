/*
 * Runs the app's launch sequence by driving a fixed list of module hooks through their lifecycle
 * callbacks. onCreate walks moduleAppList in list order and calls each hook's onCreate and then
 * its onAsynCreate before moving on to the next hook, logging how long each call took. It then
 * sets up activity lifecycle tracking and the floating button, and logs the total time.
 * onTerminate forwards termination to the same hooks in the same order, while onAsynCreate and
 * onDelayCreate only check their argument.
 */
package com.lorvodex.xhs.app;

import android.annotation.SuppressLint;
import android.app.Application;

import com.lorvodex.daemon.lib.base.DaemonApplication;
import com.lorvodex.xhs.view.floatingview.FloatActionButtonManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.feature.FeatureApplication;
import app.hotext.HotExtApplication;
import app.lifecycle.AppLaunchHook;
import app.lifecycle.Marker;
import app.startup.SdkBootstrap;
import app.startup2.HybridAppInitializer;
import app.log.AppLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainApplication implements Marker {

    public static final MainApplication INSTANCE = new MainApplication();

    /**
     * Same value as the literal tag that every log call in this class passes directly.
     */
    public static final String TAG = "APP_LAUNCH";

    /**
     * Entry order is launch order: a hook's onCreate and onAsynCreate both finish before the next
     * hook starts, so moving an entry changes which modules are already set up when the others
     * initialise.
     */
    public static final ArrayList<AppLaunchHook> moduleAppList = CollectionsKt.arrayListOf(new AppLaunchHook[]{CommonApplication.INSTANCE, SkynetApplication.INSTANCE, ConfigCenterApplication.INSTANCE, LoginApplication.INSTANCE, LonglinkApplication.INSTANCE, DaemonApplication.INSTANCE, MediaPlayerApplication.INSTANCE, MatrixApplication.INSTANCE, ShareApplication.INSTANCE, PayApplication.INSTANCE, AliothApplication.INSTANCE, HybridAppInitializer.INSTANCE, CapaApplicationProxy.INSTANCE, HeyApplication.INSTANCE, DebugApplication.INSTANCE, HotExtApplication.INSTANCE, OtherApplication.INSTANCE, SdkBootstrap.getInstance(), AdvertApplication.INSTANCE, FeatureApplication.INSTANCE, AlphaApplication.INSTANCE, IMApplication.INSTANCE, PushApplication.INSTANCE});

    @SuppressLint({"CheckResult"})
    public void onCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        long onCreateStart = System.currentTimeMillis();
        Iterator it = moduleAppList.iterator();
        while (it.hasNext()) {
            AppLaunchHook appLaunchHook = (AppLaunchHook) it.next();
            // Each timing is wall-clock milliseconds around one call: a hook whose onCreate starts
            // at 1000 and returns at 1012 logs "…onCreate cost -> 12".
            long appLaunchHookCreateStart = System.currentTimeMillis();
            appLaunchHook.onCreate(app);
            AppLogger.log("APP_LAUNCH", appLaunchHook.getClass().getSimpleName() + ".onCreate cost -> " + (System.currentTimeMillis() - appLaunchHookCreateStart));
            long appLaunchHookAsyncCreateStart = System.currentTimeMillis();
            // Called on the same thread straight after onCreate, so this loop waits for it;
            // whether the work leaves the thread is up to the hook.
            appLaunchHook.onAsynCreate(app);
            AppLogger.log("APP_LAUNCH", appLaunchHook.getClass().getSimpleName() + ".onAsynCreate cost -> " + (System.currentTimeMillis() - appLaunchHookAsyncCreateStart));
        }
        // Runs only after every hook has finished both callbacks.
        AppActivityLifecycleManager.INSTANCE.init(app);
        // The back-to-source button that a link from another app asks for (OutsideEvokeParser).
        FloatActionButtonManager.init(app);
        // The total covers all hooks plus the two init calls above.
        AppLogger.log("APP_LAUNCH", "MainApplication.onCreate cost -> " + (System.currentTimeMillis() - onCreateStart));
    }

    public void onAsynCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "App");
    }

    public void onDelayCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    public void onTerminate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        // Hooks are terminated in creation order, not reversed.
        Iterator it = moduleAppList.iterator();
        while (it.hasNext()) {
            AppLaunchHook appLaunchHook = (AppLaunchHook) it.next();
            appLaunchHook.onTerminate(app);
        }
    }
}

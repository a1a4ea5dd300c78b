/*
 * Wires the advert module into application startup. onCreate runs these steps in order: it starts
 * the ads setup, then builds and registers an activity lifecycle callback, which is told which
 * activities count as outer-link entries and which one is the splash screen. It then sets up the
 * ads database and registers a reporter that turns a splash ad into a bug-report task. Last, it
 * initialises the ads manager and subscribes an RN bridge. The callback is kept in a static field
 * so that onTerminate can unregister the same instance.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.rnbridge.AdsRnBridge;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.develop.bugreport.BugReporter;
import com.lorvodex.xhs.develop.bugreport.entity.Issue;
import com.lorvodex.xhs.push.HWPushEmptyActivity;
import com.lorvodex.xhs.push.JPushEmptyActivity;
import com.lorvodex.xhs.push.OPPOPushEmptyActivity;
import com.lorvodex.xhs.routers.RouterPageActivity;
import com.lorvodex.xhs.wxapi.WXEntryActivity;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import lib.core.ads.log.AdsLog;
import lib.core.ads.setup.AdsSetup;
import lib.core.ads.splash.db.AdsDbConfig;
import lib.core.ads.splash.lifecycle.AdsActivityCallbacks;
import lib.core.ads.splash.lifecycle.AdsActivityCallbacks.AdsActivityFilter;
import lib.core.ads.splash.manager.AdsManager;
import lib.core.ads.splash.report.IssueReporter;
import app.lifecycle.AppLaunchHook;
import app.splash.resource.SplashAdsAdditionProvider;
import app.splash.resource.SplashResourceCollector;
import app.core.main.storage.DatabaseManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Advertisement module.
 */
public final class AdvertApplication extends AppLaunchHook {

    public static final AdvertApplication INSTANCE = new AdvertApplication();

    /**
     * Stays null until onCreate runs, and each call to onCreate overwrites it with a new instance;
     * onTerminate unregisters whatever instance is stored here.
     */
    public static ActivityLifecycleCallbacks adsActivityLifecycleCallback;

    private AdvertApplication() {
    }

    @Override
    public void onCreate(@NotNull Application app) {
        super.onCreate(app);

        AdsSetup.Companion.start();

        adsActivityLifecycleCallback = new AdsActivityCallbacks(new AdsActivityFilter() {
            @Override
            public boolean isOuterLink(@Nullable Activity activity) {
                // True only for RouterPageActivity, HWPushEmptyActivity, OPPOPushEmptyActivity,
                // JPushEmptyActivity or WXEntryActivity, or their subclasses; a null activity
                // gives false because instanceof is false for null.
                return (activity instanceof RouterPageActivity ||
                        activity instanceof HWPushEmptyActivity ||
                        activity instanceof OPPOPushEmptyActivity ||
                        activity instanceof JPushEmptyActivity ||
                        activity instanceof WXEntryActivity);
            }

            @Override
            public boolean isSplashActivity(@Nullable Activity activity) {
                // True only for SplashActivity or a subclass, and false for null.
                return (activity instanceof SplashActivity);
            }
        });
        app.registerActivityLifecycleCallbacks(adsActivityLifecycleCallback);
        AdsLog.log("advert application create");

        DatabaseManager.init(app, new AdsDbConfig());

        // Issue reporter
        AdsManager.Companion.registerReporter(new IssueReporter<Issue>() {
            @NotNull
            @Override
            public Observable<Issue> reportIssue(@NotNull SplashAd ad) {
                List collectors = new LinkedList<>();
                // The resource file is collected only when the cache resolves a path for the ad's
                // resource URL; the ad's extra details are always added after it.
                String resourcePath = AdsManager.Companion.getResourceCache().resolvePath(ad.getResourceUrl());
                if (resourcePath != null) {
                    collectors.add(new SplashResourceCollector(resourcePath));
                }
                collectors.add(new SplashAdsAdditionProvider(ad));
                // Joins the id and the title with a comma, so id 42 with title Sale gives
                // "42,Sale".
                String desc = ad.getAdId() + "," + ad.getTitle();

                // The task gets an empty first argument and the "ad" category; the Observable from
                // send() is handed back unchanged, so the caller decides how to consume the
                // result.
                Observable<Issue> observable = BugReporter.INSTANCE.createTask("", "ad", desc, collectors).send();
                return observable;
            }
        });

        // This runs after registerReporter, so the reporter is already in place when the manager
        // is initialised.
        AdsManager.Companion.init(app);

        AdsRnBridge adsRnBridge = new AdsRnBridge();
        adsRnBridge.addSubscriber();
    }

    @Override
    public void onTerminate(@NotNull Application app) {
        // Removes the instance stored by onCreate; unlike onCreate, this method does not call
        // super.
        app.unregisterActivityLifecycleCallbacks(adsActivityLifecycleCallback);
    }
}

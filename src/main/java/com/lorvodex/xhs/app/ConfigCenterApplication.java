/*
 * Starts the remote switch and config machinery off the main thread and keeps prefetch resources
 * in step with the config store. onAsynCreate queues initConfigManager as a high-priority serial
 * task and hooks app foregrounding to SwitchConfig. initConfigManager initialises SwitchConfig,
 * starts PreFetchManager, loads the current prefetch resource and loads it again after each
 * successful store reload. onTerminate releases SwitchConfig.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.deprecatedconfig.model.entities.SplashData;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

import app.messages.MessageManager;
import app.config.ConfigStoreProvider;
import app.config.ReloadCallback;
import lib.core.infra.common.prefetch.manager.PreFetchManager;
import lib.core.infra.common.prefetch.model.PreFetchResource;
import app.lifecycle.AppLaunchHook;
import lib.core.message.MessageCenter;
import lib.core.switches.remote.SwitchConfig;
import app.executor.pool.ThreadPriority;
import app.task.priority.PriorityTask;
import app.messages.SplashUpdater;
import app.log.AppLogger;

/**
 * 配置中心组件
 */
public final class ConfigCenterApplication extends AppLaunchHook {
    public static final ConfigCenterApplication INSTANCE = new ConfigCenterApplication();

    /**
     * Failures from SwitchConfig.init are caught and logged, so the prefetch setup below still
     * runs. The final log reports elapsed milliseconds: for example, a start of 1000 and an end of
     * 1250 log a cost of 250.
     */
    final void initConfigManager(final Application application) {
        long start = System.currentTimeMillis();
        try {
            SwitchConfig.INSTANCE.init(application, "6.70.0", 6700132,
                    new SwitchConfig.BlackListComponent() {
                        @Override public void updateSplash(Context context,
                                List<SplashData> data) {
                            SplashUpdater.updateSplashs(context, data);
                        }
                    }, new SwitchConfig.InitCallback() {
                        @Override public void onStart() {}

                        @Override
                        public void onFail() {

                        }


                        // MessageCenter is started in mode 1 only when the current red dot shows
                        // no unread messages (a count of 0 or below). A missing MessageManager
                        // raises a NullPointerException here.
                        @Override public void onSuccess() {
                            MessageManager instance = MessageManager.Companion.getInstance();
                            if (instance != null) {
                                if (instance.getCurrentRedDot().getUnreadCount() <= 0) {
                                    MessageCenter.INSTANCE.start(application, 1);
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        }
                    });
        } catch (Exception e) {
            AppLogger.log(e);
        }

        // PreFetchManager is started before any resource is loaded into it, both here and on later
        // reloads.
        PreFetchManager.start(application);
        updatePreFetchResource();
        // Each successful store reload reads the prefetch entry again, so new config reaches
        // PreFetchManager without a restart. On error nothing is reloaded.
        ConfigStoreProvider.getStore().addReloadCallback(new ReloadCallback() {

            @Override public void onSuccess() {
                updatePreFetchResource();
            }

            @Override
            public void onError(Throwable it) {

            }
        });

        AppLogger.log(getTAG(), "ConfigCenterApplication.onAsynCreate finished cost -> " + (
                System.currentTimeMillis() - start));
    }

    /**
     * Reads the "all_pre_fetch_resource" entry as a PreFetchResource, using a Gson type token and
     * null as the default. It loads the entry only when one is present, so an absent key leaves
     * PreFetchManager untouched.
     */
    final void updatePreFetchResource() {
        Object obj = ConfigStoreProvider.getStore()
                .get("all_pre_fetch_resource", new TypeToken<PreFetchResource>() {

                }.getType(), null);
        PreFetchResource preFetchResource = (PreFetchResource) obj;
        if (preFetchResource != null) {
            PreFetchManager.load(preFetchResource);
        }
    }

    @Override public void onAsynCreate(final Application app) {
        // Config init runs as a high-priority task on the serial background executor instead of
        // inside the async create call itself.
        AppThreadUtils.postOnSkynetSerial(new PriorityTask("ConfigApp", ThreadPriority.HIGH) {

            @Override public void execute() {
                initConfigManager(app);
            }
        });
        XYUtilsCenter.getTracker().addListener(this, new XYUtilsCenter.ForegroundListener() {
            @Override public void onForeground(Activity activity) {
                // Each return to the foreground notifies SwitchConfig with false. Background
                // transitions are not reported.
                SwitchConfig.INSTANCE.updateForeground(false);
            }

            @Override
            public void onBackground() {

            }


        });
    }


    @Override
    public void onTerminate(Application app) {
        SwitchConfig.INSTANCE.release();
    }
}

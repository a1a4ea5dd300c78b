/*
 * Builds the devkit group of tracker settings as four switch actions: floating overlay,
 * new-tracker test environment, APM test environment and validation dialog, in that order. Each
 * switch starts from an AppSettings flag read when the list is built. Its created view gets a
 * checked-change listener that reconfigures tracker or emitter singletons and then saves the flag.
 * configList and call() share static state the same way across rebuilds, and getList returns the
 * one shared list.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.devkit.action.SwitchDevkitAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.core.tracker.Agent;
import lib.core.tracker.config.TrackerConfiguration;
import app.settings.AppSettings;
import lib.core.emitter.XYEmitterManager;
import lib.core.emitter.config.EmitterConfig;
import lib.core.emitter.config.BufferType;
import lib.core.emitter.config.EmitterMode;
import lib.core.validation.view.TrackerAgent;
import lib.core.validation.dialog.TrackerEmitter;
import app.ui.ContextExtKt;

public final class TrackerConfig {
    /**
     * The last configList arguments, reused by call().
     */
    public static Application mApplication;
    public static boolean mDebugAble;
    public static Integer mStaging;
    public static final String TRACKER_INFOMATION = "打点设置";
    /**
     * Cleared and refilled in place by each rebuild; getList returns this same object.
     */
    public static final List<DevkitAction> list = new ArrayList<>();
    public static final TrackerConfig INSTANCE = new TrackerConfig();

    /**
     * Rebuilds only when application and staging are both non-null. Otherwise the stored arguments
     * change but the list keeps its previous entries.
     */
    public final void configList(Application application, boolean debugAble, Integer staging) throws Exception {
        mApplication = application;
        mDebugAble = debugAble;
        mStaging = staging;
        if (application != null && staging != null) {
            list.clear();
            configBasicInfo(application, debugAble, staging);
        }
    }

    /**
     * Each flag is read once here, so a switch's initial state reflects AppSettings at build time,
     * not at display time. The third constructor argument is that flag as the string "true" or
     * "false".
     */
    public final void configBasicInfo(final Application app, boolean debugAble, int staging) throws Exception {
        boolean isConfigTrackerviewV2 = AppSettings.isConfigTrackerviewV2();
        list.add(new SwitchDevkitAction(
                TRACKER_INFOMATION, "浮层显示(显示新,老,H5等打点数据)",
                String.valueOf(isConfigTrackerviewV2),
                new ActionChangedListener() {
                    public void onActionChanged(View createdView) {
                        SwitchCompat view = null;
                        Iterator<View> iterator = ContextExtKt.children(createdView).iterator();

                        // The last SwitchCompat child found gets the listener, as in each of the
                        // four actions.
                        while (iterator.hasNext()) {
                            View child = iterator.next();
                            if (child instanceof SwitchCompat) {
                                view = (SwitchCompat) child;
                            }
                        }

                        if (view != null) {
                            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton v, boolean tb) {
                                    // Turning on calls init with the captured Application before
                                    // showing the overlay. Turning off only hides it.
                                    if (tb) {
                                        TrackerAgent.Companion.getInstance().init(app);
                                        TrackerAgent.Companion.getInstance().showFloatingView();
                                    } else {
                                        TrackerAgent.Companion.getInstance().hideFloatingView();
                                    }

                                    // The flag is saved after the overlay change, whichever way it
                                    // went.
                                    AppSettings.setConfigTrackerviewV2(tb);
                                }
                            });
                        }

                    }
                }));
        boolean isConfigTrackerNew = AppSettings.isConfigTrackerNew();
        list.add(new SwitchDevkitAction(
                TRACKER_INFOMATION, "新打点测试环境",
                String.valueOf(isConfigTrackerNew),
                new ActionChangedListener() {
                    public void onActionChanged(View createdView) {
                        SwitchCompat view = null;
                        Iterator<View> iterator = ContextExtKt.children(createdView).iterator();

                        while (iterator.hasNext()) {
                            View child = iterator.next();
                            if (child instanceof SwitchCompat) {
                                view = (SwitchCompat) child;
                            }
                        }

                        if (view != null) {
                            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton v, boolean tb) {
                                // The switch picks between these two collection hosts: on selects
                                // the test one, off the release one.
                                String releaseUrl = "t2.example/api/collect";
                                String testUrl = "t2-test.example/api/collect";
                                XYEmitterManager manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getPrimaryConfig()).setUrl(tb ? testUrl : releaseUrl);
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getPrimaryConfig()).setBufferType(tb ? BufferType.Buffer_Single : BufferType.Buffer_GROUP);
                                manager = XYEmitterManager.getInstance();
                                manager.getPrimaryConfig().setEmitterMode(tb ? EmitterMode.EMITTER_DIRECTLY : EmitterMode.EMITTER_CACHE);
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getPrimaryConfig()).setDebugMode(tb);
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getSecondaryConfig()).setUrl(tb ? testUrl : releaseUrl);
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getSecondaryConfig()).setBufferType(tb ? BufferType.Buffer_Single : BufferType.Buffer_GROUP);
                                manager = XYEmitterManager.getInstance();
                                manager.getSecondaryConfig().setEmitterMode(tb ? EmitterMode.EMITTER_DIRECTLY : EmitterMode.EMITTER_CACHE);
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getSecondaryConfig()).setDebugMode(tb);
                                // Saved only after both configs are updated.
                                AppSettings.setConfigTrackerNew(tb);
                            }
                            });
                        }

                    }
                }));
        boolean isConfigTrackerApm = AppSettings.isConfigTrackerApm();
        list.add(new SwitchDevkitAction(
                TRACKER_INFOMATION, "APM测试环境",
                String.valueOf(isConfigTrackerApm),
                new ActionChangedListener() {
                    public void onActionChanged(View createdView) {
                        SwitchCompat view = null;
                        Iterator<View> iterator = ContextExtKt.children(createdView).iterator();

                        while (iterator.hasNext()) {
                            View child = iterator.next();
                            if (child instanceof SwitchCompat) {
                                view = (SwitchCompat) child;
                            }
                        }

                        if (view != null) {
                            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
                                // The APM URL is set to the same host in both states; only
                                // buffering, emit mode, debug mode and the tracker test flag
                                // follow the switch.
                                XYEmitterManager manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getApmConfig()).setUrl("lng.example/api/collect");
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getApmConfig()).setBufferType(isChecked ? BufferType.Buffer_Single : BufferType.Buffer_GROUP);
                                manager = XYEmitterManager.getInstance();
                                manager.getApmConfig().setEmitterMode(isChecked ? EmitterMode.EMITTER_DIRECTLY : EmitterMode.EMITTER_CACHE);
                                manager = XYEmitterManager.getInstance();
                                ((EmitterConfig) manager.getApmConfig()).setDebugMode(isChecked);
                                // Besides the emitter config, the tracker configuration's
                                // test-environment flag is set to the same value.
                                TrackerConfiguration configuration = Agent.getTrackerConfiguration();
                                configuration.setTestEnvironment(isChecked);
                                AppSettings.setConfigTrackerApm(isChecked);
                            }
                            });
                        }

                    }
                }));
        boolean h = AppSettings.isEmitterDialogV2();
        list.add(new SwitchDevkitAction(
                "打点设置", "校验弹窗(开发包默认关闭，测试包默认开启)",
                String.valueOf(h),
                new ActionChangedListener() {
                    public void onActionChanged(View createdView) {
                        SwitchCompat view = null;
                        Iterator<View> iterator = ContextExtKt.children(createdView).iterator();

                        while (iterator.hasNext()) {
                            View child = iterator.next();
                            if (child instanceof SwitchCompat) {
                                view = (SwitchCompat) child;
                            }
                        }

                        if (view != null) {
                            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
                                    // Turning the dialog on also stores the new-tracker flag as
                                    // true, but does not touch emitter URLs. Turning it off leaves
                                    // that flag unchanged.
                                    if (isChecked) {
                                        AppSettings.setConfigTrackerNew(isChecked);
                                    }

                                    // init with the captured Application runs on every toggle,
                                    // before the enabled state is applied and saved.
                                    TrackerEmitter.getInstance().init(app);
                                    TrackerEmitter.getInstance().setEnabled(isChecked);
                                    AppSettings.setEmitterDialogV2(isChecked);
                                }
                            });
                        }

                    }
                }));
    }

    /**
     * Replays the last stored arguments; before any configList call they are null, so nothing is
     * built.
     */
    public final void call() throws Exception {
        this.configList(mApplication, mDebugAble, mStaging);
    }

    /**
     * Returns the shared list itself, so later rebuilds are visible through it.
     */
    public final List<DevkitAction> getList() {
        return list;
    }

    private TrackerConfig() {
    }
}

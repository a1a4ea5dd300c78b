/*
 * Holds one static, process-wide list of developer-kit click actions for experiment settings,
 * together with the application, debug flag and staging value used to build it. configList stores
 * all three values. Only when both the application and the staging value are non-null does it
 * clear the list and refill it with four actions. call repeats this with the stored values, so
 * setters followed by call rebuild the list.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;

import com.lorvodex.devkit.action.ClickDevkitAction;
import com.lorvodex.devkit.action.DevkitAction;

import java.util.ArrayList;
import java.util.List;

public final class ABSettingConfig {
    public static final String EXPERIMENT_SETTING = "实验设置";
    public static final ABSettingConfig INSTANCE = new ABSettingConfig();
    /**
     * getList hands out this same final instance, so a later rebuild changes what earlier callers
     * already hold.
     */
    public static final List<DevkitAction> list = new ArrayList();
    public static Application mApplication = null;
    public static boolean mDebugAble = false;
    public static Integer mStaging = null;

    /**
     * Each action gets the same first string as EXPERIMENT_SETTING and its own listener bound to
     * the application; the order of the adds fixes the order of the list.
     */
    private final void configABParams(Application application, boolean debugAble, int staging) throws Exception {
        list.add(new ClickDevkitAction("实验设置", "实验二期", "true", new ExperimentSettingListener(application)));
        list.add(new ClickDevkitAction("实验设置", "本地实验二期", "true", new LocalExperimentSettingListener(application)));
        list.add(new ClickDevkitAction("实验设置", "Hybrid Flag", "true", new WebABFlagsListener(application)));
        list.add(new ClickDevkitAction("实验设置", "配置中心", "true", new ConfigCenterSettingListener(application)));
    }

    public final void call() throws Exception {
        configList(mApplication, mDebugAble, mStaging);
    }

    public final void configList(Application mApplication, boolean mDebugAble, Integer mStaging) throws Exception {
        ABSettingConfig.mApplication = mApplication;
        ABSettingConfig.mDebugAble = mDebugAble;
        ABSettingConfig.mStaging = mStaging;
        // With a null application or staging value the fields are still stored but the list keeps
        // its old contents; clearing first stops a repeat call from growing the four entries to
        // eight.
        if (mApplication != null && mStaging != null) {
            list.clear();
            configABParams(mApplication, mDebugAble, mStaging.intValue());
        }
    }

    public final List<DevkitAction> getList() {
        return list;
    }

    public final Application getMApplication() {
        return mApplication;
    }

    public final boolean getMDebugAble() {
        return mDebugAble;
    }

    public final Integer getMStaging() {
        return mStaging;
    }

    public final void setMApplication(Application mApplication) {
        ABSettingConfig.mApplication = mApplication;
    }

    public final void setMDebugAble(boolean mDebugAble) {
        ABSettingConfig.mDebugAble = mDebugAble;
    }

    public final void setMStaging(Integer mStaging) {
        ABSettingConfig.mStaging = mStaging;
    }
}

/*
 * Builds the dev-kit action list by running each settings section's call() and appending its list.
 * The order is fixed: basic info, tracker, extra, AB, basic settings, network, long link, video,
 * alpha. Because the list is a field, each config() call appends every section again. Any
 * Throwable from a section is rethrown unchanged through sneakyThrow.
 */
package com.lorvodex.xhs.develop;

import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.devkit.config.XYDevConfigAbs;
import com.lorvodex.xhs.annotation.XYDevConfig;
import com.lorvodex.xhs.develop.config.ABSettingConfig;
import com.lorvodex.xhs.develop.config.AlphaSettingConfig;
import com.lorvodex.xhs.develop.config.BasicInfoConfig;
import com.lorvodex.xhs.develop.config.BasicSettingConfig;
import com.lorvodex.xhs.develop.config.LonglinkSettingConfig;
import com.lorvodex.xhs.develop.config.NetworkSettingConfig;
import com.lorvodex.xhs.develop.config.TrackerConfig;
import com.lorvodex.xhs.develop.config.VideoSettingConfig;

import java.util.ArrayList;
import java.util.List;

import lib.core.module.config.ExtraSettingConfig;

@XYDevConfig("app_devkit")
public final class DevkitConfig extends XYDevConfigAbs {
    /**
     * The entries follow the section order in config().
     */
    public final List<DevkitAction> list = new ArrayList();

    public final List<DevkitAction> getList() {
        return this.list;
    }

    @Override // com.lorvodex.devkit.config.XYDevConfigAbs
    public List<DevkitAction> config() {
        try {
            // Each section's call() runs before its getList() is read.
            BasicInfoConfig.INSTANCE.call();
            this.list.addAll(BasicInfoConfig.INSTANCE.getList());
            TrackerConfig.INSTANCE.call();
            this.list.addAll(TrackerConfig.INSTANCE.getList());
            ExtraSettingConfig.INSTANCE.call();
            this.list.addAll(ExtraSettingConfig.INSTANCE.getList());
            ABSettingConfig.INSTANCE.call();
            this.list.addAll(ABSettingConfig.INSTANCE.getList());
            BasicSettingConfig.INSTANCE.call();
            this.list.addAll(BasicSettingConfig.INSTANCE.getList());
            NetworkSettingConfig.INSTANCE.call();
            this.list.addAll(NetworkSettingConfig.INSTANCE.getList());
            LonglinkSettingConfig.INSTANCE.call();
            this.list.addAll(LonglinkSettingConfig.INSTANCE.getList());
            VideoSettingConfig.INSTANCE.call();
            this.list.addAll(VideoSettingConfig.INSTANCE.getList());
            AlphaSettingConfig.INSTANCE.call();
            this.list.addAll(AlphaSettingConfig.INSTANCE.getList());
            return this.list;
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw only satisfies the compiler's need for a
            // return or throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from call() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is, with
        // no ClassCastException.
        throw (T) thrown;
    }
}

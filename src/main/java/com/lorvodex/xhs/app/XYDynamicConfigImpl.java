/*
 * Fixed DynamicConfig for the thread monitor: nothing is read at run time. Four keys named by
 * ConfigKey constants get hard-coded values, and every other lookup returns the caller's default.
 */
package com.lorvodex.xhs.app;

import kotlin.jvm.internal.Intrinsics;

import libs.xhs.utils.thread.monitor.config.DynamicConfig;

public final class XYDynamicConfigImpl implements DynamicConfig {
    public float get(String key, float defValue) {
        return defValue;
    }

    public boolean get(String key, boolean defValue) {
        return defValue;
    }

    /**
     * Keys are compared with the enum constant's name, so the key
     * "clicfg_matrix_thread_limit_count" yields 200 whatever default is passed.
     */
    public int get(String key, int defValue) {
        if (Intrinsics.areEqual((Object) ConfigKey.clicfg_matrix_thread_limit_count.name(), (Object) key)) {
            return 200;
        }
        return defValue;
    }

    /**
     * The background check, check and report time keys return 300000, 600000 and 1200000
     * respectively; any other key falls back to defValue.
     */
    public long get(String key, long defValue) {
        if (Intrinsics.areEqual((Object) ConfigKey.clicfg_matrix_thread_check_bg_time.name(), (Object) key)) {
            return 300000L;
        }
        if (Intrinsics.areEqual((Object) ConfigKey.clicfg_matrix_thread_check_time.name(), (Object) key)) {
            return 600000L;
        }
        if (Intrinsics.areEqual((Object) ConfigKey.clicfg_matrix_thread_report_time.name(), (Object) key)) {
            return 1200000L;
        }
        return defValue;
    }

    public String get(String key, String defStr) {
        return defStr;
    }
}

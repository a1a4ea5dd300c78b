/*
 * Reads and writes typed values in the app's default SharedPreferences, which getPreferences
 * fetches on every call from the application context in XYUtilsCenter. Each two-argument-plus-flag
 * writer takes isCommit: true writes with commit, false queues the write with apply. putString and
 * putInt$default (when its mask has bit 4) pass false, and remove2 always uses apply. Every method
 * that takes a key rejects a null one through Intrinsics before touching the store.
 */
package app.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.lorvodex.utils.XYUtilsCenter;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsUtils {
    public static final PrefsUtils INSTANCE = new PrefsUtils();

    public static final int getInt2(String key, int defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning defaultValue; the same holds for the other getters.
        return INSTANCE.getPreferences().getInt(key, defaultValue);
    }

    public static final void putInt2(String key, int value, boolean
            isCommit) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Editor editor = INSTANCE.getPreferences().edit().putInt(key, value);
        // commit writes to disk on the calling thread and returns a success flag that is dropped
        // here; apply updates memory at once and writes to disk later.
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }

    }

    public static final long getLong2(String key, long defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return INSTANCE.getPreferences().getLong(key, defaultValue);
    }

    public static final void putLong2(String key, long value, boolean
            isCommit) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Editor editor = INSTANCE.getPreferences().edit().putLong(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }

    }

    public static final String getString2(String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        String value = INSTANCE.getPreferences().getString(key, defaultValue);
        // Falls back to defaultValue when the stored value is null. putString2 accepts a null
        // value, which the platform treats as removing the key.
        return value != null ? value : defaultValue;
    }

    public static final void putString2(String key, String value, boolean
            isCommit) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Editor editor = INSTANCE.getPreferences().edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }

    }

    public static final void putBoolean2(String key, boolean value, boolean isCommit) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Editor editor = INSTANCE.getPreferences().edit().putBoolean(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }

    }

    public static final boolean getBoolean2(String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return INSTANCE.getPreferences().getBoolean(key, defaultValue);
    }

    public static final boolean hasKey(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return INSTANCE.getPreferences().contains(key);
    }

    public static final void remove2(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The contains check skips the edit when the key is absent. The removal goes through
        // apply, so it may not be on disk yet when this returns.
        if (hasKey(key)) {
            INSTANCE.getPreferences().edit().remove(key).apply();
        }

    }

    public final SharedPreferences getPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(XYUtilsCenter.getApplication());
        Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceManager.getDef…s(XYUtilsCenter.getApp())");
        return preferences;
    }

    public static final long getLong(String key, long defaultValue) {
        return getLong2(key, defaultValue);
    }

    public static final void remove(String key) {
        remove2(key);
    }

    /**
     * Written with apply, in the background.
     */
    public static final void putString(String key, String value) {
        putString2(key, value, false);
    }

    /**
     * putInt with isCommit left out (mask bit 4): written with apply.
     */
    public static void putInt$default(String key, int value, boolean isCommit, int mask, Object marker) {
        // Bit 4 of mask marks isCommit as left out and forces apply. For example, mask 4 with
        // isCommit true still applies, while mask 0 passes isCommit through.
        putInt2(key, value, (mask & 4) != 0 ? false : isCommit);
    }
}

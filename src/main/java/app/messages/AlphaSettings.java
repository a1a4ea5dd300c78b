/*
 * Reads and writes developer and feature flags in the config store reached through
 * ApiServiceProvider. Setters store string values, and readers fetch the same key as an integer
 * and compare it with the value the setter writes for "on": "1" for most flags, "10" for the live
 * debug flags and "2" for dual push. The notification-widget and tab-bar-overlay keys are only
 * read here. The two readers of the shared push key use getLatestValue, while every other reader
 * uses getValue.
 */
package app.messages;

import lib.core.config.ApiServiceProvider;

import kotlin.jvm.internal.Reflection;

public final class AlphaSettings {
    /**
     * Single shared instance; the class holds no state of its own, so every call goes straight to
     * the config store.
     */
    public static final AlphaSettings INSTANCE = new AlphaSettings();

    /**
     * Stores the raw number as a string; getUseResolution parses it back, so setUseResolution(720)
     * later reads as 720.
     */
    public final void setUseResolution(int resolution) {
        ApiServiceProvider.getConfigStore().putValue("andr_alpha_setting_use_resolution", String.valueOf(resolution), true);
    }

    /**
     * setPushTrtcDual and setPushTrtc share one key. This writes "2", read by isPushTrtcDual; the
     * other writes "1", read by isPushTrtc. The last write wins, so both readers are never true
     * together.
     */
    public final void setPushTrtcDual(boolean enabled) {
        ApiServiceProvider.getConfigStore().putValue("andr_alpha_push_trtc", enabled ? "2" : "0", true);
    }

    public final boolean isLocalResolution() {
        // Mirrors setLocalResolution, which writes "1" or "0"; any other stored number reads as
        // false.
        if (((Number) ApiServiceProvider.getConfigStore().getValue("andr_alpha_local_resolution", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1) {
            return true;
        }
        return false;
    }

    public final void setLivePlayDebug(boolean enabled) {
        // The live debug flags use "10" for on, and their readers test for exactly 10, so a stored
        // 1 reads as off.
        ApiServiceProvider.getConfigStore().putValue("live_play_debug", enabled ? "10" : "0", true);
    }

    public final boolean isCapaDownloaderDns() {
        if (((Number) ApiServiceProvider.getConfigStore().getValue("capa_downloader_dns", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1) {
            return true;
        }
        return false;
    }

    public final int getUseResolution() {
        return ((Number) ApiServiceProvider.getConfigStore().getValue("andr_alpha_setting_use_resolution", Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
    }

    public final void setLivePushDebug(boolean enabled) {
        ApiServiceProvider.getConfigStore().putValue("live_push_debug", enabled ? "10" : "0", true);
    }

    public final void setLocalResolution(boolean enabled) {
        ApiServiceProvider.getConfigStore().putValue("andr_alpha_local_resolution", enabled ? "1" : "0", true);
    }

    public final boolean isNotificationWidgets() {
        // Unlike most readers here, this one requests the primitive int class rather than Integer.
        if (((Number) ApiServiceProvider.getConfigStore().getValue("Android_notification_widgets", Reflection.getOrCreateKotlinClass(int.class))).intValue() == 1) {
            return true;
        }
        return false;
    }

    public final void setPushTrtc(boolean enabled) {
        ApiServiceProvider.getConfigStore().putValue("andr_alpha_push_trtc", enabled ? "1" : "0", true);
    }

    public final boolean isPushTrtcDual() {
        // Only a stored 2 counts here; setPushTrtc(true) writes 1, which makes this reader false
        // and isPushTrtc true.
        if (((Number) ApiServiceProvider.getConfigStore().getLatestValue("andr_alpha_push_trtc", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 2) {
            return true;
        }
        return false;
    }

    public final void setPlayTrtc(boolean enabled) {
        // The only setter in this class that passes false as the third argument; every other
        // setter passes true.
        ApiServiceProvider.getConfigStore().putValue("andr_alpha_play_trtc", enabled ? "1" : "0", false);
    }

    public final boolean isPlayTrtc() {
        if (((Number) ApiServiceProvider.getConfigStore().getValue("andr_alpha_play_trtc", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1) {
            return true;
        }
        return false;
    }

    public final boolean isPushTrtc() {
        if (((Number) ApiServiceProvider.getConfigStore().getLatestValue("andr_alpha_push_trtc", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1) {
            return true;
        }
        return false;
    }

    public final boolean isLivePlayDebug() {
        // True only for the "10" written by setLivePlayDebug(true); the "0" written for false
        // reads as off.
        if (((Number) ApiServiceProvider.getConfigStore().getValue("live_play_debug", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 10) {
            return true;
        }
        return false;
    }

    public final boolean isLivePushDebug() {
        if (((Number) ApiServiceProvider.getConfigStore().getValue("live_push_debug", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 10) {
            return true;
        }
        return false;
    }

    public final boolean isTabbarOverlayReverse() {
        if (((Number) ApiServiceProvider.getConfigStore().getValue("Android_tabbar_overlay_reverse_v2", Reflection.getOrCreateKotlinClass(int.class))).intValue() == 1) {
            return true;
        }
        return false;
    }
}

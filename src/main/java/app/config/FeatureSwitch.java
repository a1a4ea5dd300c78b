/*
 * Reads app-wide settings by parsing the CONFIG_KEY value of the shared configuration store into a
 * fresh Config on every call. It derives the server's time from the device clock plus an offset
 * kept in the default key-value store. Nothing is cached here, so a configuration change or a new
 * offset shows on the next call.
 */
package app.config;

import com.lorvodex.entities.BaseImageBean;
import java.util.ArrayList;
import java.util.List;
import android.os.Build;

import app.config.entities.Configs;
import app.core.main.storage.KeyValueStore;

/**
 * App-wide switches and settings from the remote configuration, and the server's clock.
 */
public final class FeatureSwitch {

    public static final FeatureSwitch INSTANCE = new FeatureSwitch();

    /** The configuration key holding {@link Config}. */
    public static final String CONFIG_KEY = "all_system_config";

    /** Server time minus device time, in milliseconds, as stored under this key of the default store. */
    public static final String TIME_DIFF_KEY = "TIME_DIFF_VALUE";

    private FeatureSwitch() {
    }

    /**
     * The app-wide settings delivered by the remote configuration. Missing fields keep the
     * values below.
     */
    public static class Config {
        /** The campaign shown in the explore feed, if any. */
        public Configs.CampaignConfig mCampaignEvent;
        /** The page the navigation opens on ("follow", "store", ...); empty for the default. */
        public String navi_page = "";
        /** Minimum time between two requests for the follow-feed red dot, in ms; 0 turns them off. */
        public long followFeedRedDotInterval;
        /** Whether publishing asks for identity verification first. */
        public boolean verifyIdOnPublish;
        /** Whether the app's own links use https. */
        public boolean httpsEnabled = true;
        /** Service entries (name and link) shown at the top of the settings list. */
        public List<BaseImageBean> settingServices = new ArrayList<>();
    }

    /** The current settings; read from the remote configuration on each call. */
    public static Config getConfig() {
        // Uses the live get, not the pinned one, so each call parses the JSON again. A missing key
        // or unreadable text gives a new default Config, and fields absent from the JSON keep the
        // initial values above, since Gson builds the object through its constructor.
        Config config = ConfigStoreProvider.get().get(CONFIG_KEY, Config.class, new Config());
        return config == null ? new Config() : config;
    }

    public static Config get() {
        return getConfig();
    }

    /** Whether the app's own links use https. */
    public static boolean isEnabled() {
        return getConfig().httpsEnabled;
    }

    /** The service entries of the settings list; empty when the configuration has none. */
    public static List<BaseImageBean> getSettingItems() {
        // An explicit JSON null for settingServices gives null here, which becomes a new empty
        // list. Changing the returned list changes nothing stored.
        List<BaseImageBean> items = getConfig().settingServices;
        return items == null ? new ArrayList<BaseImageBean>() : items;
    }

    /** The server's current time in milliseconds: device time corrected by the stored difference. */
    public static long getServerTime() {
        // A missing difference counts as 0. With a stored 1500 and a device time of 1,000,000, the
        // result is 1,001,500.
        return System.currentTimeMillis() + KeyValueStore.getDefault().getLong(TIME_DIFF_KEY, 0L);
    }

    /** The server's current time in seconds. */
    public static long getTimestamp() {
        // Integer division truncates, so 12,999 ms gives 12 s.
        return getServerTime() / 1000L;
    }

    /** The Android API level the app runs on. */
    public static int getSdkVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}

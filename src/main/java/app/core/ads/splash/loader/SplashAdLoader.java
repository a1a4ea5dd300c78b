/*
 * Chooses the splash ad of a launch from the JSON list the ads module cached in the default
 * KeyValueStore. The caller sets a callback, then passes a Config. setConfig runs load right away,
 * and load answers through the callback within that call: the first cached ad, ERROR_NO_AD for an
 * empty cache, or ERROR_BAD_CACHE for JSON that Gson cannot parse.
 */
package app.core.ads.splash.loader;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.util.ArrayList;
import java.util.List;

import app.core.main.storage.KeyValueStore;

/**
 * Picks the splash ad of a launch from the ads the ads module cached (a JSON list under
 * KEY_CACHED_ADS in the default store). The result goes to the callback as soon as the config is
 * set: the first cached ad, or onError(ERROR_NO_AD) when none is cached or the cache is unreadable.
 */
public final class SplashAdLoader {
    public static final String KEY_CACHED_ADS = "splash_ads_cache";
    public static final int ERROR_NO_AD = 1;
    /**
     * This code is reported only when Gson throws on the cached text, so it is kept apart from
     * "nothing cached".
     */
    public static final int ERROR_BAD_CACHE = 2;

    /**
     * This must be set before setConfig. With no callback, load returns without reading the cache
     * and no answer ever comes.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setConfig(Config config) {
        // The callback fires during this call, on the caller's thread.
        load(config);
    }

    private void load(Config config) {
        if (callback == null) {
            return;
        }
        String json = KeyValueStore.getDefault().getString(KEY_CACHED_ADS, "");
        // A missing key returns the default "", so a cache that was never written reports
        // ERROR_NO_AD.
        if (TextUtils.isEmpty(json)) {
            callback.onError(ERROR_NO_AD);
            return;
        }
        List<SplashAd> ads;
        try {
            // The anonymous TypeToken subclass keeps the ArrayList<SplashAd> element type, which a
            // plain class literal would lose.
            ads = new Gson().fromJson(json, new TypeToken<ArrayList<SplashAd>>() {
            }.getType());
        } catch (RuntimeException e) {
            callback.onError(ERROR_BAD_CACHE);
            return;
        }
        // Gson returns null for the text "null" and an empty list for "[]"; both count as no ad.
        if (ads == null || ads.isEmpty()) {
            callback.onError(ERROR_NO_AD);
            return;
        }
        callback.onSuccess(ads.get(0));
    }

    public interface Callback {
        void onError(int errorCode);

        void onSuccess(SplashAd splashAds);
    }

    public enum LaunchType {
        COLD_START,
        HOT_START
    }

    public static final class Config {
        private final LaunchType launchType;

        private Config(LaunchType launchType) {
            this.launchType = launchType;
        }

        public LaunchType getLaunchType() {
            return launchType;
        }

        public static final class Builder {
            /**
             * A Builder that never calls setLaunchType builds a COLD_START config.
             */
            private LaunchType launchType = LaunchType.COLD_START;

            public Builder setLaunchType(LaunchType launchType) {
                this.launchType = launchType;
                return this;
            }

            public Config build() {
                return new Config(launchType);
            }
        }
    }
}

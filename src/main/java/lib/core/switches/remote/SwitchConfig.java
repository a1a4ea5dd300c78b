/*
 * One shared instance records the app and its version name and code on init, reads the splash list
 * from the config store and passes it on. The callback always gets onStart, then onFail if reading
 * throws, or onSuccess otherwise, including when no list is stored. The foreground flag can be set
 * and read from any thread.
 */
package lib.core.switches.remote;

import android.app.Application;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.deprecatedconfig.model.entities.SplashData;

import java.util.List;

import app.config.ConfigStoreProvider;

/**
 * The old remote switches of the app version: init reads the splash list the switches carry
 * ("android_splash_list" in the config store) and hands it to the component that stores splashes,
 * telling the callback how it went; the foreground flag is kept for the next refresh.
 */
public final class SwitchConfig {
    public static final SwitchConfig INSTANCE = new SwitchConfig();
    public static final String KEY_SPLASH_LIST = "android_splash_list";

    private Application application;
    private String versionName;
    private int versionCode;
    /**
     * Volatile, so a value set on one thread is seen by readers on others.
     */
    private volatile boolean foreground;

    private SwitchConfig() {
    }

    public void init(Application app, String versionName, int versionCode, BlackListComponent component, InitCallback callback) {
        this.application = app;
        this.versionName = versionName;
        this.versionCode = versionCode;
        callback.onStart();
        List<SplashData> splashes;
        try {
            // The anonymous TypeToken subclass captures List<SplashData> as a full generic type
            // for the store.
            splashes = ConfigStoreProvider.getStore().get(KEY_SPLASH_LIST, new TypeToken<List<SplashData>>() {
            }.getType(), null);
        } catch (RuntimeException e) {
            callback.onFail();
            return;
        }
        // A null list skips the component but still counts as success.
        if (splashes != null) {
            component.updateSplash(app, splashes);
        }
        callback.onSuccess();
    }

    public void updateForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /** Forgets the application; a new init is needed. */
    public void release() {
        application = null;
    }

    public interface BlackListComponent {
        void updateSplash(Context context, List<SplashData> data);
    }

    public interface InitCallback {
        void onStart();

        void onFail();

        void onSuccess();
    }
}

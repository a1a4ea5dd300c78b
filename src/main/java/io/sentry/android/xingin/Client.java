/*
 * Builds and holds the SDK's runtime state. The constructor starts Sentry Android with options
 * captured from the configuration and sets the current user. It turns on xCrash tombstone capture
 * when enabled, then builds the session tracker, app data and device data. Each of the app, device
 * and user data maps is pushed to the registered contexts callback, if there is one, as soon as it
 * is built. When the application context is an Application, the session tracker is registered for
 * activity lifecycle callbacks; the start, stop and resume methods delegate to it.
 */
package io.sentry.android.xingin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import xcrash.XCrash;

import io.sentry.android.core.SentryAndroid;
import io.sentry.android.xingin.config.AppData;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.config.DeviceData;
import io.sentry.android.xingin.delivery.DefaultDelivery;
import io.sentry.android.xingin.session.SessionStore;
import io.sentry.android.xingin.session.SessionTracker;
import io.sentry.core.Sentry;

import java.util.HashMap;
import java.util.Map;

public final class Client {

    /**
     * Name of the SharedPreferences file opened in the constructor and handed to DeviceData.
     */
    public static final String SHARED_PREF_KEY = "com.sentry.android";

    public final Configuration configuration;
    public final SessionTracker sessionTracker;
    public final DeviceData deviceData;
    public final AppData appData;
    public final Context appContext;


    /**
     * Filled once in the constructor and pushed under the key "user_data".
     */
    public final Map<String, String> userData = new HashMap<>();

    public SharedPreferences sharedPrefs;

    public Client(final Context context, final Configuration configuration) {
        final Context reference = context;
        // The application context is kept instead of the passed one; it is used later for
        // preferences, resources and lifecycle registration.
        appContext = reference.getApplicationContext();
        final Configuration config = configuration;
        this.configuration = configuration;
        // This must run before the XYSentryOptions.get() checks below. Without it, the app,
        // device and user data pushes are skipped.
        SentryAndroid.init(context, XYSentryOptions.capture(configuration));
        Sentry.setUser(configuration.getCurrentUser());
        // Tombstone setup gets the context as passed in, not appContext.
        if (configuration.isEnableTombstones()) {
            initTombstones(context, configuration);
        }

        final SessionStore sessionStore = new SessionStore(configuration, appContext, null);
        if (configuration.getDelivery() == null) {
            configuration.setDelivery(new DefaultDelivery());
        }
        // The tracker is built before AppData because AppData takes it. When the tracker receives
        // this client, appData, deviceData and sharedPrefs are still null.
        sessionTracker = new SessionTracker(config, this, sessionStore);
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPrefs = appContext.getSharedPreferences(SHARED_PREF_KEY, 0);
        appData = new AppData(appContext, appContext.getPackageManager(), config, sessionTracker);
        // Pushing needs both the captured options and a registered callback; if either is missing,
        // the data stays only in this client.
        if (XYSentryOptions.get() != null && XYSentryOptions.get().getContextsUpdateCallBack() != null) {
            XYSentryOptions.get().getContextsUpdateCallBack().updateExtraData("app_data", appData.getAppData());
        }
        final Resources resources = appContext.getResources();
        // DeviceData takes sharedPrefs, so the preferences must be opened first.
        deviceData = new DeviceData(appContext, resources, sharedPrefs, config);

        if (XYSentryOptions.get() != null && XYSentryOptions.get().getContextsUpdateCallBack() != null) {
            XYSentryOptions.get().getContextsUpdateCallBack().updateExtraData("device_data", deviceData.getDeviceData());
        }

        // With no current user, the device id is used as the id, and email, user name and IP
        // address are set to "unknown".
        if (configuration.getCurrentUser() != null) {
            // The user's fields are copied as returned, so a null field is stored as a null value
            // in the HashMap.
            userData.put("id", configuration.getCurrentUser().getId());
            userData.put("email", configuration.getCurrentUser().getEmail());
            userData.put("userName", configuration.getCurrentUser().getUsername());
            userData.put("ipAddress", configuration.getCurrentUser().getIpAddress());
        } else {
            userData.put("id", configuration.getDeviceId());
            userData.put("email", "unknown");
            userData.put("userName", "unknown");
            userData.put("ipAddress", "unknown");
        }

        if (XYSentryOptions.get() != null && XYSentryOptions.get().getContextsUpdateCallBack() != null) {
            XYSentryOptions.get().getContextsUpdateCallBack().updateExtraData("user_data", userData);
        }
        // listen to activity lifecycle
        if (appContext instanceof Application) {
            // Only an Application can register activity lifecycle callbacks; with any other
            // context type the tracker is not registered.
            final Application app = (Application) appContext;
            app.registerActivityLifecycleCallbacks(sessionTracker);
        }
    }

    /**
     * Configures xCrash to write logs to the configured tombstones directory, with rethrow on for
     * Java, native and ANR crashes. Each kind keeps at most 10 log files. All-thread dumps are
     * capped at 10 threads and limited to threads whose names match the given patterns.
     * Placeholders are set to 3 files of 512 KB, and log file maintenance runs after a 1000 ms
     * delay.
     */
    private void initTombstones(final Context context, final Configuration configuration) {
        XCrash.InitParameters builder = new XCrash.InitParameters();
        builder.setLogDir(configuration.getTombstonesDir());
        builder.setJavaRethrow(true);
        builder.setJavaLogCountMax(10);
        builder.setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"});
        builder.setJavaDumpAllThreadsCountMax(10);
        builder.setNativeRethrow(true);
        builder.setNativeLogCountMax(10);
        builder.setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"});
        builder.setNativeDumpAllThreadsCountMax(10);
        builder.setAnrRethrow(true);
        builder.setAnrLogCountMax(10);
        builder.setPlaceholderCountMax(3);
        builder.setPlaceholderSizeKb(512);
        builder.setLogFileMaintainDelayMs(1000);
        XCrash.init(context, builder);
    }


    /**
     * Reads a static value from AppData, so the result does not depend on this client instance.
     */
    public long getLaunchTimeMs() {
        return AppData.getDurationMs();
    }

    public AppData getAppData() {
        return appData;
    }

    public String getContext() {
        return configuration.getContext();
    }

    public DeviceData getDeviceData() {
        return deviceData;
    }

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    public Configuration getConfig() {
        return configuration;
    }

    public Map<String, String> getUserData() {
        return userData;
    }

    public final boolean resumeSession() {
        return sessionTracker.resumeSession();
    }

    public final void stopSession() {
        sessionTracker.stopSession();

    }

    public void startSession() {
        sessionTracker.startSession();
    }

    public SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }
}

/*
 * Keeps the signing settings handed over at start-up in static fields for the rest of the app to
 * read. init must run first: until then getDeviceId returns an empty string, getAppId 0 and
 * isStarted false. A later call to init replaces every value.
 */
package app.shield;

import android.app.Application;

/**
 * The request-signing SDK's start-up: the device id and app id it signs for, and whether it
 * starts with the app. Its native library, when it has one, is loaded through the app's loader.
 */
public final class ShieldSdk {

    /** Loads a native library of the SDK through the app's loader. */
    public interface LibraryLoader {
        void loadLibrary(String name);
    }

    /**
     * Volatile, so values that init writes on one thread are seen by the getters on any other
     * thread.
     */
    private static volatile String deviceId = "";
    private static volatile int appId;
    private static volatile boolean started;
    private static volatile LibraryLoader loader;

    private ShieldSdk() {
    }

    public static void init(Application app, String device, int id, boolean startWithApp, LibraryLoader libraryLoader) {
        // A null device id is stored as an empty string, so getDeviceId never returns null.
        deviceId = device == null ? "" : device;
        appId = id;
        started = startWithApp;
        loader = libraryLoader;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static int getAppId() {
        return appId;
    }

    public static boolean isStarted() {
        return started;
    }
}

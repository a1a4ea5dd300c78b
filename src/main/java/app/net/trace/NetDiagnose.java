/*
 * init stores the application context and tries System.loadLibrary each time it is called, and
 * isNativeLoaded reports the result of the latest attempt. Both fields are volatile, so a probe on
 * another thread sees what init wrote. getContext is null until init has run.
 */
package app.net.trace;

import android.content.Context;

/**
 * Sets up the network diagnosis (the dig job, app.net.dig): keeps the application context and
 * loads the diagnosis library of that name when the app carries one; without it the probes run
 * in Java.
 */
public final class NetDiagnose {

    private static volatile Context appContext;
    private static volatile boolean nativeLoaded;

    private NetDiagnose() {
    }

    public static void init(Context context, String libraryName) {
        appContext = context.getApplicationContext();
        try {
            System.loadLibrary(libraryName);
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            nativeLoaded = false;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isNativeLoaded() {
        return nativeLoaded;
    }
}

/*
 * Keeps one screen on/off receiver registered at most once, using the stored application as the
 * marker that it is registered. onResumed registers it if it is not registered and always takes
 * the newest activity provider; onPaused unregisters it. screenOn keeps the last broadcast's state
 * and starts true.
 */
package lib.core.share.ui.screen;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;

import app.log.AppLogger;

/**
 * Follows the device screen turning off and on while a page of the app is in front: the receiver
 * is registered when a page resumes and removed when it pauses, and each change is logged with
 * the page in front (read through the provider at that moment).
 */
public final class ScreenStateTracker {
    public static final Companion Companion = new Companion();

    private ScreenStateTracker() {
    }

    public static final class Companion {
        private Application application;
        private Function0<Activity> currentActivity;
        private boolean screenOn = true;
        /**
         * Screen on and off broadcasts reach only receivers registered in code, not ones declared
         * in the manifest, so registration follows page resume and pause.
         */
        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only screen off and screen on, so any action other than on
                // means off.
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
                Activity activity = currentActivity != null ? currentActivity.invoke() : null;
                AppLogger.log("ScreenState", (screenOn ? "screen on" : "screen off") + " on "
                        + (activity != null ? activity.getClass().getSimpleName() : "-"));
            }
        };

        private Companion() {
        }

        public boolean isScreenOn() {
            return screenOn;
        }

        public void onResumed(Application app, Function0<Activity> currentActivityProvider) {
            currentActivity = currentActivityProvider;
            // A resume that follows another resume without a pause keeps the existing
            // registration.
            if (application == null) {
                application = app;
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_SCREEN_ON);
                app.registerReceiver(receiver, filter);
            }
        }

        public void onPaused() {
            if (application != null) {
                application.unregisterReceiver(receiver);
                // Cleared so that the next resume registers again; a pause with nothing registered
                // does nothing.
                application = null;
            }
        }
    }
}

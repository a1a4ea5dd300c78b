/*
 * Holds process-wide push state in static fields. The channel is chosen once from the remote
 * switch and is readable from any thread through the volatile field. The front activity is kept
 * weakly, so it can be collected once it is gone.
 */
package app.pushsdk;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import app.notification.PushLog;
import app.notification.PushSwitch;

/**
 * The app's push client: init picks the push channel once (JPush unless the remote switch turns
 * it off); attach keeps the activity in front, which a vendor channel needs for its prompts.
 */
public final class PushSdk {

    public static final String CHANNEL_JPUSH = "jpush";
    public static final String CHANNEL_NONE = "none";

    private static volatile String channel;
    private static volatile WeakReference<Activity> attached = new WeakReference<>(null);

    /**
     * All state is static, so the class is never instantiated.
     */
    private PushSdk() {
    }

    public static synchronized void init(Application application) {
        // Later calls return at once, so the channel chosen first stays for the whole process even
        // if the switch changes. Being synchronized, two racing first calls cannot both choose.
        if (channel != null) {
            return;
        }
        channel = PushSwitch.INSTANCE.isJPushEnabled() ? CHANNEL_JPUSH : CHANNEL_NONE;
        PushLog.log("PushSdk", "push channel " + channel);
    }

    public static void attach(Activity activity) {
        // A weak reference keeps a finished activity from being held by this static field.
        attached = new WeakReference<>(activity);
    }

    /** The channel chosen by init, or null before it. */
    public static String getChannel() {
        return channel;
    }

    /**
     * This is null before attach is called, and also once the attached activity has been
     * collected.
     */
    public static Activity getAttachedActivity() {
        return attached.get();
    }
}

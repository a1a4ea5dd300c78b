/*
 * One instance serves one event. checkNotificationPermission reads the system switch, then the
 * counters in PrefsUtils, updates them and starts the translucent prompt activity. The counters
 * are a per-session total under KEY_SESSION_COUNT and one count per trigger type, stored under the
 * trigger string itself. KEY_SESSION holds the time the session began.
 */
package app.notification3;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;
import com.lorvodex.xhs.notification.NotificationAuthorizationTranslucentActivity;

import app.util.PrefsUtils;

/**
 * Asks the user to turn notifications on after one trigger (a follow, a comment, a message ...).
 * Nothing is asked while notifications are on. Otherwise each trigger type asks at most once in a
 * session, and a session asks at most {@link #MAX_PROMPTS_PER_SESSION} times; a forced notice asks
 * whatever was asked before. A session starts with its first prompt; AuthorizationTracker clears
 * its counts once it is more than seven days old.
 */
public final class NotificationAuthorization {

    public static final String KEY_SESSION = "notification_authorization_session";
    public static final String KEY_SESSION_COUNT = "notification_authorization_session_trigger_count";
    public static final int MAX_PROMPTS_PER_SESSION = 3;

    private final Application application;
    private final NotificationAuthorizationEvent event;

    public NotificationAuthorization(Application application, NotificationAuthorizationEvent event) {
        this.application = application;
        this.event = event;
    }

    /**
     * Shows the prompt when notifications are off and the trigger may still ask; returns whether
     * it was shown.
     */
    public boolean checkNotificationPermission() {
        if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            return false;
        }
        String triggerType = event.getTriggerType();
        // Only the exact string trigger_type_force_notice skips both limits, and it still raises
        // the counters.
        boolean forced = "trigger_type_force_notice".equals(triggerType);
        // For example, with a count of 2 a new trigger type passes and the count becomes 3; the
        // next non-forced trigger is then refused at the cap.
        int sessionCount = PrefsUtils.getInt2(KEY_SESSION_COUNT, 0);
        if (!forced) {
            if (sessionCount >= MAX_PROMPTS_PER_SESSION) {
                return false;
            }
            // A null or empty trigger type has no per-type key, so only the session cap limits it.
            if (triggerType != null && !triggerType.isEmpty() && PrefsUtils.getInt2(triggerType, 0) > 0) {
                return false;
            }
        }
        // The session clock starts at the first counted prompt, and a forced prompt can start it
        // too.
        if (sessionCount == 0) {
            PrefsUtils.putLong2(KEY_SESSION, System.currentTimeMillis(), false);
        }
        // The counters are written before the activity starts, so a prompt counts even if the user
        // closes it at once; forced prompts can push the count past MAX_PROMPTS_PER_SESSION.
        PrefsUtils.putInt2(KEY_SESSION_COUNT, sessionCount + 1, false);
        if (triggerType != null && !triggerType.isEmpty()) {
            // The trigger type itself is the preference key and shares the store with the other
            // keys.
            PrefsUtils.putInt2(triggerType, PrefsUtils.getInt2(triggerType, 0) + 1, false);
        }
        // Started with the Application as its context, with the whole event passed on to the
        // activity.
        NotificationAuthorizationTranslucentActivity.Companion.start(application, event);
        return true;
    }
}

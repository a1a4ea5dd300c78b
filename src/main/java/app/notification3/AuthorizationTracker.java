/*
 * Holds the process-wide subject of notification authorization events and clears stored
 * authorization preferences. resetExpiredSession removes the total counter on every call. Once the
 * saved session time is more than seven whole days old, it also removes the session trigger count
 * and one preference per trigger type name.
 */
package app.notification3;

import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import java.util.Iterator;

import app.util.PrefsUtils;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * 授权追踪 - 追踪通知授权状态
 */
public final class AuthorizationTracker {

    /**
     * Created once in the static block. A subscriber, such as the one in
     * NotificationEventHandler.init, gets only events emitted after it subscribes.
     */
    public static final PublishSubject<NotificationAuthorizationEvent> subject;
    public static final AuthorizationTracker INSTANCE = new AuthorizationTracker();

    static {
        PublishSubject<NotificationAuthorizationEvent> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) create, "PublishSubject.create<No\u2026tionAuthorizationEvent>()");
        subject = create;
    }

    public final PublishSubject<NotificationAuthorizationEvent> getSubject() {
        return subject;
    }

    public final void resetExpiredSession() {
        PrefsUtils.remove2("notification_authorization_total");
        // A missing session time reads as 0, so the difference is huge and the counters are
        // cleared. Otherwise whole days come from integer division: 7.9 days gives 7 and keeps the
        // counters, while 8 days clears them.
        long lastAuthTime = PrefsUtils.getLong2("notification_authorization_session", 0L);
        long currentTime = System.currentTimeMillis();
        // older than seven days: clear the per-session trigger counters
        if ((currentTime - lastAuthTime) / 86400000 > 7) {
            PrefsUtils.remove2("notification_authorization_session_trigger_count");
            Iterator<String> it = TriggerTypes.INSTANCE.getTriggerTypes().iterator();
            while (it.hasNext()) {
                PrefsUtils.remove2((String) it.next());
            }
        }
    }
}

/*
 * A singleton that turns a trigger into a NotificationAuthorizationEvent and pushes it into
 * AuthorizationTracker's subject.
 */
package app.notification.guide;

import android.content.Context;

import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import app.notification3.AuthorizationTracker;

/**
 * Asks for the notification-permission guide after an action that makes notifications worth
 * having (a share, a like, a collect): the trigger goes to the authorization tracker, whose
 * consumer decides whether the guide shows.
 */
public final class NotificationAuthorizationGuide {
    public static final NotificationAuthorizationGuide INSTANCE = new NotificationAuthorizationGuide();

    private NotificationAuthorizationGuide() {
    }

    public void trigger(Context context, String triggerType) {
        // Each call emits one new event, even for a repeated triggerType; the per-trigger and
        // per-session limits are applied by whatever consumes the subject.
        AuthorizationTracker.INSTANCE.getSubject().onNext(new NotificationAuthorizationEvent(triggerType, null));
    }
}

/*
 * Counts started activities to track foreground state: the first start moves the app to the
 * foreground and the last stop moves it to the background, and each switch is reported once with
 * the time spent in the state just left. Session state is a current id plus a stopped flag,
 * guarded by this object's lock. Listener calls are always made after the lock is released. A
 * session starts on the first foreground when automatic capture is on, or after a long background,
 * and can also be started, stopped or resumed by hand. getCurrentSession snapshots these fields
 * for each event.
 */
package io.sentry.android.xingin.session;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.sentry.android.xingin.Client;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.config.IConfigListener;

/**
 * Follows which activities are visible to tell when the app is in the foreground, and keeps the
 * user session: a new session begins when the app comes back after more than
 * {@link #SESSION_TIMEOUT_MS} in the background (with automatic session capture on), or when
 * startSession is called. The configuration's listener hears foreground and background switches
 * (with the time spent in the state just left), page durations and session changes.
 */
public final class SessionTracker implements Application.ActivityLifecycleCallbacks {

    /** Background time after which returning to the foreground starts a new session. */
    public static final long SESSION_TIMEOUT_MS = 30_000L;

    /**
     * The state strings passed to the listener's sessionLifeCycle.
     */
    public static final String STATE_START = "start";
    public static final String STATE_STOP = "stop";
    public static final String STATE_RESUME = "resume";

    private final Configuration configuration;
    private final Client client;
    private final SessionStore sessionStore;

    /** One id per process launch. */
    private final String launchId = UUID.randomUUID().toString();

    /**
     * Null until the first session starts; after that it is only ever replaced, never set back to
     * null.
     */
    private String currentSessionId;
    /**
     * True before any session exists and after stopSession; only startSession and resumeSession
     * clear it.
     */
    private boolean sessionStopped = true;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means the app is in
     * the background.
     */
    private int startedActivities;
    /**
     * Wall-clock millis of the last foreground switch; 0 until the first one, which
     * getDurationInForegroundMs treats as unknown.
     */
    private long enteredForegroundAt;
    /**
     * Wall-clock millis of the last background switch; 0 means the app has not been in the
     * background yet, so the first foreground reports 0 background time.
     */
    private long enteredBackgroundAt;
    private String contextActivity;
    /**
     * elapsedRealtime of the last resume; it is reset to 0 on pause, so a pause with no matching
     * resume reports a duration of 0.
     */
    private long resumedAt;

    public SessionTracker(Configuration configuration, Client client, SessionStore sessionStore) {
        this.configuration = configuration;
        this.client = client;
        this.sessionStore = sessionStore;
    }

    /**
     * Read on every use, so a listener set or replaced on the configuration later is picked up;
     * the result may be null.
     */
    private IConfigListener listener() {
        return configuration.getConfigListener();
    }

    public String getLaunchId() {
        return launchId;
    }

    /** The id of the current session; "" before the first session starts. */
    public synchronized String getCurrentSessionId() {
        return currentSessionId == null ? "" : currentSessionId;
    }

    /** Begins a new session now, whatever state the last one is in. */
    public void startSession() {
        // The id is made outside the lock. The id and the flag are then changed together under the
        // lock, so a reader never sees a new id paired with the old stopped state.
        String id = UUID.randomUUID().toString();
        synchronized (this) {
            currentSessionId = id;
            sessionStopped = false;
        }
        // The lock is not held while listener code runs; the listener first learns the new id,
        // then receives the start state.
        IConfigListener listener = listener();
        if (listener != null) {
            listener.updateSessionId(id);
            listener.sessionLifeCycle(STATE_START, id);
        }
    }

    /** Marks the current session as stopped; it can be resumed later. */
    public void stopSession() {
        String id;
        synchronized (this) {
            // There is nothing to stop before the first session or when the session is already
            // stopped, so a repeated call sends no second stop.
            if (currentSessionId == null || sessionStopped) {
                return;
            }
            sessionStopped = true;
            id = currentSessionId;
        }
        IConfigListener listener = listener();
        if (listener != null) {
            listener.sessionLifeCycle(STATE_STOP, id);
        }
    }

    /**
     * Resumes a stopped session; returns true when there was one. Without any earlier session a
     * new one is started and false is returned.
     */
    public boolean resumeSession() {
        String id;
        synchronized (this) {
            id = currentSessionId;
            // Three cases: a stopped session is resumed here; a running session returns false with
            // no event; when there is no session at all, the null id falls through and a new
            // session is started below.
            if (id != null && sessionStopped) {
                sessionStopped = false;
            } else if (id != null) {
                return false;
            }
        }
        if (id == null) {
            startSession();
            return false;
        }
        IConfigListener listener = listener();
        if (listener != null) {
            listener.sessionLifeCycle(STATE_RESUME, id);
        }
        return true;
    }

    /**
     * The session data each event carries: the session and launch ids, whether the app is in the
     * foreground and for how long, and the activity last shown.
     */
    public synchronized Map<String, Object> getCurrentSession() {
        Map<String, Object> session = new HashMap<>();
        session.put("id", getCurrentSessionId());
        session.put("launchId", launchId);
        session.put("inForeground", isInForeground());
        session.put("durationInForeground", getDurationInForegroundMs(System.currentTimeMillis()));
        session.put("contextActivity", contextActivity);
        return session;
    }

    public synchronized boolean isInForeground() {
        return startedActivities > 0;
    }

    /** Time since the app last came to the foreground, or 0 while it is in the background. */
    public synchronized long getDurationInForegroundMs(long now) {
        // Both checks are needed: the count separates background from foreground, and a zero start
        // time means no foreground switch has been recorded yet.
        if (startedActivities <= 0 || enteredForegroundAt == 0L) {
            return 0L;
        }
        // Clamped at 0 because the wall clock can be set back; for example, entered at 10_000 with
        // now at 9_500 gives 0, not -500.
        return Math.max(0L, now - enteredForegroundAt);
    }

    /** The class name of the activity last started or resumed. */
    public synchronized String getContextActivity() {
        return contextActivity;
    }

    private void onForegroundChanged(boolean foreground, long now) {
        IConfigListener listener = listener();
        if (foreground) {
            // For example, backgrounded at 100_000 and back at 140_000 gives 40_000, which is
            // above SESSION_TIMEOUT_MS, so a new session starts when automatic capture is on; a
            // gap of 20_000 keeps the current session.
            long backgroundTime = enteredBackgroundAt == 0L ? 0L : now - enteredBackgroundAt;
            boolean newSession;
            synchronized (this) {
                enteredForegroundAt = now;
                // With no session yet, the first foreground starts one whatever the background
                // time was; with automatic capture off, no session ever starts here.
                newSession = configuration.getAutoCaptureSessions()
                        && (currentSessionId == null || backgroundTime > SESSION_TIMEOUT_MS);
            }
            if (newSession) {
                // startSession takes the lock and notifies the listener itself, so it runs outside
                // this block and before the foreground event is sent.
                startSession();
            }
            if (listener != null) {
                listener.sendForegroundEvent(backgroundTime);
            }
        } else {
            long foregroundTime;
            synchronized (this) {
                // Covers the whole stay since the first activity started; for example, a
                // foreground from 5_000 to 65_000 reports 60_000.
                foregroundTime = enteredForegroundAt == 0L ? 0L : now - enteredForegroundAt;
                enteredBackgroundAt = now;
            }
            if (listener != null) {
                listener.sendBackgroundEvent(foregroundTime);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (this) {
            // A created activity already becomes the context activity before it starts, so session
            // data taken during its creation names it.
            contextActivity = activity.getClass().getName();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameForward;
        synchronized (this) {
            contextActivity = activity.getClass().getName();
            // Only the step from 0 to 1 is a foreground switch. Android starts the next activity
            // before it stops the previous one, so moving between screens keeps the count above 0
            // and raises no switch.
            startedActivities++;
            cameForward = startedActivities == 1;
        }
        if (cameForward) {
            onForegroundChanged(true, System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this) {
            contextActivity = activity.getClass().getName();
            // Uses elapsedRealtime rather than the wall clock, so page durations are not affected
            // when the clock changes.
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long duration;
        synchronized (this) {
            // A pause with no recorded resume reports 0 instead of the time since boot.
            duration = resumedAt == 0L ? 0L : SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = 0L;
        }
        IConfigListener listener = listener();
        if (listener != null) {
            Intent intent = activity.getIntent();
            // The activity's launch extras are sent with the duration so the listener can tell
            // pages apart; a missing intent gives null extras.
            listener.sendPageDurationEvent(duration, intent == null ? null : intent.getExtras());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wentBack;
        synchronized (this) {
            // Clamped so that an unmatched stop, such as one for an activity started before these
            // callbacks were registered, cannot push the count below 0 and hide the next
            // foreground switch.
            startedActivities = Math.max(0, startedActivities - 1);
            wentBack = startedActivities == 0;
        }
        if (wentBack) {
            onForegroundChanged(false, System.currentTimeMillis());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

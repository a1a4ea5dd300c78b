/*
 * Listener that the Sentry wrapper calls for crash extras, device identifiers, foreground and
 * background changes, page durations and session ids. Every callback except getExtraData and
 * sessionLifeCycle first checks for the main process; elsewhere it returns an empty string or does
 * nothing. getExtraData acts only on fatal events: it classifies the throwable, reports system
 * memory, attaches OOM and WebView crash details, and records the crash with SafeMode together
 * with how long after app start it happened.
 */
package com.lorvodex.xhs.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.lorvodex.android.xhscomm.router.Routers;

import io.sentry.android.xingin.config.IConfigListener;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryEvents;
import io.sentry.core.SentryLevel;
import io.sentry.core.protocol.App;
import io.sentry.core.protocol.Contexts;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lib.core.ads.track.AdsTrackHelper;
import app.notification.ProcessManager;
import lib.core.main.ads.AdsLaunchTracker;
import app.crash.OomDumpManager;
import lib.core.main.network.DeviceFingerprint;
import lib.core.safemode.record.SafeMode;
import lib.core.tracker.Agent;
import lib.core.tracker.Tracker;
import lib.core.tracker.config.TrackerConfiguration;

public final class BaseApplication$initSentry$4 implements IConfigListener {
    public final Context $context;
    /**
     * Remote config flag, read in initSentry, that decides whether a heartbeat follows each
     * foreground and background change.
     */
    public final boolean $heartBeatTrack;
    /**
     * When true, fatal OutOfMemoryError events get a heap dump URL attached.
     */
    public final boolean $oomUploadFlag;

    public BaseApplication$initSentry$4(Context context, boolean heartBeatTrack, boolean oomUploadFlag) {
        $context = context;
        $heartBeatTrack = heartBeatTrack;
        $oomUploadFlag = oomUploadFlag;
    }

    @Override
    public HashMap<String, Object> getExtraData(SentryEvent event) {
        try {
            SentryLevel level = event != null ? event.getLevel() : null;
            // A null event has a null level, so it also returns here, before any call on the
            // event.
            if (level != SentryLevel.FATAL) {
                return new HashMap<>();
            }
            // createCrashType gives -1 for anything but a pthread_create OutOfMemoryError, and
            // reportSysOutline then sends nothing.
            int crashType = BaseApplication.INSTANCE.createCrashType(SentryEvents.getThrowable(event));
            BaseApplication.INSTANCE.reportSysOutline(crashType);
            if ($oomUploadFlag && SentryEvents.getThrowable(event) instanceof OutOfMemoryError) {
                OomDumpManager.INSTANCE.attachHprofUrl(event);
            }
            CharSequence tbsMsg = WebView.getCrashExtraMessage($context);
            if (tbsMsg.length() > 0) {
                event.setExtra("tbs_crash", tbsMsg);
            }
            Contexts contexts = event.getContexts();
            App app;
            Date appStartTime;
            Long startTime;
            // The app start time falls back to 0 when the contexts, the app entry or its start
            // time is absent.
            if (contexts != null && (app = contexts.getApp()) != null
                    && (appStartTime = app.getAppStartTime()) != null) {
                startTime = appStartTime.getTime();
            } else {
                startTime = null;
            }
            if (startTime == null) {
                startTime = 0L;
            }
            Date timestamp = event.getTimestamp();
            Long crashTime = null;
            if (timestamp != null) {
                crashTime = timestamp.getTime();
            }
            // With no timestamp the crash time is 60000, so if the start time is also missing the
            // recorded duration is 60000 - 0 = 60000 ms; a start of 1000 and a crash at 4000 give
            // 3000 ms.
            if (crashTime == null) {
                crashTime = 60000L;
            }
            SafeMode.recordCrash(ProcessManager.Companion.getInstance().isMainProcess(), crashTime - startTime);
        } catch (Throwable ignored) {
        }
        // The returned map is always empty; the useful work is the side effects above. A throwable
        // raised along the way is caught, so it does not propagate out of the crash reporting
        // path.
        return new HashMap<>();
    }

    @Override
    public String getFingurePrintId() {
        // Outside the main process the fingerprint ids are empty strings, and the two methods
        // below follow the same rule.
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return "";
        }
        return DeviceFingerprint.INSTANCE.getFingerprintId();
    }

    @Override
    public String getShumeiId() {
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return "";
        }
        return DeviceFingerprint.INSTANCE.getShumeiId();
    }

    @Override
    public String getShumeiLocalId() {
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return "";
        }
        return DeviceFingerprint.INSTANCE.getShumeiId();
    }

    /**
     * Background change: sends a session-end event carrying the duration, then a heartbeat if the
     * flag is set.
     */
    @Override
    public void sendBackgroundEvent(long duration) {
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return;
        }
        BaseApplication.INSTANCE.trackSessionEndWithPermission(duration, $context);
        BaseApplication.INSTANCE.trackHeartBeatData($heartBeatTrack);
    }

    /**
     * Foreground change: passes the current activity to the ads launch tracker, records the
     * foreground time in the tracker, then sends a heartbeat if the flag is set.
     */
    @Override
    public void sendForegroundEvent(long time) {
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return;
        }
        AdsLaunchTracker.INSTANCE.onForeground(AppActivityLifecycleManager.INSTANCE.getCurrentActivity());
        Tracker.trackForeground(time);
        BaseApplication.INSTANCE.trackHeartBeatData($heartBeatTrack);
    }

    @Override
    public void sendPageDurationEvent(long duration, Bundle bundle) {
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return;
        }
        String adsTrackId;
        if (bundle != null) {
            adsTrackId = bundle.getString("adsTrackId");
        } else {
            adsTrackId = null;
        }
        String rawUrl;
        if (bundle != null) {
            rawUrl = bundle.getString(Routers.KEY_RAW_URL);
        } else {
            rawUrl = null;
        }
        // A page duration is reported only when the page has an ads track id and a non-empty raw
        // URL that starts with neither of the two feed route prefixes.
        if (!TextUtils.isEmpty(adsTrackId)) {
            if (TextUtils.isEmpty(rawUrl)) {
                return;
            }
            if (rawUrl != null && rawUrl.startsWith("xhsdiscover://portrait_feed")
                    || rawUrl != null && rawUrl.startsWith("xhsdiscover://video_feed_v2")) {
                return;
            }
            AdsTrackHelper.INSTANCE.trackPageDuration(duration, adsTrackId, rawUrl);
        }
    }

    @Override
    public void sessionLifeCycle(String state, String sessionId) {}

    @Override
    public void updateSessionId(String sessionId) {
        if (!ProcessManager.Companion.getInstance().isMainProcess()) {
            return;
        }
        // Copies the new session id into the tracker configuration so later tracker events carry
        // it; nothing happens while the tracker has no configuration.
        if (Agent.getTrackerConfiguration() != null) {
            TrackerConfiguration configuration = Agent.getTrackerConfiguration();
            configuration.setSessionId(sessionId);
        }
    }
}

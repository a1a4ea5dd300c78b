/*
 * Listener for the native tracker emitter registered in initTracker. Cache exceptions are wrapped
 * in a Throwable and reported to Sentry. When the trackerview V2 setting is on, a non-empty server
 * response is recorded in TrackerAgent as a mobile-source record; the other callbacks do nothing.
 */
package com.lorvodex.xhs.app;

import android.text.TextUtils;

import io.sentry.core.Sentry;

import lib.core.emitter.config.EmitterListener;
import app.settings.AppSettings;
import lib.core.validation.view.TrackerAgent;
import lib.core.validation.view.TrackerSourceType;

public final class BaseApplication$initTracker$1 implements EmitterListener {
    public void onCacheException(Exception e) {
        Sentry.captureException(new Throwable(e));
    }

    public void onFailure(String s, String s1, String s2) {}

    public void onMonitor(long l1, long l2) {}

    public void onPopup(String s, String s1, String s2, String s3) {}

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response) && AppSettings.isConfigTrackerviewV2()) {
            TrackerAgent.Companion.getInstance().addRecord(response, TrackerSourceType.TYPE_MOBILE.getDisplayName());
        }
    }

    public void onSuccess(String s, String s1, String s2) {}
}

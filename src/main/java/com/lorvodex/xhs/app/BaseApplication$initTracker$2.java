/*
 * Listener for the hybrid emitter registered in initTracker; like the native listener it reports
 * cache exceptions to Sentry, but it labels each response by its content.
 */
package com.lorvodex.xhs.app;

import android.text.TextUtils;

import io.sentry.core.Sentry;

import lib.core.emitter.config.EmitterListener;
import app.settings.AppSettings;
import lib.core.validation.view.TrackerAgent;
import lib.core.validation.view.TrackerSourceType;

public final class BaseApplication$initTracker$2 implements EmitterListener {
    public void onCacheException(Exception e) {
        Sentry.captureException(new Throwable(e));
    }

    public void onFailure(String s, String s1, String s2) {}

    public void onMonitor(long l1, long l2) {}

    public void onPopup(String s, String s1, String s2, String s3) {}

    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response) && AppSettings.isConfigTrackerviewV2()) {
            // A response containing "wapT" is recorded as H5, otherwise one containing "rnT" is
            // recorded as RN, and one with neither is not recorded; "wapT" is checked first, so a
            // response with both counts as H5.
            if (response.contains("wapT")) {
                TrackerAgent.Companion.getInstance().addRecord(response, TrackerSourceType.TYPE_H5.getDisplayName());
                return;
            }
            if (response.contains("rnT")) {
                TrackerAgent.Companion.getInstance().addRecord(response, TrackerSourceType.TYPE_RN.getDisplayName());
                return;
            }
        }
    }

    public void onSuccess(String s, String s1, String s2) {}
}

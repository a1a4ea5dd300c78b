/*
 * Callback contract through which the host app receives foreground, background, page-duration and
 * session lifecycle notices and supplies identifiers and per-event extra data.
 */
package io.sentry.android.xingin.config;

import android.os.Bundle;

import io.sentry.core.SentryEvent;

import java.util.HashMap;

public interface IConfigListener {
    void sendForegroundEvent(long time);
    void sendBackgroundEvent(long time);
    void sendPageDurationEvent(long time,Bundle data);
    void sessionLifeCycle(String message,String status);
    void updateSessionId(String sessionId);
    String getShumeiLocalId();
    String getShumeiId();
    String getFingurePrintId();
    HashMap<String, Object> getExtraData(SentryEvent event);
}

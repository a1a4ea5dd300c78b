/*
 * Adds the client's app data, device data, current session and listener-supplied extra data to an
 * event as extras. This happens only when the hint allows scope data and a client exists.
 * Otherwise the event is returned unchanged.
 */
package io.sentry.android.xingin;

import io.sentry.core.EventProcessor;
import io.sentry.core.SentryEvent;
import io.sentry.core.util.ApplyScopeUtils;

public final class SentryEventProcessor implements EventProcessor {

    @Override
    public SentryEvent process(final SentryEvent event, final Object hint) {
        if (ApplyScopeUtils.shouldApplyScopeData(hint)) {
            if (XYSentry.getClient() != null) {
                event.setExtra("app_data", XYSentry.getClient().getAppData().getAppData());
                event.setExtra("device_data", XYSentry.getClient().getDeviceData().getDeviceData());
                event.setExtra("session_data", XYSentry.getClient().getSessionTracker().getCurrentSession());
                // The config listener receives the event itself, so its extras can depend on the
                // event.
                event.setExtra("other_data", XYSentry.getClient().getConfig().getConfigListener().getExtraData(event));
            }
        }
        return event;
    }
}

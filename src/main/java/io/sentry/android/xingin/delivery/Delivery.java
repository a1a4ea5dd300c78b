/*
 * Declares the two sends a delivery performs: a session payload, whose failure may be thrown as
 * DeliveryFailureException, and a crash event, whose failure shows only in the returned status
 * code.
 */
package io.sentry.android.xingin.delivery;

import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.session.SessionTrackingPayload;
import io.sentry.core.SentryEvent;

/**
 * Sends crash events and session payloads to the endpoints of a {@link Configuration}. Each call
 * returns the server's HTTP status code, or 0 when nothing could be sent.
 */
public interface Delivery {

    int deliver(SessionTrackingPayload payload, Configuration configuration) throws DeliveryFailureException;

    int deliver(SentryEvent payload, Configuration configuration);
}

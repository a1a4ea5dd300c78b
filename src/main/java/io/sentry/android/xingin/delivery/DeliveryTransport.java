/*
 * Adapts Sentry's ITransport to the app's Delivery: each event goes to the configuration's current
 * Delivery at send time, and the HTTP status is turned into a TransportResult. Envelopes are
 * refused, and no retry-after state is kept.
 */
package io.sentry.android.xingin.delivery;

import io.sentry.android.xingin.config.Configuration;
import io.sentry.core.SentryEnvelope;
import io.sentry.core.SentryEvent;
import io.sentry.core.transport.ITransport;
import io.sentry.core.transport.TransportResult;

/**
 * Hands Sentry's events to the configuration's {@link Delivery}, which posts them to the
 * configured crash endpoint.
 */
public final class DeliveryTransport implements ITransport {

    private final Configuration configuration;

    public DeliveryTransport(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public TransportResult send(SentryEvent event) {
        // Looked up on every call, so a Delivery set on the configuration after this transport was
        // built is still used; without one the event fails at once.
        Delivery delivery = configuration.getDelivery();
        if (delivery == null) {
            return TransportResult.error();
        }
        int code = delivery.deliver(event, configuration);
        // Only 2xx counts as sent; for example 0 (nothing sent) or 500 both give an error that
        // carries the code.
        return code >= 200 && code < 300 ? TransportResult.success() : TransportResult.error(code);
    }

    /** The crash endpoint takes events only; envelopes (sessions) stay in Sentry's cache. */
    @Override
    public TransportResult send(SentryEnvelope envelope) {
        return TransportResult.error();
    }

    @Override
    public boolean isRetryAfter(String type) {
        return false;
    }

    @Override
    public void close() {
    }
}

/*
 * A static bridge: its one method forwards to SentryEvent.getThrowable from inside the library's
 * package, so code in other packages can read the throwable.
 */
package io.sentry.core;

/**
 * The throwable that an event was made from. sentry-core 2.3.0 keeps SentryEvent.getThrowable()
 * package-private, while the app's crash listeners read it to classify the crash; this class sits
 * in the library's package to hand it on.
 */
public final class SentryEvents {

    private SentryEvents() {
    }

    public static Throwable getThrowable(SentryEvent event) {
        return event.getThrowable();
    }
}

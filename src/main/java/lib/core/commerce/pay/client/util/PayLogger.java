/*
 * Thin wrapper that sends pay messages to AppLogger under the fixed TAG. Info logging is static,
 * while error logging goes through INSTANCE.
 */
package lib.core.commerce.pay.client.util;

import app.log.AppLogger;

/**
 * The pay module's log: steps of a payment and the errors of its requests, under one tag.
 */
public final class PayLogger {
    public static final String TAG = "PayLogger";
    public static final PayLogger INSTANCE = new PayLogger();

    private PayLogger() {
    }

    public static void logInfo(String message) {
        AppLogger.logInfo(TAG, message);
    }

    public final void logError(Throwable error) {
        AppLogger.logErrorException(TAG, error);
    }
}

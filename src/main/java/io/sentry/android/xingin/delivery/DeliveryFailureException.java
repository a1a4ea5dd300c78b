/*
 * Checked exception for a failed delivery, carrying a message and optionally the underlying cause.
 */
package io.sentry.android.xingin.delivery;

public final class DeliveryFailureException extends Exception {
    public static final long serialVersionUID = 1501477209400426470L;
    public DeliveryFailureException(final String message) {
        super(message);
    }
    public DeliveryFailureException(final String message, final Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception that pairs a message with the Throwable that caused it.
 */
package com.lorvodex.utils.async.utils;

public final class XYTrackedError extends Exception {
    public XYTrackedError(String message, Throwable cause) {
        super(message, cause);
    }
}

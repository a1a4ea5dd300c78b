/*
 * Checked exception that holds only a message and records no cause.
 */
package com.lorvodex.utils.async.utils;

public final class InfoTrackedError extends Exception {
    public InfoTrackedError(String message) {
        super(message);
    }
}

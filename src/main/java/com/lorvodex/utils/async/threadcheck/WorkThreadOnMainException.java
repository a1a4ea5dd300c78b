/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.lorvodex.utils.async.threadcheck;

public final class WorkThreadOnMainException extends Exception {
    public WorkThreadOnMainException(String msg) {
        super(msg);
    }
}

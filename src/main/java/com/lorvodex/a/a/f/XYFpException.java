/*
 * A checked exception that keeps the SDK's numeric error code beside the message, so callers can
 * branch on the code.
 */
package com.lorvodex.a.a.f;

/** A failure of the fingerprint SDK, with its error code. */
public class XYFpException extends Exception {

    private final int errorCode;

    public XYFpException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

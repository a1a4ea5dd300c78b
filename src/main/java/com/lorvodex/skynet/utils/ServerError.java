/*
 * An unchecked exception that carries the server's error code and its response alongside the
 * message, so it needs no throws clause. Both fields are public and final, and each also has a
 * getter.
 */
package com.lorvodex.skynet.utils;

import app.core.network.entity.ResponseHolder;

/**
 * An answer the server delivered but marked as failed: its error code, the server's message and
 * the response it came with.
 */
public class ServerError extends RuntimeException {

    public final int errorCode;
    public final ResponseHolder xhsResponse;

    public ServerError(int errorCode, String message, ResponseHolder xhsResponse) {
        super(message);
        this.errorCode = errorCode;
        this.xhsResponse = xhsResponse;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final ResponseHolder getXhsResponse() {
        return xhsResponse;
    }

    @Override
    public String toString() {
        // Shows the code and the message but leaves out the response holder.
        return "ServerError(errorCode=" + errorCode + ", message=" + getMessage() + ")";
    }
}

/*
 * Generic per-request lookup; T is the carrier type the caller expects.
 */
package net.ralnevan.okhttp;

import okhttp3.Request;

/** Hands out the metrics carrier attached to a request, or null. */
public interface ContentHost<T> {
    T getRequestCarrier(Request request);
}

/*
 * Each hook returns a value of the type it takes, so a handler can pass the given object through
 * or hand back another.
 */
package app.net.metrics;

import okhttp3.Request;

/**
 * Hooks around one API call, run on the thread that executes it: the request before it is sent,
 * then the converted body or the error.
 */
public interface MetricsHandler {

    Request interceptRequest(Request request);

    <T> T onNext(T response);

    <T extends Throwable> T onError(T error);
}

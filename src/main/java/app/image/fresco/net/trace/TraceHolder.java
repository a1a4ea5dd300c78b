/*
 * Exposes one shared ThreadLocal. Each thread sees only the value it set itself, and that value
 * stays until it is set again or removed.
 */
package app.image.fresco.net.trace;

import app.core.network.entity.ResponseHolder;

/**
 * The response of the call running on this thread, set by ResponseTraceInterceptor, so that the
 * body converter can attach it to a server error.
 */
public final class TraceHolder {

    private static final ThreadLocal<ResponseHolder> RESPONSE_LOCAL = new ThreadLocal<>();

    private TraceHolder() {
    }

    public static ThreadLocal<ResponseHolder> getResponseLocal() {
        return RESPONSE_LOCAL;
    }
}

/*
 * Process-wide holders for a per-thread TraceContext and a shared request counter, both reached
 * through one instance.
 */
package app.net.trace;

import java.util.concurrent.atomic.AtomicInteger;

import net.sydavik.core.TraceContext;

public final class TraceContextHolder {
    public static final TraceContextHolder instance = new TraceContextHolder();

    public static ThreadLocal<TraceContext> threadContext;

    public static AtomicInteger requestCounter;

    static {
        // 创建后未保存的 ThreadLocal
        new ThreadLocal<>();
        // Each thread sees its own context, which is null until that thread sets one.
        threadContext = new ThreadLocal<>();
        // Starts at zero, and its updates are atomic across threads.
        requestCounter = new AtomicInteger();
        new ThreadLocal<>();
    }

    private TraceContextHolder() {
    }

    public final ThreadLocal<TraceContext> getThreadContext() {
        return threadContext;
    }

    public final AtomicInteger getRequestCounter() {
        return requestCounter;
    }
}

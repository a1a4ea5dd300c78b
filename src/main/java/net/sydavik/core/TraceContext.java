package net.sydavik.core;

/** What a thread's trace context carries: the URL of the request it is sending. */
public interface TraceContext {
    /** The URL of the request. */
    String a();
}

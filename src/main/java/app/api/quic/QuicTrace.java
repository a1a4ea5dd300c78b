package app.api.quic;

import net.sydavik.core.TraceContext;

/**
 * The trace of one QUIC request, kept per thread while the request runs: the thread's trace
 * context, which the request's interceptor sets and the QUIC module reads.
 */
public interface QuicTrace extends TraceContext {
}

package app.api.quic;

/**
 * The trace of one QUIC request, kept per thread while the request runs.
 */
public class QuicTrace {
}

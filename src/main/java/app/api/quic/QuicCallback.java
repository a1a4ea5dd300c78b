package app.api.quic;

/**
 * Hears what the QUIC module reports about its connections.
 */
public interface QuicCallback {
}

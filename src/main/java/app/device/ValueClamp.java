/*
 * Holds configuration values to fixed ranges: Math.max applies the floor, then Math.min applies
 * the ceiling. The cache TTL and keep-alive methods pass zero through unchanged.
 */
package app.device;

public final class ValueClamp {

    public static final ValueClamp INSTANCE = new ValueClamp();

    public final int clampBufferSize(int bufferSize) {
        // Range is 64 to 10000, so 20 becomes 64 and 50000 becomes 10000.
        return Math.min(10000, Math.max(64, bufferSize));
    }

    public final long clampIntervalMs(long intervalMs) {
        return Math.min(100000L, Math.max(5000L, intervalMs));
    }

    public final int clampRetryCount(int retries) {
        // Range is 5 to 100, so 0 becomes 5 and 250 becomes 100.
        int lowerBounded = Math.max(5, retries);
        return Math.min(100, lowerBounded);
    }

    public final long clampTimeoutMs(long timeoutMs) {
        // The timeout, connect, read, write, ping and delay methods all clamp to 300..20000 ms.
        // For example, 100 becomes 300.
        return Math.min(20000L, Math.max(300L, timeoutMs));
    }

    public final long clampCacheTtl(long ttl) {
        // Zero is returned as is. Any other value, including a negative one, is held to
        // 60000..3600000, so 1 becomes 60000.
        if (ttl == 0) {
            return 0L;
        }
        return Math.min(3600000L, Math.max(60000L, ttl));
    }

    public final long clampConnectTimeoutMs(long connectTimeout) {
        return Math.min(20000L, Math.max(300L, connectTimeout));
    }

    public final long clampReadTimeoutMs(long readTimeout) {
        return Math.min(20000L, Math.max(300L, readTimeout));
    }

    public final long clampWriteTimeoutMs(long writeTimeout) {
        return Math.min(20000L, Math.max(300L, writeTimeout));
    }

    public final long clampKeepAliveMs(long keepAliveTimeout) {
        if (keepAliveTimeout == 0) {
            return 0L;
        }
        return Math.min(3600000L, Math.max(60000L, keepAliveTimeout));
    }

    public final long clampPingIntervalMs(long pingInterval) {
        return Math.min(20000L, Math.max(300L, pingInterval));
    }

    public final long clampDelayMs(long delay) {
        return Math.min(20000L, Math.max(300L, delay));
    }
}

/*
 * Draws each id from one shared SecureRandom, retrying until the value is non-zero.
 */
package app.base.apm.trace.id.generator;

import java.security.SecureRandom;

/** New trace ids: 64 random bits as 16 lower-case hex digits, as B3 tracing expects. */
public final class TraceIdGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    private TraceIdGenerator() {
    }

    public static String newTraceId() {
        long id;
        do {
            id = RANDOM.nextLong();
        } while (id == 0);
        // Negative longs print as their two's-complement bits, so every id has exactly 16 digits.
        return String.format("%016x", id);
    }
}

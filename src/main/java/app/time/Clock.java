/*
 * Wraps System.currentTimeMillis in an overridable instance method, so code holding a Clock can be
 * given a fixed or shifted time.
 */
package app.time;

/**
 * Source of the current time for code that compares against server-given time windows; the
 * application component hands one out so tests can supply their own.
 */
public class Clock {

    public Clock() {
    }

    /**
     * Wall-clock time in milliseconds since the epoch.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

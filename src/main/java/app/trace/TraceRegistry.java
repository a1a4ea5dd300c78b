/*
 * Keeps at most one start time per TraceId in an EnumMap, guarded by the class lock that both
 * synchronized methods take.
 */
package app.trace;

import android.os.SystemClock;

import java.util.EnumMap;
import java.util.Map;

/**
 * Start times of the traced main links; a link's page ends its trace and gets the time it took.
 */
public final class TraceRegistry {
    private static final Map<TraceId, Long> started = new EnumMap<>(TraceId.class);

    private TraceRegistry() {
    }

    /**
     * Starts (or restarts) the trace of id.
     */
    public static synchronized void beginTask(TraceId id) {
        started.put(id, SystemClock.elapsedRealtime());
    }

    /**
     * Ends the trace of id: milliseconds since beginTask, or -1 when it was not started.
     */
    public static synchronized long endTask(TraceId id) {
        Long start = started.remove(id);
        // elapsedRealtime is monotonic, so wall-clock changes do not skew results. Example: begun
        // at 1000 and ended at 1350 gives 350; a second endTask then gives -1.
        return start == null ? -1 : SystemClock.elapsedRealtime() - start;
    }
}

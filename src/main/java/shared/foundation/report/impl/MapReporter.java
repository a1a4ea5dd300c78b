/*
 * Keeps a reference to the caller's map and, on send, copies it into a sorted map and logs the
 * entries joined by commas.
 */
package shared.foundation.report.impl;

import java.util.Map;
import java.util.TreeMap;

import app.log.AppLogger;

/**
 * Sends a map of measurements to the performance log, one line with the entries sorted by key.
 */
public final class MapReporter {
    public static final String TAG = "MapReporter";

    private final Map<String, ?> values;

    public MapReporter(Map<String, ?> values) {
        this.values = values;
    }

    public void send() {
        StringBuilder line = new StringBuilder();
        // The TreeMap copy orders keys naturally: {b=2, a=1} logs "a=1, b=2", and an empty map
        // logs an empty line.
        for (Map.Entry<String, ?> entry : new TreeMap<>(values).entrySet()) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(entry.getKey()).append('=').append(entry.getValue());
        }
        AppLogger.log(TAG, line.toString());
    }
}

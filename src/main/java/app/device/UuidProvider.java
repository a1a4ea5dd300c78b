/*
 * Makes a fresh random UUID string, 36 characters with hyphens, for callers to keep and pass with
 * each event of one flow.
 */
package app.device;

import java.util.UUID;

/**
 * Random ids that tie the tracking events of one user flow together (e.g. the report pages take
 * one when they open and send it with every event of that report).
 */
public final class UuidProvider {

    private UuidProvider() {
    }

    /** A new random id on every call. */
    public static String getUuid() {
        return UUID.randomUUID().toString();
    }
}

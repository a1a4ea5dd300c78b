/*
 * Holds one TrackerConfiguration created with the class, so every caller gets the same object,
 * whether or not a tracker exists yet.
 */
package lib.core.tracker;

import lib.core.tracker.config.TrackerConfiguration;

/**
 * Access to the tracker's configuration; it exists from the start, before the tracker runs.
 */
public final class Agent {

    private static final TrackerConfiguration CONFIGURATION = new TrackerConfiguration();

    private Agent() {
    }

    public static TrackerConfiguration getTrackerConfiguration() {
        return CONFIGURATION;
    }
}

/*
 * Names the two send modes a tracked event can carry.
 */
package lib.core.tracker.event;

/** TRACKER_SIGNALE: the event goes out on its own at once; TRACKER_BATCH: it may wait in a batch. */
public enum SendMode {
    TRACKER_SIGNALE,
    TRACKER_BATCH
}

/*
 * Holds one process-wide ConcurrentHashMap of request trackers keyed by string, reachable through
 * the public static field or getTrackers.
 */
package app.image.tracking;

import java.util.concurrent.ConcurrentHashMap;

public final class TrackerRegistry {
  public static ConcurrentHashMap<String, FrescoRequestTracker> trackers;
  public static final TrackerRegistry INSTANCE = new TrackerRegistry();

  static {
    trackers = new ConcurrentHashMap<>();
  }

  public final ConcurrentHashMap<String, FrescoRequestTracker> getTrackers() {
    return trackers;
  }
}

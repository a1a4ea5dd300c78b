/*
 * Keeps the session index fixed at construction; nothing checks its range, so negative values pass
 * through unchanged.
 */
package proto.data.tracker.model;

/** The app part of a tracked event: the index of the event within the session. */
public final class AppInfo {

    private final long sessionIndex;

    public AppInfo(long sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    public long getSessionIndex() {
        return sessionIndex;
    }
}

package app.base.tracker;

/**
 * The tracking mode of the screen in front. A screen sets its mode when it comes to the front
 * (onResume), so the mode read later is the one of the screen the user sees.
 */
public final class PageTrackerHolder {
    private static volatile TrackMode trackMode = TrackMode.DEFAULT;

    private PageTrackerHolder() {
    }

    public static void setTrackMode(TrackMode mode) {
        trackMode = mode;
    }

    public static TrackMode getTrackMode() {
        return trackMode;
    }
}

package app.base.tracker;

/** How page-view events of the current screen are tracked; DEFAULT is the ordinary page tracking. */
public enum TrackMode {
    DEFAULT
}

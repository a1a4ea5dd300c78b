package app.base.tracker;

/**
 * How page-view events of the current screen are tracked: DEFAULT for the app's own screens,
 * EXTERNAL for a third party's page opened through the open API.
 */
public enum TrackMode {
    DEFAULT,
    EXTERNAL
}

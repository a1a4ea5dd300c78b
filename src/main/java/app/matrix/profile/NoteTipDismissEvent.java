package app.matrix.profile;

/**
 * Asks the profile tab to dismiss its note tip, for example because the tip's link is being
 * opened from elsewhere.
 */
public final class NoteTipDismissEvent {
}

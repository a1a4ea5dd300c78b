/*
 * Event value with two independent flags, show and refresh, for whoever handles the profile note
 * tip.
 */
package app.profile.events;

/**
 * Whether the profile note tip may be shown now (show), and whether its data must be fetched
 * again first (refresh).
 */
public final class TrickEvent {
    private final boolean show;
    private final boolean refresh;

    public TrickEvent(boolean show, boolean refresh) {
        this.show = show;
        this.refresh = refresh;
    }

    public boolean getShow() {
        return show;
    }

    public boolean getRefresh() {
        return refresh;
    }
}

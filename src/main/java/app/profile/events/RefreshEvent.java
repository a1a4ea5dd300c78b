/*
 * Event value carrying one flag: whether an account is signed in after the change.
 */
package app.profile.events;

/**
 * The signed-in account changed (login, logout or a switch): what was loaded for the old one is
 * stale.
 */
public final class RefreshEvent {
    private final boolean loggedIn;

    public RefreshEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}

/*
 * Clears the stored teenager mode when the app starts without a signed-in account.
 */
package app.core.youth;

/**
 * Keeps the teenager mode in line with the account at start-up: the mode belongs to a signed-in
 * account, so it is switched off when nobody is signed in.
 */
public final class TeenagerModeState {

    private TeenagerModeState() {
    }

    public static void updateState(boolean isLoggedIn) {
        // This only ever switches the mode off: a signed-in start leaves it as stored, and it is
        // written only when it was on.
        if (!isLoggedIn && teenager.state.TeenagerModeState.isEnabled()) {
            teenager.state.TeenagerModeState.setEnabled(false);
        }
    }
}

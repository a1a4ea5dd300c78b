/*
 * Holds the callbacks and the scene given at construction. On each check it runs one of the
 * callbacks, depending on whether AccountManager reports a logged-in user. The same object can be
 * checked many times, and each call reads the login state afresh.
 */
package core.startup.login;

import android.content.Context;

import app.account.AccountManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Checks that a user is logged in before an action: onSuccess runs when one is, onFailure
 * (when given) when not.
 */
public final class LoginChecker {
    private final Function0<Unit> onSuccess;
    private final LoginScene scene;
    private final Function0<Unit> onFailure;

    public LoginChecker(Function0<Unit> onSuccess, LoginScene scene, Function0<Unit> onFailure) {
        this.onSuccess = onSuccess;
        this.scene = scene;
        this.onFailure = onFailure;
    }

    /**
     * Kotlin default-argument form: bit 4 leaves onFailure at its default, none.
     */
    public LoginChecker(Function0<Unit> onSuccess, LoginScene scene, Function0<Unit> onFailure, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 drops the passed onFailure and stores null, so a failed check only
        // returns false; mask 0 keeps it.
        this(onSuccess, scene, (mask & 4) != 0 ? null : onFailure);
    }

    /**
     * Returns whether a user is logged in.
     */
    public boolean check(Context context) {
        // At most one callback runs per call: onSuccess when a user is logged in, otherwise
        // onFailure if there is one.
        if (AccountManager.isLoggedIn()) {
            onSuccess.invoke();
            return true;
        }
        if (onFailure != null) {
            onFailure.invoke();
        }
        return false;
    }
}

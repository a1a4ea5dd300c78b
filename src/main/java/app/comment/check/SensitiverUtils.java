package app.comment.check;

import android.content.Context;

import app.core.account.login.LoginGuard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The check before a user sends content (a comment, a note, a message): only a logged-in user may
 * send. {@link #check(Context)} runs the send action when the check passes, and otherwise opens
 * the login page and runs the refused action.
 */
public final class SensitiverUtils {

    private final Function0<Unit> onPassed;
    private final SensitiveType type;
    private final Function0<Unit> onRefused;

    public SensitiverUtils(Function0<Unit> onPassed, SensitiveType type, Function0<Unit> onRefused) {
        this.onPassed = onPassed;
        this.type = type;
        this.onRefused = onRefused;
    }

    public SensitiveType getType() {
        return type;
    }

    public void check(Context context) {
        if (!LoginGuard.needLogin(context, true)) {
            onPassed.invoke();
        } else if (onRefused != null) {
            onRefused.invoke();
        }
    }
}

/*
 * Gate for account actions: doCheck runs action only when the check named by CheckType passes,
 * runs cancel otherwise, and returns whether the action ran.
 */
package core.app.account;

import android.content.Context;

import core.app.account.model.CheckType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an account action only when the account may do it (see CheckType); returns whether the
 * action ran. cancel, when given, runs when it did not.
 */
public interface PermissionChecker {

    boolean doCheck(Context context, Function0<Unit> action, CheckType type, Function0<Unit> cancel);
}

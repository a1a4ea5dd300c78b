/*
 * Indexed by Event2 ordinal and sized to hold every constant. Only ON_RESUME is set to 1, which is
 * the value LifecycleAction in this package tests for.
 */
package notifysettings;

import app.lifecycle.ActivityLifecycle;

// Maps lifecycle event ordinals to switch cases.
public final class LifecycleSwitchMap {
    public static final int[] $SwitchMap$app$core$theme$arch$lifecycle$ActivityEvent = new int[ActivityLifecycle.Event2.values().length];

    static {
        $SwitchMap$app$core$theme$arch$lifecycle$ActivityEvent[ActivityLifecycle.Event2.ON_RESUME.ordinal()] = 1;
    }
}

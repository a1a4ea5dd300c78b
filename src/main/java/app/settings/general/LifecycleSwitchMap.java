/*
 * Has one slot for each ActivityLifecycle.Event2 constant, indexed by ordinal. ON_RESUME holds 1
 * and every other event keeps the default 0.
 */
package app.settings.general;

import app.lifecycle.ActivityLifecycle;

// Maps lifecycle event ordinals to switch cases.
public final class LifecycleSwitchMap {
    public static final int[] $SwitchMap$app$core$theme$arch$lifecycle$ActivityEvent = new int[ActivityLifecycle.Event2.values().length];

    static {
        $SwitchMap$app$core$theme$arch$lifecycle$ActivityEvent[ActivityLifecycle.Event2.ON_RESUME.ordinal()] = 1;
    }
}

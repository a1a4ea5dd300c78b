package album.collect;

import app.lifecycle.ActivityLifecycle;

// Maps lifecycle events to the case indexes of a switch over them.
public final class LifecycleSwitchMap {
    /**
     * Sized to all events; every entry except ON_RESUME stays 0, meaning no matching case.
     */
    public static final int[] $SwitchMap$base$lifecycle$LifecycleEvent = new int[ActivityLifecycle.Event2.values().length];

    static {
        $SwitchMap$base$lifecycle$LifecycleEvent[ActivityLifecycle.Event2.ON_RESUME.ordinal()] = 1;
    }
}

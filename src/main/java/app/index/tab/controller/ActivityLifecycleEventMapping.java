/*
 * The table is sized to the number of Event2 constants and indexed by ordinal. Every entry is 0
 * except ON_RESUME, so a switch over it acts on resume only.
 */
package app.index.tab.controller;

import app.lifecycle.ActivityLifecycle;

/**
 * Switch table of the tab bar over the activity's lifecycle events: 1 marks the events after
 * which the tab badges and tips are refreshed (the activity came back to the front).
 */
public final class ActivityLifecycleEventMapping {
    public static final int[] SWITCH_MAP = new int[ActivityLifecycle.Event2.values().length];

    static {
        SWITCH_MAP[ActivityLifecycle.Event2.ON_RESUME.ordinal()] = 1;
    }

    private ActivityLifecycleEventMapping() {
    }
}

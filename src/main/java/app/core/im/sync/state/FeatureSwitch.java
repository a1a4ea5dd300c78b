/*
 * A process-wide flag that starts false; it is volatile, so a write on one thread is seen by reads
 * on others.
 */
package app.core.im.sync.state;

/**
 * Whether the message summary has been synced in this process: set once a summary or a pushed
 * detect has been handled.
 */
public final class FeatureSwitch {

    private static volatile boolean enabled;

    private FeatureSwitch() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}

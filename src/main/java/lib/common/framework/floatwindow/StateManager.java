/*
 * Holds a single flag that is false until setMuted is called and is read back by isMuted. Hosts
 * share INSTANCE by default.
 */
package lib.common.framework.floatwindow;

/**
 * Keeps the floating window's state over the screen it floats above; for now whether its sound is
 * muted.
 */
public final class StateManager {
    public static final StateManager INSTANCE = new StateManager();

    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}

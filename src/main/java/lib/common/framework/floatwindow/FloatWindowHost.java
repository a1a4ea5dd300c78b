/*
 * A host hands the state manager to initState, exposes the manager through getFloatWindowManager
 * and mutes through it. FloatWindowHostDefaults supplies the shared manager and a mute that sets
 * its flag.
 */
package lib.common.framework.floatwindow;

/**
 * A screen over which the floating window may show. Hosts that need nothing special take the
 * behaviour of {@link FloatWindowHostDefaults}.
 */
public interface FloatWindowHost {
    /**
     * The state this host puts the floating window in when it comes up.
     */
    ActivityState initState(StateManager stateManager);

    StateManager getFloatWindowManager();

    /**
     * Silences the floating window while this host is shown.
     */
    void mute();
}

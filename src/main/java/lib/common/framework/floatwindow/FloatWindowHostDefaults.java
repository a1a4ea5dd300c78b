/*
 * Static forms of the host's default behaviour that take the host as a parameter. mute goes
 * through host.getFloatWindowManager, so a host with its own manager mutes that manager.
 */
package lib.common.framework.floatwindow;

/**
 * The default behaviour of a {@link FloatWindowHost}: every host shares the one state manager.
 */
public final class FloatWindowHostDefaults {
    private FloatWindowHostDefaults() {
    }

    public static StateManager getFloatWindowManager(FloatWindowHost host) {
        return StateManager.INSTANCE;
    }

    public static void mute(FloatWindowHost host) {
        host.getFloatWindowManager().setMuted(true);
    }
}

/*
 * A null value in enabled means the switch has not been used in this process, so isEnabled reads
 * the stored setting on every call. Once setEnabled has run, the value in memory wins until the
 * process ends.
 */
package lib.core.video.debug;

import app.settings.AppSettings;

/**
 * The video player's debug overlay, on or off for the running process. It starts from the stored
 * setting (AppSettings.isVideoDebug); the developer switch changes both.
 */
public final class DebugTools {
    public static final DebugTools INSTANCE = new DebugTools();

    private volatile Boolean enabled;

    private DebugTools() {
    }

    public boolean isEnabled() {
        Boolean current = enabled;
        return current != null ? current : AppSettings.isVideoDebug();
    }

    public void setEnabled(boolean on) {
        enabled = on;
    }
}

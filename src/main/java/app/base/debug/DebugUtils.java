/*
 * Derives the build level from ChannelUtils on every call; nothing is cached.
 */
package app.base.debug;

import app.util.ChannelUtils;

/**
 * The kind of build: level 1 is a debug build, 2 a test channel, 3 a release. Reports mark
 * release data by level 3.
 */
public final class DebugUtils {

    public static final DebugUtils INSTANCE = new DebugUtils();

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return ChannelUtils.isDebug();
    }

    public int getDebugLevel() {
        // Debug is checked first, so a debug build on a test channel is level 1.
        if (ChannelUtils.isDebug()) {
            return 1;
        }
        return ChannelUtils.isTestChannel() ? 2 : 3;
    }
}

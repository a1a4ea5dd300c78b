/*
 * Builds one key=value line from the arguments and logs it under the launch tag. The line is kept
 * in a volatile field, so any thread reads the latest record.
 */
package app.core.framework.channel;

import app.log.AppLogger;

/**
 * Records the install channel of this build at start-up (the channel name, the source revision,
 * whether it is a pre-installed build, the publish config's package type) and writes it to the
 * launch log; the last record can be read back.
 */
public final class ChannelTracker {

    private static volatile String lastRecord = "";

    private ChannelTracker() {
    }

    public static void track(boolean preinstalled, String channel, String revision, boolean debug, int packageType) {
        // Example: track(false, "a", "r1", false, 2) keeps "channel=a, revision=r1,
        // preinstalled=false, debug=false, packageType=2".
        lastRecord = "channel=" + channel + ", revision=" + revision + ", preinstalled=" + preinstalled
                + ", debug=" + debug + ", packageType=" + packageType;
        AppLogger.log("APP_LAUNCH", lastRecord);
    }

    public static String getLastRecord() {
        return lastRecord;
    }
}

/*
 * Holds the release channel in a static volatile field, so every thread reads the value that
 * start-up set.
 */
package app.net.trace;

/** The release channel the network layer reports (set once at start-up). */
public final class NetworkConfigurator {

    private static volatile String channel = "";

    private NetworkConfigurator() {
    }

    public static void setChannel(String value) {
        // Null is stored as "", so getChannel never returns null.
        channel = value == null ? "" : value;
    }

    public static String getChannel() {
        return channel;
    }
}

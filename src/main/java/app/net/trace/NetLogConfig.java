/*
 * A static accessor that hands the level held by LogLevelHolder to the network loggers; it stores
 * nothing itself.
 */
package app.net.trace;

/** The log level of the network loggers (LogLevelHolder's shared level). */
public final class NetLogConfig {

    private NetLogConfig() {
    }

    public static LogLevel level() {
        return LogLevelHolder.getLevel();
    }
}

/*
 * A process-wide, mutable logging level that starts at BASIC.
 */
package app.net.trace;

import kotlin.jvm.internal.Intrinsics;

public final class LogLevelHolder {

    public static LogLevel level = LogLevel.BASIC;

    public static final LogLevel getLevel() {
        return level;
    }

    public static final void setLevel(final LogLevel levelParam) {
        // The setter rejects null, but the public field can still be assigned directly.
        Intrinsics.checkNotNullParameter(levelParam, "<set-?>");
        LogLevelHolder.level = levelParam;
    }
}

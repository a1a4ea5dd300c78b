/*
 * Maps log severities to protobuf lite enum constants whose wire numbers rise by ten with
 * severity, from TRACE at 10 to FATAL at 60, with 0 as the default. forNumber, and the
 * internalValueMap built on it, turn a number back into a constant.
 */
package app.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum LogLevel implements EnumLite {
    /**
     * Declared from most to least severe, so ordinal() and compareTo run opposite to the numbers;
     * compare severities with getNumber, where larger means more severe.
     */
    DEFAULT_LEVEL(0),
    FATAL(60),
    ERROR(50),
    WARN(40),
    INFO(30),
    DEBUG(20),
    TRACE(10),
    UNRECOGNIZED(-1);

    public static final int DEBUG_VALUE = 20;
    public static final int DEFAULT_LEVEL_VALUE = 0;
    public static final int ERROR_VALUE = 50;
    public static final int FATAL_VALUE = 60;
    public static final int INFO_VALUE = 30;
    public static final int TRACE_VALUE = 10;
    public static final int WARN_VALUE = 40;
    public static final EnumLiteMap<LogLevel> internalValueMap = new EnumLiteMap<LogLevel>() {
        public LogLevel findValueByNumber(int number) {
            return LogLevel.forNumber(number);
        }
    };
    public final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    public static LogLevel forNumber(int value) {
        // Only the listed values match; 15 or 70 give null, and -1 never yields UNRECOGNIZED.
        switch (value) {
            case 0:
                return DEFAULT_LEVEL;
            case 10:
                return TRACE;
            case 20:
                return DEBUG;
            case 30:
                return INFO;
            case 40:
                return WARN;
            case 50:
                return ERROR;
            case 60:
                return FATAL;
            default:
                return null;
        }
    }

    public static EnumLiteMap<LogLevel> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static LogLevel valueOf(int value) {
        return forNumber(value);
    }
}

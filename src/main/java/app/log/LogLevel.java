/*
 * Levels for the app logger; toLogLevel gives each level its declaration position, from Verbose 0
 * through ERROR 4, for XyLog's numeric levels.
 */
package app.log;

public enum LogLevel {
    //  对齐匹配底层日志级别
    Verbose, DEBUG, INFO, Warn, ERROR;

    public int toLogLevel() {
        switch (this) {
            case Verbose:
                return 0;
            case INFO:
                return 2;
            case Warn:
                return 3;
            case ERROR:
                return 4;
            default:
                return 1;
        }
    }

}

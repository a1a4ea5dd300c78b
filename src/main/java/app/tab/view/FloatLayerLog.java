/*
 * Logging helpers that prefix every tag with "FloatLayer-" before handing it to WidgetsLogger, so
 * a tag of "Tips" is logged as "FloatLayer-Tips". Warnings go through logErrorWithTag.
 */
package app.tab.view;

import app.widgets.WidgetsLogger;

public final class FloatLayerLog {
    static {
        new FloatLayerLog();
    }

    public static final void logInfo(String tag, String info) {
        StringBuilder sb = new StringBuilder();
        sb.append("FloatLayer-");
        sb.append(tag);
        WidgetsLogger.logWithTag(sb.toString(), info);
    }

    public static final void logWarning(String tag, String info) {
        StringBuilder sb = new StringBuilder();
        sb.append("FloatLayer-");
        sb.append(tag);
        WidgetsLogger.logErrorWithTag(sb.toString(), info);
    }
}

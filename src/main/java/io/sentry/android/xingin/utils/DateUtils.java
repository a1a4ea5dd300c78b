/*
 * Formats dates as ISO 8601 text in UTC with milliseconds. SimpleDateFormat is not thread-safe, so
 * each thread gets its own formatter from the ThreadLocal, created on first use.
 */
package io.sentry.android.xingin.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    private static final ThreadLocal<DateFormat> ISO8601 = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            // The pattern writes a literal Z, so the formatter's zone must be UTC for the text to
            // be correct.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    private DateUtils() {
    }

    /** The date in UTC, e.g. 2020-06-01T08:30:00.000Z. */
    public static String toIso8601(Date date) {
        return ISO8601.get().format(date);
    }
}

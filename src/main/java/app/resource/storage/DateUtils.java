/*
 * Helpers for formatting and parsing dates, shared through INSTANCE. formatNow and parseDateTime
 * use the same "yyyy-MM-dd HH:mm:ss" pattern in the default locale and time zone, so text from one
 * can be read back by the other. parseHttpDate accepts either a GMT header date or a count of
 * epoch seconds. The parsers return null on bad input instead of throwing, and isAfter compares
 * results that may be null.
 */
package app.resource.storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateUtils {

    public static final DateUtils INSTANCE;

    /**
     * Formats the current time in the device's default time zone, with seconds but no
     * milliseconds.
     */
    public final String formatNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date now = new Date();
        String format = sdf.format(now);
        Intrinsics.checkExpressionValueIsNotNull(format, "sdf.format(Date())");
        return format;
    }

    public final Date parseHttpDate(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        // values without "GMT" are taken as seconds since the epoch
        if (StringsKt.indexOf(time, "GMT", 0, false) < 0) {
            try {
                // This branch does not trim, so " 1500" throws NumberFormatException and yields
                // null.
                Long seconds = Long.valueOf(time);
                Intrinsics.checkExpressionValueIsNotNull(seconds, "java.lang.Long.valueOf(time)");
                // Seconds become milliseconds: "1500" gives 1500000 ms. Values beyond
                // Long.MAX_VALUE / 1000 wrap around during the multiplication.
                return new Date(seconds.longValue() * 1000);
            } catch (Exception e) {
                return null;
            }
        }
        // Locale.US keeps English day and month names, and the GMT zone matches the literal
        // suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // trim leading and trailing whitespace and control characters
            int length = time.length() - 1;
            int start = 0;
            int startFound = 0;
            while (start <= length) {
                // The loop first advances start past leading chars up to ' ', then lowers length
                // past trailing ones. For "  x ", start stops at 2, length drops from 3 to 2, and
                // the substring is "x".
                boolean isSpace = time.charAt(startFound == 0 ? start : length) <= ' ';
                if (startFound == 0) {
                    if (isSpace) {
                        start++;
                    } else {
                        startFound = 1;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    length--;
                }
            }
            String substring = time.substring(start, length + 1);
            return sdf.parse(substring);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The comparison is strict: equal instants give false, and so does a null on either side.
     */
    public final boolean isAfter(Date t, Date maxDate) {
        if (t == null) {
            return false;
        }
        if (maxDate == null) {
            return false;
        }
        return t.getTime() - maxDate.getTime() > 0;
    }

    /**
     * An empty string returns null without parsing; a parsed value is midnight in the default time
     * zone.
     */
    public final Date parseDateOnly(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        boolean isEmpty = true;
        if (time.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Date parseDateTime(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // No empty check here: an empty string fails to parse and also gives null.
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        DateUtils dateUtils = new DateUtils();
        INSTANCE = dateUtils;
    }
}

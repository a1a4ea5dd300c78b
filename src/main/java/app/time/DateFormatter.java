/*
 * Turns epoch milliseconds into display text. The static format forwards to the shared Companion
 * instance. Companion.format picks a pattern by comparing the time's calendar year and day with
 * now, in the default time zone. format$default fills in TYPE_SHORT when the type is left out.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the time of a message for the message lists. {@link #TYPE_SHORT} gives "HH:mm" for a
 * time of today, "MM-dd HH:mm" for another day of this year and "yyyy-MM-dd" for an earlier year;
 * {@link #TYPE_FULL} always gives "yyyy-MM-dd HH:mm". Dates follow the device's time zone.
 */
public final class DateFormatter {

    public static final int TYPE_SHORT = 0;
    public static final int TYPE_FULL = 1;

    public static final Companion instance = new Companion();

    private DateFormatter() {
    }

    public static String format(long timeMillis, int type) {
        return instance.format(timeMillis, type);
    }

    public static final class Companion {

        private Companion() {
        }

        public String format(long timeMillis, int type) {
            Date date = new Date(timeMillis);
            // Any type other than TYPE_FULL, not only TYPE_SHORT, takes the short path below.
            if (type == TYPE_FULL) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
            }
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTime(date);
            String pattern;
            // The year is checked first, so a time in any other year, later as well as earlier,
            // drops the clock time; the same day-of-year in another year still counts as another
            // year.
            if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                pattern = "yyyy-MM-dd";
            } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
                pattern = "MM-dd HH:mm";
            } else {
                pattern = "HH:mm";
            }
            // Each call makes its own SimpleDateFormat, so concurrent callers share no formatter
            // state.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        }

        /**
         * The form of {@link #format(long, int)} with a default type: bit 2 of {@code mask} set
         * means the caller left {@code type} out, and TYPE_SHORT is used.
         */
        public static String format$default(Companion companion, long timeMillis, int type, int mask, Object marker) {
            // marker is never read; only the mask decides whether the given type is replaced.
            if ((mask & 2) != 0) {
                type = TYPE_SHORT;
            }
            return companion.format(timeMillis, type);
        }
    }
}

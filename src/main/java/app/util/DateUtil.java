/*
 * Formats the current date and time as short display strings through one shared Companion instance
 * held in a static field. getMonthDay reads the zero-based month and the day of month from
 * Calendar and maps the month through getMonthAbbr, and getCurrentTime formats the current clock
 * time as 24-hour hours and minutes.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateUtil {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a marker argument only to delegate to the no-argument constructor; the static
         * companion field is built through it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getMonthDay() {
            // 2 = Calendar.MONTH (zero-based), 5 = Calendar.DAY_OF_MONTH
            int month = Calendar.getInstance().get(2);
            int day = Calendar.getInstance().get(5);
            StringBuilder sb = new StringBuilder();
            // Calendar months run 0 to 11, so one is added before lookup: March reads as 2,
            // becomes 3 and maps to "MAR", giving "MAR 7" on the seventh.
            sb.append(getMonthAbbr(month + 1));
            sb.append(' ');
            sb.append(day);
            return sb.toString();
        }

        /**
         * Expects a one-based month from 1 to 12; any other value, including 0 or 13, yields an
         * empty string.
         */
        public final String getMonthAbbr(int month) {
            switch (month) {
                case 1:
                    return "JAN";
                case 2:
                    return "FEB";
                case 3:
                    return "MAR";
                case 4:
                    return "APR";
                case 5:
                    return "MAY";
                case 6:
                    return "JUN";
                case 7:
                    return "JUL";
                case 8:
                    return "AUG";
                case 9:
                    return "SEP";
                case 10:
                    return "OCT";
                case 11:
                    return "NOV";
                case 12:
                    return "DEC";
                default:
                    return "";
            }
        }

        public final String getCurrentTime() {
            // "HH" is the 24-hour clock with zero padding, so 3:05 pm formats as "15:05".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            String format = simpleDateFormat.format(calendar.getTime());
            return format;
        }
    }
}

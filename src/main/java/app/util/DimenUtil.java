/*
 * Converts dp to pixels with the system display density, and rewrites header strings so they hold
 * only printable ASCII or tab.
 */
package app.util;

import android.content.res.Resources;

/**
 * Size conversion and the clean-up of header values such as the User-Agent.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    /**
     * dp to px at the screen's density, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A User-Agent that OkHttp accepts as a header value: null becomes "" and every character
     * outside printable ASCII (tab allowed) becomes '?'.
     */
    public static String sanitizeUserAgent(String userAgent) {
        return sanitize(userAgent);
    }

    public static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = null;
        // The builder is made only at the first bad character, copying the good prefix, so an
        // all-valid input is returned as the same instance; each UTF-16 unit is checked alone, so
        // an emoji becomes "??".
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            boolean valid = c == '\t' || (c >= '\u0020' && c < '\u007f');
            if (!valid && sb == null) {
                sb = new StringBuilder(value.length());
                sb.append(value, 0, i);
            }
            if (sb != null) {
                sb.append(valid ? c : '?');
            }
        }
        return sb == null ? value : sb.toString();
    }
}

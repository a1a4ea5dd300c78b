/*
 * Parses decimal strings to int or long, with a caller default for empty or malformed input, and
 * formats floats to two decimals.
 */
package app.util;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NumberParser {
    public static final NumberParser INSTANCE = new NumberParser();

    public static final int parseInt(String str, int defaultVal) {
        // A null str throws here before the emptiness check, and "" returns defaultVal. Text that
        // Integer.valueOf rejects, such as " 7", "1.5" or "3000000000" (above Integer.MAX_VALUE),
        // prints the stack trace and also returns defaultVal.
        Intrinsics.checkParameterIsNotNull(str, "str");
        if (TextUtils.isEmpty(str)) {
            return defaultVal;
        } else {
            try {
                return Integer.valueOf(str).intValue();
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return defaultVal;
            }
        }
    }

    public static final long parseLong(String str, long defaultVal) {
        // Same rules as parseInt with long bounds; "9223372036854775808", one past Long.MAX_VALUE,
        // gives defaultVal.
        Intrinsics.checkParameterIsNotNull(str, "str");
        if (TextUtils.isEmpty(str)) {
            return defaultVal;
        } else {
            try {
                return Long.valueOf(str).longValue();
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return defaultVal;
            }
        }
    }

    public static final String formatFloat(float fl) {
        kotlin.jvm.internal.StringCompanionObject stringCompanionObject = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        // Rounds to two places using the default locale, so 3.14159f gives "3.14" and in some
        // locales "3,14".
        String format = String.format("%.2f", new Object[]{Float.valueOf(fl)});
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }
}

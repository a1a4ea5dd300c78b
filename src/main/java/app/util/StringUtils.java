/*
 * Small string helpers: numeric and blank checks, a null-safe case-insensitive comparison, hex
 * encoding and a replace-last-match. It also looks up string resources through the application
 * returned by XYUtilsCenter, which give "" when the id is not found.
 */
package app.util;

import android.content.res.Resources.NotFoundException;
import android.text.TextUtils;

import com.lorvodex.utils.XYUtilsCenter;

public final class StringUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static Boolean isNumeric(String text) {
        // The first pattern accepts digits and dots in any order, such as "1.2.3" or ".". Every
        // string the digits-only pattern accepts already passes the first one.
        boolean numeric = !TextUtils.isEmpty(text) && (text.matches("[\\d.]+") || text.matches("[\\d]+"));
        return Boolean.valueOf(numeric);
    }

    public static String getResString(int resId) {
        try {
            // Only NotFoundException is turned into ""; any other failure propagates.
            return XYUtilsCenter.getApplication().getResources().getString(resId);
        } catch (NotFoundException e) {
            return "";
        }
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        try {
            return XYUtilsCenter.getApplication().getString(resId, formatArgs);
        } catch (NotFoundException e) {
            return "";
        }
    }

    public static String replaceLast(String text, String regex, String replacement) {
        StringBuilder sb = new StringBuilder();
        // The greedy (.*) in DOTALL mode takes as much text as it can, so replaceFirst lands on
        // the last match of regex, and $1 puts the prefix back. Example: replaceLast("a-b-c", "-",
        // "+") gives "a-b+c". The replacement is a regex template, so $ and \ in it are special.
        sb.append("(?s)(.*)");
        sb.append(regex);
        String replaceFirst = text.replaceFirst(sb.toString(), "$1" + replacement);
        return replaceFirst;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        int length = bytes.length;
        char[] hexChars = new char[(length * 2)];
        for (int index = 0; index < length; index++) {
            byte value = bytes[index];
            int position = index * 2;
            char[] digits = HEX_DIGITS;
            // Writes the high nibble, then the low one, in uppercase. For example, byte -1 gives
            // "FF" and 10 gives "0A". The & 15 strips the sign bits that remain after the byte is
            // widened to int.
            hexChars[position] = digits[(value >>> 4) & 15];
            hexChars[position + 1] = digits[value & 15];
        }
        return new String(hexChars);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean equalsIgnoreCaseNullSafe(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equalsIgnoreCase(second);
    }

    public static boolean isBlank(String text) {
        // trim removes only chars up to the space char, so this can differ from FileUtils.isBlank,
        // which tests Character.isWhitespace.
        return text == null || text.trim().length() == 0;
    }

    public static String getString(int resId) {
        return getResString(resId);
    }
}

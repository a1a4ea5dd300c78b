/*
 * Formats a byte count for the cache row with one decimal place.
 */
package app.core.cache.util;

import java.util.Locale;

/**
 * Writes a byte count the way the cache row shows it: bytes below 1 KB, then KB, MB or GB with
 * one decimal, for example 1536 as "1.5 KB".
 */
public final class CacheSizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    private CacheSizeFormatter() {
    }

    public static String format(long size) {
        if (size < 1024) {
            // Negative sizes are shown as "0 B".
            return Math.max(size, 0) + " B";
        }
        double value = size / 1024.0;
        int unit = 0;
        // Division stops at GB. For example, 5 TB stays at 5120.0 and prints as "5120.0 GB"; 1536
        // stops at once as 1.5 and prints as "1.5 KB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US fixes the decimal point as "." in every locale.
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}

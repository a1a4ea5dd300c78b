/*
 * Turns a byte count into text that always shows the exact count and, from 1024 upward, adds a
 * two-decimal size in the largest binary unit the count reaches.
 */
package app.image.util;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ByteSizeFormatter {

    @NotNull
    public static final String formatBytes(int sizeInBytes) {
        String result;
        Object[] args;
        String formatted;
        String format;
        // Thresholds are tested largest first, so each count lands in exactly one branch; 1048576
        // prints as "1048576 B (1.00 MB)", while 1023, zero or a negative count gets only " B".
        if (sizeInBytes >= 1024 * 1024 * 1024) {
            format = "%d B (%.2f GB)";
            args = new Object[] {Integer.valueOf(sizeInBytes), Double.valueOf((double) sizeInBytes
                    / (double) (1024 * 1024 * 1024))};
            args = Arrays.copyOf(args, args.length);
            // String.format here uses the default locale, so the decimal separator may be a comma
            // on some devices.
            formatted = String.format(format, args);
            result = formatted;
        } else if (sizeInBytes >= 1024 * 1024) {
            format = "%d B (%.2f MB)";
            args = new Object[] {Integer.valueOf(sizeInBytes), Double.valueOf((double) sizeInBytes
                    / (double) (1024 * 1024))};
            args = Arrays.copyOf(args, args.length);
            formatted = String.format(format, args);
            result = formatted;
        } else if (sizeInBytes >= 1024) {
            format = "%d B (%.2f kB)";
            args = new Object[] {Integer.valueOf(sizeInBytes), Double.valueOf((double) sizeInBytes / 1024.0D)};
            args = Arrays.copyOf(args, args.length);
            formatted = String.format(format, args);
            result = formatted;
        } else {
            String sizeText = String.valueOf(sizeInBytes);
            result = sizeText + " B";
        }

        return result;
    }

    static {
        new ByteSizeFormatter();
    }
}

/*
 * Removes trailing zeros after a decimal point, then a trailing point left bare.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StringTrimKt {
    public static final String trimZeroAndPoint(String trimZeroAndPoint) {
        Intrinsics.checkParameterIsNotNull(trimZeroAndPoint, "$this$trimZeroAndPoint");
        // A string with no point comes back unchanged, so "100" keeps its zeros, while "12.500"
        // becomes "12.5" and "3.000" becomes "3." and then "3".
        if (!StringsKt.contains((CharSequence) trimZeroAndPoint, '.', false)) {
            return trimZeroAndPoint;
        }
        while (StringsKt.endsWith(trimZeroAndPoint, '0', false)) {
            trimZeroAndPoint = trimZeroAndPoint.subSequence(0, trimZeroAndPoint.length() - 1).toString();
        }
        if (StringsKt.endsWith(trimZeroAndPoint, '.', false)) {
            trimZeroAndPoint = trimZeroAndPoint.subSequence(0, trimZeroAndPoint.length() - 1).toString();
        }
        return trimZeroAndPoint;
    }
}

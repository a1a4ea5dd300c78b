package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StringTrimKt {
    /**
     * Input without the check on '.' passing is returned unchanged.
     */
    public static final String trimZeroAndPoint(String trimZeroAndPoint) {
        Intrinsics.checkParameterIsNotNull(trimZeroAndPoint, "$this$trimZeroAndPoint");
        if (!StringsKt.a((CharSequence) trimZeroAndPoint, '.', false, 2, (Object) null)) {
            return trimZeroAndPoint;
        }
        // Each pass drops exactly one trailing char. The '.' step below runs at most once, after
        // the loop.
        while (StringsKt.b(trimZeroAndPoint, '0', false, 2, (Object) null)) {
            trimZeroAndPoint = trimZeroAndPoint.subSequence(0, trimZeroAndPoint.length() - 1).toString();
        }
        if (StringsKt.b(trimZeroAndPoint, '.', false, 2, (Object) null)) {
            trimZeroAndPoint = trimZeroAndPoint.subSequence(0, trimZeroAndPoint.length() - 1).toString();
        }
        return trimZeroAndPoint;
    }
}

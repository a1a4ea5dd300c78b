package app.ui;

import kotlin.jvm.internal.Intrinsics;

import p.f0.p_2;

public final class StringTrimKt {
    /**
     * Input without the check on '.' passing is returned unchanged.
     */
    public static final String trimZeroAndPoint(String trimZeroAndPoint) {
        Intrinsics.checkParameterIsNotNull(trimZeroAndPoint, "$this$trimZeroAndPoint");
        if (!p_2.a((CharSequence) trimZeroAndPoint, '.', false, 2, (Object) null)) {
            return trimZeroAndPoint;
        }
        // Each pass drops exactly one trailing char. The '.' step below runs at most once, after
        // the loop.
        while (p_2.b(trimZeroAndPoint, '0', false, 2, (Object) null)) {
            trimZeroAndPoint = trimZeroAndPoint.subSequence(0, trimZeroAndPoint.length() - 1).toString();
        }
        if (p_2.b(trimZeroAndPoint, '.', false, 2, (Object) null)) {
            trimZeroAndPoint = trimZeroAndPoint.subSequence(0, trimZeroAndPoint.length() - 1).toString();
        }
        return trimZeroAndPoint;
    }
}

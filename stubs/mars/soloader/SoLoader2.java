package soloader;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stands for the app's copy of the SoLoader native-library loader. The long link's native
 * libraries are stood in for by Java in this build (libxhslonglink by
 * com.lorvodex.xynetcore.XhsLogicNative, Mars' xlog by the Mars stand-in), so loading those
 * succeeds without a file; every other library loads through System.loadLibrary and fails with
 * UnsatisfiedLinkError when the app does not ship it.
 */
public final class SoLoader2 {

    private static final Set<String> STOOD_IN = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("xhslonglink", "marsxlog")));

    private SoLoader2() {
    }

    public static void loadLibrary(Context context, String name) {
        if (STOOD_IN.contains(name)) {
            return;
        }
        System.loadLibrary(name);
    }
}

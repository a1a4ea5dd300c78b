/*
 * Looks up resource ids by name at runtime through Resources.getIdentifier in the app's own
 * package. getArrayResId is a shortcut for the array type.
 */
package app.image.util;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * get resId from a resourceName
 */
public final class ResourceHelperKt {

    /**
     * get array resId from a resourceName
     */
    public static final int getArrayResId(Context context, String resName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(resName, "resName");
        return getResId(context, "array", resName);
    }

    /**
     * get resId from a resourceName
     */
    public static final int getResId(Context context, String resType, String resName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(resType, "resType");
        Intrinsics.checkParameterIsNotNull(resName, "resName");
        String packageName = context.getPackageName();
        // Without a package name nothing can be searched, so 0 is returned, the same value
        // getIdentifier gives for not found.
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        int resId = context.getResources().getIdentifier(resName, resType, packageName);
        // If the exact name is not found, the lowercased name is tried once, e.g. "Cities" falls
        // back to "cities". A result of 0 means both lookups failed.
        if (resId > 0) {
            return resId;
        }
        // toLowerCase uses the default locale.
        String lowercase = resName.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull((Object) lowercase, "(this as java.lang.String).toLowerCase()");
        return context.getResources().getIdentifier(lowercase, resType, packageName);
    }
}

/*
 * Predicate that keeps only PermissionResult values for which shouldShowRationale is true; the
 * shared INSTANCE holds no state.
 */
package app.permission;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRationaleFilter<T> implements Predicate<PermissionResult> {
    public static final PermissionRationaleFilter INSTANCE = new PermissionRationaleFilter();

    @Override
    public final boolean test(PermissionResult permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        return permission.shouldShowRationale();
    }
}

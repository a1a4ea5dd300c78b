/*
 * Predicate that keeps only PermissionResult values whose isGranted is true; the shared INSTANCE
 * holds no state.
 */
package app.permission;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantedFilter<T> implements Predicate<PermissionResult> {
    public static final PermissionGrantedFilter INSTANCE = new PermissionGrantedFilter();

    @Override
    public final boolean test(PermissionResult permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        return permission.isGranted();
    }
}

/*
 * Maps a PermissionResult to its name; the Object overload casts its argument so callers of the
 * raw Function interface reach the typed apply.
 */
package app.permission;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionNameMapper<T, R> implements Function {
    public static final PermissionNameMapper INSTANCE = new PermissionNameMapper();

    public final String apply(PermissionResult permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        return permission.getName();
    }

    @Override
    public Object apply(Object value) {
        return apply((PermissionResult) value);
    }
}

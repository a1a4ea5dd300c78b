/*
 * Builds a comma-separated list of names in a StringBuilder: the first name is appended bare and
 * each later one after ", ", so "A" then "B" gives "A, B".
 */
package app.permission;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionJoiner implements BiConsumer {
    public static final PermissionJoiner INSTANCE = new PermissionJoiner();

    public final void accept(StringBuilder s, String name) {
        Intrinsics.checkExpressionValueIsNotNull(s, "s");
        if (s.length() == 0) {
            s.append(name);
        } else {
            s.append(", ");
            s.append(name);
        }

    }

    @Override
    public void accept(Object s, Object name) {
        accept((StringBuilder) s, (String) name);
    }
}

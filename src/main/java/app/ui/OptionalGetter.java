/*
 * Unwraps an Optional with Guava's get, which throws on an absent value, so it must run after
 * OptionalFilter; the Object overload is the erased bridge.
 */
package app.ui;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalGetter<T, R> implements Function {
    public static final OptionalGetter INSTANCE = new OptionalGetter();

    public final T apply(Optional<T> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.get();
    }

    @Override
    public Object apply(Object obj) {
        return apply((Optional) obj);
    }
}

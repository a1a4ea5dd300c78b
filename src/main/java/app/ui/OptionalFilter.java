/*
 * Stateless predicate shared as one instance that passes an Optional only when it holds a value;
 * filterPresent uses it before OptionalGetter.
 */
package app.ui;

import com.google.common.base.Optional;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalFilter<T> implements Predicate<Optional<T>> {
    public static final OptionalFilter INSTANCE = new OptionalFilter();

    @Override
    public final boolean test(Optional<T> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isPresent();
    }
}

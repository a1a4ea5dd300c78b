/*
 * Turns any error into an empty path. cacheImageAsync uses it so that one failed image doesn't
 * fail the whole zip.
 */
package login.welcome.background;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToEmptyString<T, R> implements Function<Throwable, String> {
    public static final ErrorToEmptyString INSTANCE = new ErrorToEmptyString();

    @Override
    public final String apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return "";
    }

}

/*
 * Adapts a Kotlin function to an RxJava error Consumer, so a stream's onError callback can be a
 * plain Kotlin lambda.
 */
package app.nearby.tab;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands a stream's error to a logging function.
 */
public final class LoggingErrorConsumer implements Consumer<Throwable> {
    private final Function1<? super Throwable, ?> log;

    public LoggingErrorConsumer(Function1<? super Throwable, ?> log) {
        this.log = log;
    }

    @Override
    public void accept(Throwable error) {
        // Whatever the function returns is dropped, and an exception it throws leaves accept
        // unchanged.
        log.invoke(error);
    }
}

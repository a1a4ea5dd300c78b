/*
 * Stateless RxJava Consumer, shared through INSTANCE, that prints the stack trace of each received
 * Throwable; any other type fails the cast.
 */
package app.util;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter implements Consumer {
    public static final StackTracePrinter INSTANCE;

    @Override
    public final void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }

    static {
        StackTracePrinter printer = new StackTracePrinter();
        INSTANCE = printer;
    }

    private StackTracePrinter() {
    }
}

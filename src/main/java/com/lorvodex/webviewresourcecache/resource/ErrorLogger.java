/*
 * Shared RxJava error consumer that prints the stack trace of each throwable it receives; its
 * single instance is created in the static initializer.
 */
package com.lorvodex.webviewresourcecache.resource;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }

    static {
        ErrorLogger logger = new ErrorLogger();
        instance = logger;
    }


    public static final ErrorLogger instance;
}

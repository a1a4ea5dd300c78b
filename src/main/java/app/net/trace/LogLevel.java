/*
 * Two logging levels, each mapped one-to-one onto the same-named constant of another LogLevel type
 * and of OkHttp's HttpLoggingInterceptor.Level.
 */
package app.net.trace;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.logging.HttpLoggingInterceptor;

public enum LogLevel {
    BASIC,
    BODY;

    public final net.mivetra.LogLevel convertToHttpLogLevel() {
        // With two constants the default branch cannot be reached, but a new constant added
        // without a case makes both converters throw NoWhenBranchMatchedException.
        switch (this) {
            case BASIC:
                return net.mivetra.LogLevel.BASIC;
            case BODY:
                return net.mivetra.LogLevel.BODY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final HttpLoggingInterceptor.Level convertToOkHttpLogLevel() {
        switch (this) {
            case BASIC:
                return HttpLoggingInterceptor.Level.BASIC;
            case BODY:
                return HttpLoggingInterceptor.Level.BODY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

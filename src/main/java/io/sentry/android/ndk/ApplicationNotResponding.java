/*
 * An unchecked exception that holds the blocked thread and takes that thread's stack as its own.
 */
package io.sentry.android.ndk;

/**
 * The error reported for an ANR, with the thread that was blocked (the served
 * io.sentry.android.core class of that name cannot be used outside its package).
 */
public final class ApplicationNotResponding extends RuntimeException {

    private final Thread thread;

    public ApplicationNotResponding(String message, Thread thread) {
        super(message);
        this.thread = thread;
        // The report then shows where the blocked thread stood, not where this exception was
        // created; a null thread fails here with NullPointerException.
        setStackTrace(thread.getStackTrace());
    }

    public Thread getThread() {
        return thread;
    }
}

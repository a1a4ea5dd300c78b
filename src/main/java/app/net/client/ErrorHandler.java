/*
 * Callback that RxCallAdapterFactory hands each API call failure to, before the subscriber
 * receives it.
 */
package app.net.client;

/** Receives the errors of API calls, to tell the user or react to server codes. */
public interface ErrorHandler {
    void handleError(Throwable error);
}

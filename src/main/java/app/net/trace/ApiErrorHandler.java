/*
 * Calls ErrorRouter.handleError directly when already on the main thread; otherwise it posts the
 * call to a main-looper Handler and returns without waiting. Only the application context of the
 * given context reaches the router.
 */
package app.net.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.net.client.ErrorHandler;
import app.net.error.ErrorRouter;

/**
 * The API clients' error handler: hands each failed call's error to the ErrorRouter on the main
 * thread, where its toasts and screens may run.
 */
public final class ApiErrorHandler implements ErrorHandler {

    private final ErrorRouter router;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiErrorHandler(Context context) {
        this.router = new ErrorRouter(context.getApplicationContext());
    }

    @Override
    public void handleError(Throwable error) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            router.handleError(error);
        } else {
            mainHandler.post(() -> router.handleError(error));
        }
    }
}

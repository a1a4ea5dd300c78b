/*
 * Sends each error to one of two handlers built from the same context. A ServerError goes to
 * ServerErrorHandler.handleServerError, and any other throwable goes to
 * NetworkErrorHandler.handleThrowable.
 */
package app.net.error;

import android.content.Context;

import com.lorvodex.skynet.utils.ServerError;

import app.net.client.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorRouter implements ErrorHandler {

    public final ServerErrorHandler serverHandler;
    public final NetworkErrorHandler networkHandler;

    public ErrorRouter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.serverHandler = new ServerErrorHandler(context);
        this.networkHandler = new NetworkErrorHandler(context);
    }

    @Override
    public void handleError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // The test is instanceof, so subclasses of ServerError also take the server path.
        if (error instanceof ServerError) {
            this.serverHandler.handleServerError((ServerError) error);
        } else {
            this.networkHandler.handleThrowable(error);
        }
    }
}

/*
 * Adapts a Kotlin boolean callback to the host's ResultCallback so that
 * WebBridgeHelper.setLoginListener can register it.
 */
package app.webview;

import hybrid.bridge.api.host.ResultCallback;
import kotlin.jvm.functions.Function1;

public final class LoginCallbackAdapter<T> implements ResultCallback<Boolean> {
    public final Function1 loginCallback;

    public LoginCallbackAdapter(Function1 loginCallback) {
        super();
        this.loginCallback = loginCallback;
    }

    @Override
    public final void onResult(Boolean loggedIn) {
        // A null result reaches the callback as false.
        loginCallback.invoke(loggedIn != null ? loggedIn.booleanValue() : false);
    }
}

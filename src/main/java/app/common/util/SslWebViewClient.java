/*
 * Platform WebView client that sends SSL errors to
 * WebViewClientAdapter.companion.showSslErrorDialog. It wraps the platform error handler so the
 * dialog code can drive it through the X5 handler interface.
 */
package app.common.util;

import android.net.http.SslError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.client.WebViewClientAdapter;

/**
 * Hands SSL errors over to SslErrorDispatcher.
 */
public class SslWebViewClient extends WebViewClient {
    @Override
    public void onReceivedSslError(WebView webView, android.webkit.SslErrorHandler sslErrorHandler, SslError sslError) {
        // super is not called, so the platform's default handling does not run. Without a web view
        // or context no dialog is built, and the method returns without calling cancel or proceed
        // on the handler.
        if (webView == null || webView.getContext() == null) {
            return;
        }
        WebViewClientAdapter.companion.showSslErrorDialog(webView.getContext(), new SslHandlerWrapper(sslErrorHandler));
    }

    /**
     * Adapts the platform SslErrorHandler to the X5 SslErrorHandler interface.
     */
    public static final class SslHandlerWrapper implements com.tencent.smtt.export.external.interfaces.SslErrorHandler {
        public final android.webkit.SslErrorHandler handler;

        public SslHandlerWrapper(android.webkit.SslErrorHandler handler) {
            this.handler = handler;
        }

        @Override
        public void cancel() {
            // A null platform handler makes cancel and proceed no-ops.
            android.webkit.SslErrorHandler sslErrorHandler = this.handler;
            if (sslErrorHandler != null) {
                sslErrorHandler.cancel();
            }
        }

        @Override
        public void proceed() {
            android.webkit.SslErrorHandler sslErrorHandler = this.handler;
            if (sslErrorHandler != null) {
                sslErrorHandler.proceed();
            }
        }
    }
}

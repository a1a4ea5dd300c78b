/*
 * Operations for loading a URL, showing a view for a URL, retrying, going back and reporting a
 * load error.
 */
package app.webview.bridge2;

import android.view.View;

public interface WebPageHandler {
    public void loadUrl(String url);

    public void showView(String url, View view);

    public void onRetry();

    public void onBack();

    public void reportError(String url, String reason, int errorCode, String requestData);
}

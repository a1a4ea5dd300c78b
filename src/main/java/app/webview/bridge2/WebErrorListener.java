/*
 * Single-method callback that receives a WebErrorInfo describing a page error.
 */
package app.webview.bridge2;

public interface WebErrorListener {
    void onError(WebErrorInfo error);
}

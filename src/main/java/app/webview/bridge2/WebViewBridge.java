/*
 * Default page bridge whose hooks do nothing: it is enabled, not full screen, never takes back
 * presses and passes URLs through unchanged. Subclasses override the lifecycle and result hooks.
 * Until attach runs, getActivity and getWebView return null.
 */
package app.webview.bridge2;

import android.app.Activity;
import android.content.Intent;

import com.lorvodex.xywebview.IXYWebView;

public class WebViewBridge {
    public Activity activity;
    public IXYWebView webView;

    public boolean isEnabled() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    /** True when the bridge (the page) took the back press itself. */
    public boolean handleBackPressed() {
        return false;
    }

    public void onDestroy() {

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void attach(Activity webViewActivity, IXYWebView webView) {
        this.activity = webViewActivity;
        this.webView = webView;
    }

    /**
     * Returns the URL unchanged; an overriding subclass can rewrite it before use.
     */
    public String filterUrl(String url) {
        return url;
    }

    public void onUrlChange(String url) {

    }

    public final IXYWebView getWebView() {
        return webView;
    }

    public final Activity getActivity() {
        return activity;
    }

    public void onStop(){

    }

    public void onActivityResult(IXYWebView webView, int resultCode, int requestCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

    }
}

/*
 * Keeps a preloaded flag on the single INSTANCE, so only the first call that has a context builds
 * a throwaway WebView and destroys it at once.
 */
package core.preload;

import android.content.Context;
import android.webkit.WebView;

import app.log.AppLogger;

/**
 * Warms up what the first opened pages need once the index is idle: creating one WebView loads
 * the WebView engine, so the first web page opens without that cost. Runs once per process.
 */
public final class PreloadHelper {
    public static final PreloadHelper INSTANCE = new PreloadHelper();

    private static final String TAG = "PreloadHelper";

    private boolean preloaded;

    private PreloadHelper() {
    }

    public void preload(Context context) {
        // A null context returns before the flag is set, so a later call with a context still
        // preloads.
        if (preloaded || context == null) {
            return;
        }
        // The flag is set before the attempt, so a failure is logged once and never retried.
        preloaded = true;
        try {
            // The application context is used so the throwaway view holds no activity.
            WebView webView = new WebView(context.getApplicationContext());
            webView.destroy();
        } catch (RuntimeException e) {
            // No WebView provider on this device: web pages will fail on their own later.
            AppLogger.logErrorException(TAG, e);
        }
    }
}

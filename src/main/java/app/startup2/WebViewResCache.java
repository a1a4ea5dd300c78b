/*
 * Throttles refreshes of built-in web resources and queues image prefetches. lastUpdateTime is
 * shared static state that starts at 0, so the first check always refreshes; resetLastUpdate sets
 * it back to 0 to force the next one.
 */
package app.startup2;

import android.content.Context;

import com.lorvodex.xhs.app.XhsApplication;

import app.push.dispatch.ThreadManager;
import app.webcache.WebResourceCache;
import app.log.AppLogger;

public final class WebViewResCache {

    public static long lastUpdateTime;
    public static final WebViewResCache INSTANCE = new WebViewResCache();

    public static final void checkAndUpdateRes(Context context) {
        long currentTimeMillis = System.currentTimeMillis() - lastUpdateTime;
        StringBuilder sb = new StringBuilder();
        sb.append("用户点击 home，检测 web 内置资源,距离上次更新时间：");
        sb.append(currentTimeMillis);
        sb.append(" ms");
        AppLogger.log("NewWebViewUtil", sb.toString());
        // Update at most once every 30 minutes.
        if (currentTimeMillis > 1800000) {
            // Prefers the given context and falls back to the application context. If neither
            // exists nothing is initialized, yet the timestamp below still advances.
            if (context != null) {
                WebResourceCache.INSTANCE.initialize(context);
            } else {
                Context appContext = XhsApplication.Companion.getAppContext();
                if (appContext != null) {
                    WebResourceCache.INSTANCE.initialize(appContext);
                }
            }
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    public final void resetLastUpdate() {
        lastUpdateTime = 0L;
    }

    public final void prefetchImage(String preFetchImageUrl) {
        // Empty URLs are skipped; others run on the IO pool as a PrefetchImageTask.
        if (preFetchImageUrl.length() > 0) {
            ThreadManager.executeIo(new PrefetchImageTask(preFetchImageUrl, "prefetImg"));
        }
    }

}

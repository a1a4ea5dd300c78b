/*
 * Posts a CacheSizeTask to a worker thread unless less than a day has passed since the stored
 * last-report time; a missing time reads as 0, so the first call always posts.
 */
package app.cache.report;

import app.core.main.storage.KeyValueStore;

import com.lorvodex.xhs.app.AppThreadUtils;

/**
 * 上报cache size, at most once a day.
 */
public final class CacheSizeReporter {
    public static final CacheSizeReporter instance = new CacheSizeReporter();

    public final void reportCacheSizeIfDue() {
        if (System.currentTimeMillis() - KeyValueStore.getDefault().getLong("last_cache_report_t", 0L) < ONE_DAY) {
            return;
        }
        AppThreadUtils.postOnWorker(new CacheSizeTask("AppCache"));
    }

    private static final long ONE_DAY = 86400000L;
}

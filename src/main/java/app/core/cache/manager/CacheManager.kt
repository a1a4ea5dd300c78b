/*
 * Reports the app cache for the general settings page. It adds up the sizes of the internal and
 * external cache directories, and reads from ConfigStoreProvider whether the cache row leads to a
 * management page. All values are computed on each read; none are stored.
 */
package app.core.cache.manager

import app.config.ConfigStoreProvider
import app.util.FileUtils2
import com.lorvodex.utils.XYUtilsCenter

/**
 * The app's cache as the general settings page shows it: the internal and the external cache
 * directories of the app.
 */
object CacheManager {

    private const val MANAGE_PAGE_KEY = "android_cache_manage_page"

    /**
     * The size can be shown only while the application, and so its cache directory, is known.
     */
    @JvmStatic
    val isSupported: Boolean
        get() = XYUtilsCenter.getApplication() != null

    /**
     * Whether the remote configuration sends a tap on the cache row to the cache management page
     * instead of asking to clear everything.
     */
    @JvmStatic
    val isManagePageEnabled: Boolean
        get() = ConfigStoreProvider.get().get(MANAGE_PAGE_KEY, Boolean::class.javaObjectType, false) == true

    /**
     * Bytes held by the cache directories; an external directory that is not mounted counts 0.
     */
    @JvmStatic
    val totalSize: Long
        get() {
            // Without an application there is no cache directory, so the total is 0.
            val app = XYUtilsCenter.getApplication() ?: return 0L
            val external = app.externalCacheDir
            // externalCacheDir is null when shared storage is unavailable, and it then adds 0.
            return FileUtils2.getDirSize(app.cacheDir) + (if (external != null) FileUtils2.getDirSize(external) else 0L)
        }
}

/*
 * Reads integer experiment flags from the config store of ApiServiceProvider. Each public check is
 * true only when its key holds exactly 1; any other value means off.
 */
package app.matrix.base.experiment

import lib.core.config.ApiServiceProvider

/**
 * Experiments of the store screen's top bar; each reads the experiment store, 1 switching it on.
 */
object ABTestManager {

    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The store keeps the app's own top bar instead of the colours the store page sends.
     */
    fun useDefaultStoreTopBar(): Boolean = flag("android_store_default_top_bar") == 1

    /**
     * The store keeps the app's own status bar instead of the colours the store page sends.
     */
    fun useDefaultStoreStatusBar(): Boolean = flag("android_store_default_status_bar") == 1
}

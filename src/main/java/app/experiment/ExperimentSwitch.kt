package app.experiment

import lib.core.config.ApiServiceProvider

/**
 * Experiments of the index tab bar and drawer. Like FeatureSwitches, each value is read once per
 * process from the experiment store.
 */
object ExperimentSwitch {

    /**
     * The index experiments, for callers that reach them through this object.
     */
    @JvmField
    val featureSwitches: FeatureSwitches = FeatureSwitches

    private var storeEntryFlag = 0
    private var storeNameFlag = 0

    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The drawer's V2 navigation items.
     */
    @JvmStatic
    fun isNavV2Enabled(): Boolean = flag("android_index_nav_v2") == 1

    /**
     * The redesigned tab bar, whose selected tab is larger and moves its badge.
     */
    @JvmStatic
    fun isNewTabBarEnabled(): Boolean = flag("android_index_new_tabbar") == 1

    /**
     * Reads the store-entry experiment; the name checks below use the value read last.
     */
    fun loadStoreEntryFlag() {
        storeEntryFlag = flag("android_index_store_entry")
    }

    /**
     * Reads the store-name experiment; the name checks below use the value read last.
     */
    fun loadStoreNameFlag() {
        storeNameFlag = flag("android_index_store_name")
    }

    /**
     * The store tab is named after books: the entry experiment is on and the name variant is 1.
     */
    fun showBookStoreName(): Boolean = storeEntryFlag == 1 && storeNameFlag == 1

    /**
     * The store tab is named after the box: the entry experiment is on and the name variant is 2.
     */
    fun showBooxStoreName(): Boolean = storeEntryFlag == 1 && storeNameFlag == 2
}

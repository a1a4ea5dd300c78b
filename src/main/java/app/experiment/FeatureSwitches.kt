/*
 * Answers the index screen's experiment questions by reading an integer from the config store
 * under a fixed key and comparing it with a constant. Every public switch goes through flag on
 * each call; nothing is kept in this object. The trend tab's two variants share one key, so at
 * most one of them is true. isTeenager alone skips the store and asks the teenager mode state.
 */
package app.experiment

import android.content.Context
import com.lorvodex.teenager.TeenagerModeState
import lib.core.config.ApiServiceProvider

/**
 * Experiments of the index screen. Each flag is an experiment value of the config store, read
 * once per process (a running session keeps the value it started with); 1 switches it on.
 */
object FeatureSwitches {

    /**
     * Used by every switch except isTeenager. A value is on only when it equals the constant a
     * switch tests, for example 1 for A and 2 for B on the trend tab key, so 3 or 0 turns both
     * variants off.
     */
    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The index views are built in code instead of being inflated from XML.
     */
    @JvmStatic
    fun isNewIndexEnabled(context: Context): Boolean = flag("android_index_code_layout") == 1

    /**
     * Trend tab, variant A: the second tab shows the trend feed instead of the store.
     */
    @JvmStatic
    fun isTrendTabVariantA(): Boolean = flag("android_index_trend_tab") == 1

    /**
     * Trend tab, variant B: as A, with its own one-time tip key.
     */
    @JvmStatic
    fun isTrendTabVariantB(): Boolean = flag("android_index_trend_tab") == 2

    /**
     * The one-time tip that points at the trend tab.
     */
    @JvmStatic
    fun isTrendTipGuideEnabled(): Boolean = flag("android_index_trend_tip_guide") == 1

    /**
     * The redesigned drawer: its items use the V2 views.
     */
    @JvmStatic
    fun isDrawerV2Enabled(): Boolean = flag("android_index_drawer_v2") == 1

    /**
     * The drawer lists the store entry.
     */
    @JvmStatic
    fun isDrawerStoreEnabled(): Boolean = flag("android_index_drawer_store") == 1

    /**
     * The drawer takes 75% of the screen width instead of 250dp.
     */
    @JvmStatic
    fun useWideDrawer(): Boolean = flag("android_index_wide_drawer") == 1

    /**
     * Teenager mode is on for this user: the index shows the restricted home page only.
     */
    @JvmStatic
    fun isTeenager(): Boolean = TeenagerModeState.isEnabled()
}

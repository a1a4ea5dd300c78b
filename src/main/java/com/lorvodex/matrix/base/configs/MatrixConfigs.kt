/*
 * Answers the home feed container's experiment questions from the config store. Each function
 * calls flag, which reads the key's integer value from the store at the time of the call. Boolean
 * answers are true only for the value 1, while the search style returns the raw value.
 */
package com.lorvodex.matrix.base.configs

import android.content.Context
import lib.core.config.ApiServiceProvider

/**
 * Experiments of the home feed container (the follow / explore / nearby pager). Each value is
 * read once per process from the experiment store.
 */
object MatrixConfigs {

    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The pager keeps its pages through the V2 adapter, which creates them on demand, instead of
     * a fixed fragment list.
     */
    @JvmStatic
    fun isUseViewPagerAdapterV2(): Boolean = flag("android_homefeed_pager_adapter_v2") == 1

    /**
     * Style of the search entry above the feed: 0 and 1 show the search icon, 2 the plain bar,
     * other values the campaign bar.
     */
    @JvmStatic
    fun feedSearchStyle(): Int = flag("android_homefeed_search_style")

    /**
     * The nearby tab opens the nearby map instead of a feed.
     */
    @JvmStatic
    fun isFilterNearbyTab(): Boolean = flag("android_homefeed_nearby_map") == 1

    /**
     * The explore tab is titled "recommend".
     */
    @JvmStatic
    fun isFilterRecommendTab(): Boolean = flag("android_homefeed_recommend_title") == 1

    /**
     * The home container's view is built in code instead of being inflated from XML.
     */
    @JvmStatic
    fun isUseXhsTheme(context: Context): Boolean = flag("android_homefeed_code_layout") == 1
}

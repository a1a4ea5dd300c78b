package com.lorvodex.xhs.index.tabbar

import com.google.gson.annotations.SerializedName

/**
 * Configures for custom tab bar.
 */
data class TabBarConfig(
        @SerializedName("incremental_id")
        val incrementalId: Int = 0,
        val start: Long = 0,
        val end: Long = 0,
        val tabs: List<TabBarConfigTab> = emptyList()
)

package com.lorvodex.xhs.index.tabbar

import com.google.gson.annotations.SerializedName

/**
 * Configures for single one tab item.
 */
data class TabBarConfigTab(
        var index: Int = -1,
        val normal: String = "",
        val highlighted: String = "",
        @SerializedName("lottie_json")
        val lottieJson: String = "",
        val link: String = "",
        val times: Int = 0
)

package com.lorvodex.alioth.config

import com.google.gson.annotations.SerializedName

/**
 * One hint word of a search entrance; fromHistory marks the words taken from the user's own
 * search history.
 */
data class SearchConfigBean(
    @SerializedName("search_word") val searchWord: String = "",
    @SerializedName("from_history") val fromHistory: Boolean = false
)

/*
 * Reads the remote hint-word map, picks one entrance's list, drops blank words and, on request,
 * history words, and turns an empty result into null.
 */
package com.lorvodex.alioth.config

import app.config.ConfigStoreProvider
import com.google.gson.reflect.TypeToken
import com.lorvodex.alioth.entities.SearchEntrance

/**
 * The hint words the remote configuration gives each search entrance.
 */
object SearchConfigManager {

    /**
     * The entrance's words in the configured order; with withoutHistory the words taken from the
     * user's search history are left out. Null when the configuration has none for the entrance.
     */
    @JvmStatic
    fun getSearchConfigs(entrance: SearchEntrance, withoutHistory: Boolean): List<SearchConfigBean>? {
        val all: Map<String, List<SearchConfigBean>>? = ConfigStoreProvider.get().getValue(
            "android_search_hint_words",
            object : TypeToken<Map<String, List<SearchConfigBean>>>() {}.type,
            null
        )
        // No map, or no list for the entrance, returns null before any filtering.
        val words = all?.get(entrance.configKey)?.filter { it.searchWord.isNotBlank() } ?: return null
        val result = if (withoutHistory) words.filter { !it.fromHistory } else words
        // Callers thus never receive an empty list, e.g. when every word came from history.
        return result.ifEmpty { null }
    }
}

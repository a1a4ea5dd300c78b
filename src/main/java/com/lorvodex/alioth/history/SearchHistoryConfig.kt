/*
 * Reads the history switch from the default key-value store; a missing key counts as on.
 */
package com.lorvodex.alioth.history

import app.core.main.storage.KeyValueStore

/**
 * The user's setting for search history; history is kept unless the user turned it off.
 */
object SearchHistoryConfig {

    private const val KEY_HISTORY_OPEN = "search_history_open"

    @JvmStatic
    fun isHistoryOpen(): Boolean = KeyValueStore.getDefault().getBoolean(KEY_HISTORY_OPEN, true)
}

/*
 * Reads one board-page experiment from the config store; the switch is on only when the stored
 * integer is exactly 1, so 0, 2 or any other value keeps the older calls.
 */
package com.lorvodex.matrix.base.helper

import lib.core.config.ApiServiceProvider

/**
 * Experiments of the board pages, read from the experiment store.
 */
object MatrixTestHelper {

    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The board pages use the newer note list and note move calls (cursor paging, one move call
     * for moving and removing).
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = flag("android_board_notes_api_v2") == 1
}

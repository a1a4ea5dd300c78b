/*
 * Turns integer experiment flags from the app's config store into booleans; a flag counts as on
 * only when its value is exactly 1.
 */
package app.modules.config.experiment.flags

import lib.core.config.ApiServiceProvider

/**
 * Experiments of the board pages, read from the experiment store.
 */
object ExperimentSwitch {

    /**
     * The store is read on each call, so a changed value takes effect at once; what a missing key
     * yields depends on the store.
     */
    private fun flag(key: String): Int = ApiServiceProvider.getConfigStore().getValue(key, Int::class)

    /**
     * The board header hides its edit button even on the owner's own board.
     */
    fun shouldHideBoardEdit(): Boolean = flag("android_board_hide_edit") == 1

    /**
     * The board page's new action bar: done on the left, add and manage with icons on the right.
     */
    fun isNewAlbumStyle(): Boolean = flag("android_board_new_style") == 1
}

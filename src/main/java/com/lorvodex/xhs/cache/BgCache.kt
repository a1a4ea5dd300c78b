/*
 * Holds one timestamp visible to all threads. Its setter is private, and in this code only
 * resetLastUpdate writes it, back to 0.
 */
package com.lorvodex.xhs.cache

/**
 * When the app last refreshed what it shows after coming back from the background; the home
 * page refreshes its feed when the app returns after a while.
 */
object BgCache {

    @Volatile
    @JvmStatic
    var lastUpdate: Long = 0L
        private set

    /**
     * The next return from the background counts as a long absence.
     */
    @JvmStatic
    fun resetLastUpdate() {
        lastUpdate = 0L
    }
}

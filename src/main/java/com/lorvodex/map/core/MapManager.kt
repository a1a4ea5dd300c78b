/*
 * Keeps one process-wide map context that any code can set and read through static calls.
 */
package com.lorvodex.map.core

/**
 * Holds the context of the map SDK once it started. This build ships no map SDK, so the context
 * stays null until one registers it, and callers show that the map is unavailable.
 */
object MapManager {

    /**
     * Volatile, so a context set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var mapContext: Any? = null

    @JvmStatic
    fun getMapContext(): Any? = mapContext

    @JvmStatic
    fun setMapContext(context: Any?) {
        mapContext = context
    }
}

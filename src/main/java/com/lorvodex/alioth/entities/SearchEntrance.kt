/*
 * Each entrance's configKey names its list in the hint-word map.
 */
package com.lorvodex.alioth.entities

/**
 * Where the user starts a search from; each entrance has its own hint words.
 */
enum class SearchEntrance(val configKey: String) {
    EXPLORE("explore_feed"),
    STORE("store_feed")
}

/*
 * Builds a route to the search entrance with three string parameters and opens it from the given
 * activity.
 */
package com.lorvodex.search

import android.app.Activity
import com.lorvodex.android.xhscomm.router.Routers

/**
 * Opens the search page from a feed.
 */
object SearchRouter {

    /**
     * source names the page the search starts from; keyword fills the search box and placeholder
     * its hint, when given.
     */
    @JvmStatic
    fun open(activity: Activity, source: String, keyword: String?, placeholder: String?) {
        // orEmpty turns a null keyword or placeholder into an empty string, so all three
        // parameters are always sent.
        Routers.build("xhsdiscover://search/entrance")
            .withString("source", source)
            .withString("keyword", keyword.orEmpty())
            .withString("placeholder", placeholder.orEmpty())
            .open(activity)
    }
}

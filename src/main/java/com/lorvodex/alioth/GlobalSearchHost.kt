/*
 * Routes to the search entrance deep link.
 */
package com.lorvodex.alioth

import android.app.Activity
import com.lorvodex.alioth.config.SearchConfigBean
import com.lorvodex.android.xhscomm.router.Routers

/**
 * Opens the global search page.
 */
object GlobalSearchHost {

    /**
     * referPage names the page the search starts from; the hint word the user saw, when there is
     * one, is handed on as the search page's placeholder.
     */
    @JvmStatic
    fun jumpToSearch(activity: Activity, referPage: String = "", abConfigBean: SearchConfigBean? = null) {
        // @JvmStatic without @JvmOverloads means Java callers must pass all three arguments. A
        // null config or search word sends an empty placeholder.
        Routers.build("xhsdiscover://search/entrance")
            .withString("source", referPage)
            .withString("placeholder", abConfigBean?.searchWord.orEmpty())
            .open(activity)
    }
}

package com.lorvodex.xhs.indexnew

/**
 * The home page as the index's back-key handling sees it.
 */
interface IIndexHomeView {
    /**
     * True when the home page consumed the back key.
     */
    fun onBackPressed(): Boolean
}

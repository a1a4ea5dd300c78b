package com.lorvodex.xhs.index.v2

/**
 * What a page of the index offers through the comm bridge while it is shown.
 */
interface IndexService {
    /**
     * True when the page handled the back key itself (for example by closing a panel of its
     * own), so the index does nothing more with it.
     */
    fun interceptBack(): Boolean
}

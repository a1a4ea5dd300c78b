/*
 * Implemented by a feed page that reloads itself on a home-tab back press.
 */
package com.lorvodex.matrix.base.refresh

/**
 * A feed page with its own refresh for a back press on the home tab.
 */
interface BackRefreshListener {
    fun onBackRefresh()
}

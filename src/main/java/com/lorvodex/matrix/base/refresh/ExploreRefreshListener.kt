/*
 * Implemented by a feed page that handles the explore tab's refresh request itself.
 */
package com.lorvodex.matrix.base.refresh

/**
 * A feed page with its own refresh when the explore tab is asked to refresh.
 */
interface ExploreRefreshListener {
    fun onExploreRefresh()
}

/*
 * Stores three values the home container sets: the user to put first, the recommended user and the
 * badge refresh flag. Each setter overwrites the last value and nothing here resets them, so the
 * badge flag stays true until it is set false.
 */
package com.lorvodex.matrix.follow.doublerow

import com.lorvodex.matrix.v2.follow.facede.FollowFragment

/**
 * The follow feed in two columns. The home container tells it which user to put first, which
 * recommended user to show and whether the next refresh comes from a badge on the follow tab.
 */
class DoubleRowFollowFeedFragment : FollowFragment() {

    var highlightUserId: String = ""
        private set
    var recommendUserId: String = ""
        private set
    var refreshWithBadge: Boolean = false
        private set

    fun setHighlightUserId(userId: String) {
        highlightUserId = userId
    }

    fun showRecommendUser(userId: String) {
        recommendUserId = userId
    }

    fun setRefreshWithBadge(withBadge: Boolean) {
        refreshWithBadge = withBadge
    }
}

/*
 * Sends two impression events for the follow tab's title. Each call builds a fresh event and fires
 * it at once with track(), and nothing is kept between calls. Both events sit on the explore_feed
 * page and differ only in target type, and the avatar event also carries the user's id as its
 * label.
 */
package com.lorvodex.xhs.homepage.content.parent.track.follow

import app.proto.model.ActionType
import app.proto.model.PageInstance
import app.proto.model.TargetType2
import app.tracker.ShareSheetBuilder

/**
 * Tracking of the follow tab's title: its red dot and the avatar of a recommended user.
 */
object FollowTabTracker {

    @JvmStatic
    fun trackRedDotImpression() {
        ShareSheetBuilder()
            .withPage { setPageInstance(PageInstance.explore_feed) }
            .withEvent {
                setAction(ActionType.impression)
                setTargetType(TargetType2.follow_feed_target)
            }
            .track()
    }

    /**
     * The avatar of recommended user [userId] came on the follow tab's title.
     */
    @JvmStatic
    fun trackAvatarImpression(userId: String) {
        ShareSheetBuilder()
            .withPage { setPageInstance(PageInstance.explore_feed) }
            .withEvent {
                setAction(ActionType.impression)
                setTargetType(TargetType2.rec_follow_user_group_target)
                setLabel(userId)
            }
            .track()
    }
}

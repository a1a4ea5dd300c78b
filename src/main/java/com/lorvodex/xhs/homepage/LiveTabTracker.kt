/*
 * Sends one tracking event per call, on the follow feed page with a live target, and the two
 * public calls differ only in the action, impression or click.
 */
package com.lorvodex.xhs.homepage

import app.proto.model.ActionType
import app.proto.model.PageInstance
import app.proto.model.TargetType2
import app.tracker.ShareSheetBuilder

/**
 * Tracking of the live badge on the follow tab of the home feeds.
 */
object LiveTabTracker {

    @JvmStatic
    fun trackLiveImpression() = track(ActionType.impression)

    @JvmStatic
    fun trackLiveClick() = track(ActionType.click)

    private fun track(action: ActionType) {
        ShareSheetBuilder()
            .withPage { setPageInstance(PageInstance.follow_feed) }
            .withEvent {
                setAction(action)
                setTargetType(TargetType2.live)
            }
            .track()
    }
}

/*
 * Sends one tracking event per call, always on page mall_home, with the action and target the
 * public methods pick.
 */
package com.lorvodex.matrix.store.track

import app.proto.model.ActionType
import app.proto.model.PageInstance
import app.proto.model.TargetType2
import app.tracker.ShareSheetBuilder

/**
 * Tracking of the store tab's top bar.
 */
object StoreTracker {

    /**
     * Builds the event, fills in the page and item info, then sends it with track().
     */
    private fun track(action: ActionType, target: TargetType2) {
        ShareSheetBuilder()
            .withPageEvent { setPageInstance(PageInstance.mall_home) }
            .withItemInfo {
                setAction(action)
                setTargetType(target)
            }
            .track()
    }

    /**
     * The store menu was opened.
     */
    @JvmStatic
    fun trackHamburgerShow() = track(ActionType.impression, TargetType2.channel_tab_target)

    /**
     * The order entry was tapped.
     */
    @JvmStatic
    fun trackOrderClick() = track(ActionType.click, TargetType2.mall_order)
}

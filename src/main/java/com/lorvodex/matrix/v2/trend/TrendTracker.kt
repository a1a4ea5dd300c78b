/*
 * Sends one click event for the trend feed's search entry through a ShareSheetBuilder, with page
 * instance trend_feed, action click and target search_entry_target.
 */
package com.lorvodex.matrix.v2.trend

import app.proto.model.ActionType
import app.proto.model.PageInstance
import app.proto.model.TargetType2
import app.tracker.ShareSheetBuilder

/**
 * Tracking of the trend tab.
 */
object TrendTracker {

    /**
     * The search bar above the trend feed was tapped.
     */
    @JvmStatic
    fun trackSearchClick() {
        // A new builder is made on each call, so no builder state carries over between clicks.
        ShareSheetBuilder()
            .withPageEvent { setPageInstance(PageInstance.trend_feed) }
            .withItemInfo {
                setAction(ActionType.click)
                setTargetType(TargetType2.search_entry_target)
            }
            .track()
    }
}

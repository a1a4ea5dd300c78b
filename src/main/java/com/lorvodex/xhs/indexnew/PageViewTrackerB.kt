/*
 * Sets only the item info builder's status, to pageview, and behaves the same as PageViewTracker
 * and PageViewTrackerC.
 */
package com.lorvodex.xhs.indexnew

import app.proto.model.ActionType
import app.proto.model.ItemInfo

// Sets the action to ActionType.pageview.
object PageViewTrackerB : (ItemInfo.Builder) -> Unit {
    override fun invoke(builder: ItemInfo.Builder) {
        builder.setStatus(ActionType.pageview)
    }
}

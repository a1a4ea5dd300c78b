/*
 * Sets the item info builder's status to pageview and nothing else, matching PageViewTracker and
 * PageViewTrackerB.
 */
package com.lorvodex.xhs.indexnew

import app.proto.model.ActionType
import app.proto.model.ItemInfo

// Sets the action to ActionType.pageview.
object PageViewTrackerC : Function1<ItemInfo.Builder, Unit> {
    override fun invoke(builder: ItemInfo.Builder) {
        builder.setStatus(ActionType.pageview)
    }
}

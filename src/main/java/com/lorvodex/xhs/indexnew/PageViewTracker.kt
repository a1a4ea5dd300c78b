/*
 * Stateless singleton that sets only the item info builder's status, to pageview, just as
 * PageViewTrackerB and PageViewTrackerC do.
 */
package com.lorvodex.xhs.indexnew

import app.proto.model.ActionType
import app.proto.model.ItemInfo

// Sets the action to ActionType.pageview.
object PageViewTracker : Function1<ItemInfo.Builder, Unit> {
    override fun invoke(builder: ItemInfo.Builder) {
        builder.setStatus(ActionType.pageview)
    }
}

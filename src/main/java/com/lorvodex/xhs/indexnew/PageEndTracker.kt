/*
 * Stateless singleton that sets only the item info builder's status, to page_end, leaving other
 * fields unchanged.
 */
package com.lorvodex.xhs.indexnew

import app.proto.model.ActionType
import app.proto.model.ItemInfo

// Sets the action to ActionType.page_end.
object PageEndTracker : (ItemInfo.Builder) -> Unit {
    override fun invoke(builder: ItemInfo.Builder) {
        builder.setStatus(ActionType.page_end)
    }
}

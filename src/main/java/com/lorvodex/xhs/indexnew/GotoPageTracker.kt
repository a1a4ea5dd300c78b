/*
 * Fills an item info builder for a navigation event: status becomes goto_page, the target type
 * goes into category and the click source into kind, with both values fixed at construction.
 */
package com.lorvodex.xhs.indexnew

import app.proto.model.ActionType
import app.proto.model.ClickSource
import app.proto.model.ItemInfo
import app.proto.model.TargetType2 as TargetType

// Sets goto_page together with the target type and click source.
class GotoPageTracker(
    private val targetType: TargetType,
    private val clickSource: ClickSource
) : Function1<ItemInfo.Builder, Unit> {
    override fun invoke(builder: ItemInfo.Builder) {
        builder.setStatus(ActionType.goto_page)
        builder.setCategory(targetType)
        builder.setKind(clickSource)
    }
}

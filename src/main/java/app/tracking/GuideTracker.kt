/*
 * Sends one click event for the store top bar's category entry, on the mall home page instance
 * with the label "category"; the builder's track call sends it.
 */
package app.tracking

import app.proto.model.ActionType
import app.proto.model.PageInstance
import app.tracker.ShareSheetBuilder

/**
 * Tracking of the store screen's top bar.
 */
object GuideTracker {

    /**
     * The category entry of the store's top bar was tapped.
     */
    @JvmStatic
    fun trackCategoryClick() {
        ShareSheetBuilder()
            .withPage { setPageInstance(PageInstance.mall_home) }
            .withEvent {
                setAction(ActionType.click)
                setLabel("category")
            }
            .track()
    }
}

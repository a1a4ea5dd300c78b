package com.lorvodex.xhs.indexnew

import app.proto.PageEvent
import app.proto.model.PageInstance

// Sets the page instance to PageInstance.explore_feed.
object ExploreFeedTracker : (PageEvent.Builder) -> Unit {
    override fun invoke(builder: PageEvent.Builder) {
        // This overwrites any page instance already set on this builder.
        builder.setPageInstance(PageInstance.explore_feed)
    }
}

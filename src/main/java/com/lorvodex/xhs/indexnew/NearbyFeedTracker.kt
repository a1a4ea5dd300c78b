package com.lorvodex.xhs.indexnew

import app.proto.PageEvent
import app.proto.model.PageInstance

// Sets the page instance to PageInstance.nearby_feed.
object NearbyFeedTracker : (PageEvent.Builder) -> Unit {
    override fun invoke(builder: PageEvent.Builder) {
        // Only the page instance changes; other builder fields stay as they were.
        builder.setPageInstance(PageInstance.nearby_feed)
    }
}

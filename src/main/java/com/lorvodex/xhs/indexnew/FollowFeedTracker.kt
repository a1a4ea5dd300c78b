package com.lorvodex.xhs.indexnew

import app.proto.PageEvent
import app.proto.model.PageInstance

// Sets the page instance to PageInstance.follow_feed.
object FollowFeedTracker : Function1<PageEvent.Builder, Unit> {
    override fun invoke(builder: PageEvent.Builder) {
        // Only the page instance is set; other fields stay unchanged.
        builder.setPageInstance(PageInstance.follow_feed)
    }
}

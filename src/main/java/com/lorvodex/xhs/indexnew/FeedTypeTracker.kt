package com.lorvodex.xhs.indexnew

import app.proto.PageEvent
import app.proto.model.PageInstance

// Sets the given page instance.
class FeedTypeTracker(
    private val pageInstance: PageInstance
) : Function1<PageEvent.Builder, Unit> {
    override fun invoke(builder: PageEvent.Builder) {
        // The page instance is fixed at construction, so each instance serves one feed.
        builder.setPageInstance(pageInstance)
    }
}

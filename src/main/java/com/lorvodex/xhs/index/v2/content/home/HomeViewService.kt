/*
 * This contract holds no state. The index calls these methods, and the home container decides how
 * a channel name, a source or a tab index maps onto its feeds.
 */
package com.lorvodex.xhs.index.v2.content.home

import app.proto.model.PageInstance
import app.proto.model.TargetType2

/**
 * What the home container offers the index through the comm bridge: switching and refreshing
 * its feeds, and the page the user is on for tracking.
 */
interface HomeViewService {
    fun refresh(backToTop: Boolean)

    fun switchChannel(channel: String)

    fun switchChannel(channel: String, source: String)

    /**
     * Opens the local feed at the given note.
     */
    fun updateHomeFeed(noteId: String)

    fun selectTab(tabIndex: Int)

    fun getTrackerPage(): PageInstance

    fun getTrackerChannel(): TargetType2
}

package com.lorvodex.xhs.v2.album.ui.preview

import io.reactivex.functions.Consumer

/**
 * Errors reaching the subscriber are dropped, and the video view keeps whatever state it had.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}

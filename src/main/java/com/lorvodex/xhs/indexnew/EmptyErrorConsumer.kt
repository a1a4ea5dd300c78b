/*
 * Swallows every error passed to it, without logging or rethrowing.
 */
package com.lorvodex.xhs.indexnew

import io.reactivex.functions.Consumer

// No-op error sink.
object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}

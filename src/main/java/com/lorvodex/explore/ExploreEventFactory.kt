/*
 * Wraps an explore target in the event that is posted on the bus; create does nothing else.
 */
package com.lorvodex.explore

/**
 * Posted on the bus so the explore feed puts the target's note first.
 */
data class ExploreTargetEvent(val target: ExploreTarget)

object ExploreEventFactory {

    @JvmStatic
    fun create(target: ExploreTarget): ExploreTargetEvent = ExploreTargetEvent(target)
}

/*
 * The private constructor keeps the builder from being created, so only the nested dependency
 * contract is used; it gives the store page its activity and the subjects for the top bar and the
 * bubble.
 */
package matrix.store

import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.matrix.v2.store.entities.StoreBubble
import io.reactivex.subjects.BehaviorSubject
import app.storefeed.entities.StoreTopBarState

/**
 * Builder side of the store page when it runs as its own screen.
 */
class StoreFragmentBuilder private constructor() {

    /**
     * What the store page gets from the screen that hosts it.
     */
    interface StoreFragmentDependency {
        fun activity(): XhsActivity

        /**
         * A BehaviorSubject hands each new subscriber the latest state first.
         */
        fun observeTopBarUiSubject(): BehaviorSubject<StoreTopBarState>

        fun observeBubbleSubject(): BehaviorSubject<StoreBubble>
    }
}

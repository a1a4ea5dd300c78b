package com.lorvodex.xhs.indexnew

import io.reactivex.functions.Predicate

// Passes only false values.
object InvertBooleanPredicate : Predicate<Boolean> {
    /**
     * Used as a filter, this drops true values and passes false ones.
     */
    override fun test(t: Boolean): Boolean = !t
}

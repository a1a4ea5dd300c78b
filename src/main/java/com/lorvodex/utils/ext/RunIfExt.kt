/*
 * Inline, so block may return from the enclosing function.
 */
package com.lorvodex.utils.ext

/**
 * Runs block only when condition holds.
 */
inline fun runIf(condition: Boolean, block: () -> Unit) {
    if (condition) {
        block()
    }
}

package com.lorvodex.xhs.indexnew

import io.reactivex.functions.Consumer

// Prints the stack trace of any received error.
object StackTracePrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are printed and swallowed; nothing is rethrown to the caller.
        t.printStackTrace()
    }
}

package com.lorvodex.xhs.indexnew

// Runs the supplied callback, if any, whatever the received value is.
class RunnableResultHandler(
    private val callback: (() -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The Boolean is ignored, and a null callback makes this a no-op.
        callback?.invoke()
    }
}

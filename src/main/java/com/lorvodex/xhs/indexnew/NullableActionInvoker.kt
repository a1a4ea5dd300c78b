package com.lorvodex.xhs.indexnew

// Invokes the given action when it is not null.
object NullableActionInvoker : ((() -> Unit)?) -> Unit {
    override fun invoke(t: (() -> Unit)?) {
        // A null action is skipped silently instead of throwing.
        t?.invoke()
    }
}

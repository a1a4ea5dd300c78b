/*
 * The same forwarding as the extension in app.core.utils.ext, from another package: the proxy and
 * next go unchanged to ObservableExtKt.subscribeWithCrash.
 */
package app.core.utils.rx

import app.ui.ObservableExtKt
import com.uber.autodispose.ObservableSubscribeProxy

/**
 * Subscribes with next as the item handler; an error is rethrown (so it reaches the crash
 * handler) instead of being swallowed.
 */
fun <T> ObservableSubscribeProxy<T>.subscribeWithCrash(next: (T) -> Unit) {
    ObservableExtKt.subscribeWithCrash(this, next)
}

/*
 * Forwards the AutoDispose proxy and onNext unchanged to ObservableExtKt.subscribeWithCrash, in
 * extension-call form.
 */
package app.core.utils.ext

import app.ui.ObservableExtKt
import com.uber.autodispose.ObservableSubscribeProxy

/**
 * Subscribes with onNext; an error reaches the app's crash handling (see ObservableExtKt).
 */
fun <T> ObservableSubscribeProxy<T>.subscribeWithCrash(onNext: (T) -> Unit) {
    ObservableExtKt.subscribeWithCrash(this, onNext)
}

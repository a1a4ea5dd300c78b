/*
 * Kotlin wrappers that hand their work to ObservableExtKt and to the app.ui view helpers. JvmName
 * fixes the Java class name at CommonExtKt for Java callers.
 */
@file:JvmName("CommonExtKt")

package com.lorvodex.utils.ext

import android.view.View
import app.log.ErrorLogger
import app.ui.ObservableExtKt
import app.ui.setGone
import app.ui.setVisible
import app.ui.throttleFirstClick
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Kotlin forms of the app's subscription helpers: a crash in a callback is reported instead of
 * being lost, and scoped subscriptions end with their scope.
 */
fun <T> ObservableSubscribeProxy<T>.subscribeWithCrash(next: (T) -> Unit) {
    // Passes this proxy to the Java helper, so the subscription keeps the scope the proxy was made
    // with.
    ObservableExtKt.subscribeWithCrash(this, next)
}

// The scoped subscribeWithCrash forms are in RxExt.kt.

fun <T> Observable<T>.subscribeWithProvider(provider: ScopeProvider, next: (T) -> Unit, error: (Throwable) -> Unit): Disposable =
    ObservableExtKt.subscribeWithProvider(this, provider, next, error)

/**
 * Errors go to the error log.
 */
fun <T> Observable<T>.subscribeWithProvider(provider: ScopeProvider, next: (T) -> Unit): Disposable =
    ObservableExtKt.subscribeWithProvider(this, provider, next) { ErrorLogger.logError(it) }

/**
 * For click streams, whose values carry nothing.
 */
fun Observable<Unit>.subscribeClicks(provider: ScopeProvider, action: () -> Unit): Disposable =
    subscribeWithProvider(provider, { action() })

/**
 * Clicks of the view, at most one per millis.
 */
fun View.clicksDebounced(millis: Long = 200): Observable<Unit> = ObservableExtKt.clicksDebounced(this, millis)

/**
 * Runs action on a click, at most once per half second.
 */
fun View.throttleClick(action: () -> Unit) {
    // Wraps the Kotlin lambda in the RxJava Consumer that throttleFirstClick takes.
    throttleFirstClick(Consumer { action() })
}

/**
 * Callable on a null view; the receiver goes to setVisible as it is.
 */
fun View?.show() = setVisible()

/**
 * Likewise passes a possibly null view to setGone.
 */
fun View?.hide() = setGone()

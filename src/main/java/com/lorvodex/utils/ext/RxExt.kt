package com.lorvodex.utils.ext

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes until the scope ends; an error that reaches here is not handled, so it goes to
 * RxJava's error handler and crashes the app.
 */
fun <T> Observable<T>.subscribeWithCrash(provider: ScopeProvider, onNext: (T) -> Unit): Disposable =
    `as`(AutoDispose.autoDisposable<T>(provider)).subscribe { onNext(it) }

/** Subscribes until the scope ends, errors going to [onError]. */
fun <T> Observable<T>.subscribeWithCrash(provider: ScopeProvider, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    `as`(AutoDispose.autoDisposable<T>(provider)).subscribe({ onNext(it) }, { onError(it) })

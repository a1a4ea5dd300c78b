/*
 * Hands out ThreadManager's schedulers and a one-shot main-thread idle signal, all as static
 * members that Java can call directly.
 */
package com.lorvodex.utils.async

import android.os.Looper
import app.push.dispatch.ThreadManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The schedulers screens use for their own work.
 */
object AppSchedulers {

    /**
     * Work off the main thread: disk, network and database reads.
     */
    @JvmStatic
    fun background(): Scheduler = ThreadManager.ioScheduler()

    /**
     * Timers and computations.
     */
    @JvmStatic
    fun scheduler(): Scheduler = ThreadManager.computationScheduler()

    /**
     * Emits once, on the main thread, the next time the main thread's message queue is idle, so
     * the work subscribed to it does not delay drawing the current frame.
     */
    @JvmStatic
    fun idleObservable(): Observable<Unit> =
        Observable.create<Unit> { emitter ->
            Looper.myQueue().addIdleHandler {
                // subscribeOn makes create run on the main thread, so myQueue is the main queue; a
                // subscriber gone before the queue goes idle receives nothing.
                if (!emitter.isDisposed) {
                    emitter.onNext(Unit)
                    emitter.onComplete()
                }
                // Returning false removes the handler after its first run, so it fires only once.
                false
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
}

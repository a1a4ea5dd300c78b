/*
 * Holds a BehaviorSubject of status codes that init replaces. Readers must fetch subject again
 * after init, because subscribers of the old subject receive nothing more.
 */
package app.modules.longlink.status

import io.reactivex.subjects.BehaviorSubject

/**
 * The long link's connection status for the app: the hook publishes each status change here, and
 * a subscriber gets the latest status first.
 */
object StatusBus {

    @Volatile
    @JvmStatic
    var subject: BehaviorSubject<Int> = BehaviorSubject.create()
        /**
         * Only init can swap the subject; volatile makes the new subject visible to every thread.
         */
        private set

    /** A fresh subject for this process's long link; the previous statuses are dropped. */
    @JvmStatic
    fun init() {
        subject = BehaviorSubject.create()
    }
}

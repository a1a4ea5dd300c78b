/*
 * A lazily created singleton that holds the message tab's badge in a BehaviorSubject, so a tab bar
 * that subscribes late still starts from the latest state. updateRedDot writes the notification
 * flag first and then emits the counts. A subscriber that reacts to the emission therefore already
 * sees the new flag.
 */
package app.messages

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Badge state of the message tab. The message side reports its counts through updateRedDot;
 * the tab bar reads the current state and follows the changes.
 */
class MessageManager private constructor() {

    /**
     * Seeded with a zero count and no dot, so value is set from the start.
     */
    private val redDotSubject = BehaviorSubject.createDefault(MessageRedDotEvent(0, false))

    @Volatile
    private var unreadNotification = false

    /**
     * hide() exposes the subject read-only, so only updateRedDot can emit.
     */
    fun getMsgRedDotSubject(): Observable<MessageRedDotEvent> = redDotSubject.hide()

    fun getCurrentRedDot(): MessageRedDotEvent = redDotSubject.value ?: MessageRedDotEvent(0, false)

    /**
     * Whether a push or system notification is unread, which also earns the tab its dot.
     */
    fun hasUnreadNotification(): Boolean = unreadNotification

    /**
     * unreadCount counts the unread messages; showRedDot asks for a dot without a count.
     */
    fun updateRedDot(unreadCount: Int, showRedDot: Boolean, hasUnreadNotification: Boolean) {
        unreadNotification = hasUnreadNotification
        redDotSubject.onNext(MessageRedDotEvent(unreadCount, showRedDot))
    }

    companion object {
        /**
         * by lazy is synchronized by default, so the instance is created only once, even on
         * concurrent first calls.
         */
        private val holder: MessageManager by lazy { MessageManager() }

        @JvmStatic
        fun getInstance(): MessageManager? = holder
    }
}

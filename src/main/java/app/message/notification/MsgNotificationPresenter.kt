/*
 * Loads pages of notification messages and keeps the list that is on screen. Each load returns the
 * new list together with a DiffUtil result computed against the previous list. loadNewMessages
 * marks the type as read, clears the list and fetches the first page. loadMoreNotifications
 * appends the page that follows lastId, the id of the last NotificationBean. In doOnNext, both
 * loads store the new list and lastId; in doFinally they switch loadingFlag back from true.
 * messageModel and notificationType must be set before either load runs.
 */
package app.message.notification

import androidx.recyclerview.widget.DiffUtil
import app.message.service.MessageApiImpl
import app.notification.model.FooterState
import app.notification.model.NotificationBean
import com.lorvodex.xhs.ui.message.notificationV2.repo.MsgNotificationDiffCalculate
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MsgNotificationPresenter {
    lateinit var messageModel: MessageApiImpl
    lateinit var notificationType: String
    /**
     * This class only switches it from true to false; nothing here sets it to true.
     */
    val loadingFlag = AtomicBoolean(false)
    private var lastId = ""
    /**
     * The rows on screen: NotificationBean items, possibly followed by one FooterState. Each diff
     * uses this list as its old side.
     */
    private var msgNotificationList: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    /**
     * sysNotification maps to 4 and any other type to 5; this is the code passed to markRead.
     */
    private fun toNotificationTypeCode(msgType: String): Int {
        return when (msgType) {
            "sysNotification" -> 4
            else -> 5
        }
    }

    /**
     * Resets lastId so the first page starts from the top; a limit of 0 or less fetches 20.
     */
    private fun loadNotifications(limitValue: Int): Observable<List<NotificationBean>> {
        lastId = ""
        val limit = if (limitValue <= 0) {
            20
        } else {
            limitValue
        }
        return messageModel.loadNotificationMsgs(lastId, limit, notificationType)
    }

    /**
     * Runs DiffUtil with move detection off and pairs the result with the new list.
     */
    private fun calculateDiff(newList: MutableList<Any>, oldList: MutableList<Any>)
            : Pair<MutableList<Any>, DiffUtil.DiffResult> {
        return Pair(newList, DiffUtil.calculateDiff(MsgNotificationDiffCalculate(oldList, newList), false))
    }

    fun loadNewMessages(messageType: String, limitValue: Int)
            : Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        messageModel.markRead(toNotificationTypeCode(messageType))
        // Cleared before the fetch, so the first page diffs against an empty list and every row
        // comes out as an insert.
        msgNotificationList.clear()
        return loadNotifications(limitValue)
                .doFinally {
                    loadingFlag.compareAndSet(true, false)
                }
                .map {
                    val newList = mutableListOf<Any>()
                    if (it.isNotEmpty()) {
                        newList.addAll(it)
                    }
                    // Any limit except 0 adds a LOAD_MORE footer, including a negative limit that
                    // fetched 20.
                    if (limitValue != 0) {
                        newList.add(FooterState.LOAD_MORE)
                    }
                    calculateDiff(newList, msgNotificationList)
                }
                .doOnNext {
                    msgNotificationList = it.first
                    // A list with no beans is stored, but lastId is left unchanged.
                    if (it.first.none { item -> item is NotificationBean }) {
                        return@doOnNext
                    }
                    // when a footer item closes the list, the paging id comes from the item before it
                    val bean = if (it.first.last() is NotificationBean) {
                        it.first.last() as NotificationBean
                    } else {
                        it.first[it.first.lastIndex - 1] as NotificationBean
                    }
                    lastId = bean.id
                }
    }

    /**
     * Expects loadNewMessages to have filled the list first, since last() throws on an empty list.
     * A trailing footer is dropped, then the page is appended, or THE_END if the page is empty.
     * For example, 20 beans plus LOAD_MORE, followed by a page of 5, gives 25 beans and no footer.
     */
    fun loadMoreNotifications(): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return messageModel.loadNotificationMsgs(lastId, 20, notificationType)
                .doFinally {
                    loadingFlag.compareAndSet(true, false)
                }
                .map {
                    val newList = mutableListOf<Any>()
                    newList.addAll(msgNotificationList)
                    if (newList.last() is FooterState) {
                        newList.removeAt(newList.lastIndex)
                    }
                    if (it.isNotEmpty()) {
                        newList.addAll(it)
                    } else {
                        newList.add(FooterState.THE_END)
                    }
                    calculateDiff(newList, msgNotificationList)
                }
                .doOnNext {
                    msgNotificationList = it.first
                    if (it.first.none { item -> item is NotificationBean }) {
                        return@doOnNext
                    }
                    // when a footer item closes the list, the paging id comes from the item before it
                    val bean = if (it.first.last() is NotificationBean) {
                        it.first.last() as NotificationBean
                    } else {
                        it.first[it.first.lastIndex - 1] as NotificationBean
                    }
                    lastId = bean.id
                }
    }

}

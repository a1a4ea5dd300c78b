/*
 * Shows a paged list of notifications of one kind, chosen by the "target" intent extra, and loads
 * its pages through a MessageListPresenter that calls back into renderMessages, showLoading and
 * hideLoading. onCreate must run initViews before setupRecyclerView, because the latter fills
 * views found by the former and also reads targetType, which pageName then depends on. The end of
 * the list is marked with one of three entries: the placeholderId string while more pages exist,
 * "end" once a load returns nothing, or an IconInfo empty view. An ExposureHelper reports items as
 * they scroll into view, and the time spent on the page is sent in onDestroy.
 */
package com.lorvodex.xhs.ui.message.inner.v2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.uber.autodispose.AutoDispose
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import app.note.share.IconInfo
import app.report.tag.NotifyItem
import app.chat.engagement.NotificationTracker.sendFlaggedPageEvent
import app.chat.engagement.NotificationTracker.sendPageEvent
import app.chat.engagement.NotificationTracker.sendPageInstanceEvent
import app.chat.engagement.NotificationTracker.sendPageOnlyEvent
import app.chat.engagement.NotificationTracker.sendUserMessageEvent
import app.message.notify.holder.NotifyEntryHolder
import message.list.MessageListPresenter
import message.list.MessageListView
import app.ui.footer.OnLastItemVisibleListener
import app.core.utils.rx.subscribeWithCrash
import app.util.ListUtils
import app.eventbus.RxBus
import app.core.tracking.exposure.ExposureHelper
import app.core.tracking.exposure.isViewExposed

class MsgV2Activity : BaseActivity(), MessageListView, View.OnClickListener {

    private lateinit var titleView: TextView
    private lateinit var recycleView: LoadMoreRecycleView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var adapter: MsgV2Adapter
    private lateinit var presenter: MessageListPresenter
    /**
     * Defaults to 1 until setupRecyclerView reads the intent; 1 means likes and collects, 2 means
     * mentions, and other values are handled like 1 except in onEvent, which ignores them.
     */
    private var targetType = 1
    private var unreadCount = 0
    private val placeholderId = ""
    private var openTime = 0L
    private var exposureHelper: ExposureHelper<String>? = null
    private var pageName = "chat_like_collect_page"
    /**
     * Set once a load returns no items while the list already has entries, cleared on
     * pull-to-refresh, and blocks load-more while set.
     */
    private var noMoreData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_v2)
        mSwipeBackHelper?.swipeLayout?.setIsSupportFullScreenBack(true)
        // AutoDispose ties this subscription to the activity lifecycle, so entry-action events
        // stop arriving after the activity ends.
        RxBus
            .listen(NotifyEntryHolder.EntryAction::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribeWithCrash {
                onEvent(it)
            }
        initViews()
        setupRecyclerView()
        // Must come after setupRecyclerView, because targetType still holds its default of 1 until
        // the intent is read there.
        pageName = if (targetType == 1) {
            "chat_like_collect_page"
        } else {
            "chat_comment_at_page"
        }
        adapter.pageName = this.pageName
        sendFlaggedPageEvent(presenter.hasMore, pageName)
        openTime = System.currentTimeMillis()
        exposureHelper = createExposureHelper()
        exposureHelper?.start()
    }

    fun createExposureHelper(): ExposureHelper<String> {
        return ExposureHelper<String>(recycleView).apply {
            setDebounceTime(200)
            // Indexes past the end of adapter data, and entries that are not NotifyItem such as
            // the end markers, get the fallback id instead of throwing.
            setIdProvider { index, _ ->
                if (adapter.data.size <= index) {
                    ""
                } else {
                    (adapter.data[index] as? NotifyItem)?.id ?: ""
                }
            }
            setFilter { index, view ->
                if (adapter.data.size <= index) {
                    false
                } else {
                    // An item counts as exposed only once isViewExposed accepts it with the 0.1f
                    // threshold.
                    view.isViewExposed(0.1f)
                }
            }
            setHandler { index, _ ->
                val item = adapter.data.getOrNull(index)
                when (item) {
                    null -> {
                    }
                    is NotifyItem -> {
                        val isSmart = presenter.hasMore
                        // Tracking positions are 1-based, so the first row (index 0) is reported
                        // as 1.
                        val position = index + 1
                        // The attached item's id takes precedence over the item's own id.
                        val id = item.item_info?.attach_item_info?.id ?: item.item_info?.id ?: ""
                        val notificationId = item.id ?: ""
                        val type = item.item_info?.type ?: ""
                        val trackType = item.track_type ?: ""
                        val indicator = item.user_info?.indicator ?: ""
                        val userId = item.user_info?.id ?: ""
                        sendUserMessageEvent(
                            isSmart,
                            position,
                            id,
                            notificationId,
                            type,
                            trackType,
                            indicator,
                            userId,
                            pageName
                        )
                    }
                    is IconInfo -> {
                        // empty view is not tracked
                    }
                    else -> sendPageOnlyEvent(pageName)
                }
            }
        }
    }

    fun setupRecyclerView() {
        adapter = MsgV2Adapter(arrayListOf(), this)
        // The intent is read here, after the adapter exists but before the presenter is built,
        // because both the title and the presenter depend on targetType.
        targetType = intent.getIntExtra("target", 1)
        unreadCount = intent.getIntExtra("unreadCount", 0)
        val action = when (targetType) {
            1 -> {
                titleView.setText(R.string.activity_message_like_and_collect)
                NotifyEntryHolder.EntryAction.LIKE
            }
            2 -> {
                titleView.setText(R.string.activity_message_mentions)
                NotifyEntryHolder.EntryAction.METION
            }
            else -> {
                titleView.setText(R.string.activity_message_like_and_collect)
                NotifyEntryHolder.EntryAction.LIKE
            }
        }
        adapter.setMessageType(action)
        recycleView.adapter = adapter
        val endDesc = resources.getString(R.string.msg_end_str)
        recycleView.setEndDesc(endDesc)
        presenter = MessageListPresenter(this, targetType)
        // The unread count becomes the page size, so a missing extra passes 0.
        presenter.setPageSize(unreadCount)
        // Starts the first load straight away; its result arrives through renderMessages.
        presenter.bindPayload(MessageListPresenter.RefreshAction())
    }

    fun initViews() {
        titleView = findViewById<View>(R.id.txtTitle) as TextView
        recycleView = findViewById<View>(R.id.recyclerView) as LoadMoreRecycleView
        recycleView.setOnLastItemVisibleListener(object : OnLastItemVisibleListener {
            override fun onLastItemVisible() {
                // Skips while a page is already loading or after an empty page has marked the list
                // as finished.
                if (recycleView.isLoadingMore() || noMoreData) {
                    return
                }
                // While the placeholderId entry is in the list, scrolling does not load; onEvent
                // removes that entry and loads instead.
                if (adapter.data.contains(placeholderId)) {
                    return
                }
                presenter.bindPayload(MessageListPresenter.LoadMoreAction())
            }
        })
        findViewById<View>(R.id.backTitleImage)?.setOnClickListener(this)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout
        refreshLayout.setColorSchemeResources(R.color.default_progressbar_color)
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.bindPayload(MessageListPresenter.RefreshAction())
                // Clearing the flag lets load-more run again on the refreshed list.
                noMoreData = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        exposureHelper?.release()
        // Stay time is in milliseconds since onCreate, narrowed to Int.
        val timeStay = (System.currentTimeMillis() - openTime).toInt()
        sendPageInstanceEvent(timeStay, pageName)
    }

    /**
     * Refresh clears the list first, then the new items are appended and the tail is chosen. For
     * example, a non-empty page with hasMore adds the placeholder. An empty page after earlier
     * items adds "end" and sets noMoreData. An empty first load adds an IconInfo empty view.
     */
    override fun renderMessages(msgList: MutableList<NotifyItem>, refresh: Boolean, hasMore: Boolean) {
        if (refresh) {
            adapter.clear()
        }
        adapter.addItems(msgList)
        if (!ListUtils.isEmpty(msgList)) {
            if (hasMore) {
                adapter.addItem3(placeholderId)
            } else {
                adapter.remove(placeholderId)
            }
        } else if (adapter.data.isNotEmpty()) {
            // Checking the last entry keeps repeated empty loads from adding "end" more than once.
            if (adapter.data[adapter.data.size - 1] != "end") {
                adapter.addItem3("end")
            }
            noMoreData = true
        } else {
            // Mentions (2) get their own text and icon; every other targetType uses the
            // like-and-collect empty view.
            val target = when (targetType) {
                2 -> Pair(R.string.activity_message_mentions_empty, R.drawable.ic_empty_mention)
                else -> Pair(R.string.activity_message_like_and_collect_empty, R.drawable.icon_empty_heart_h)
            }
            val emptyView = IconInfo().apply {
                emptyStr = getString(target.first)
                icon = target.second
            }
            adapter.addItem3(emptyView)
        }
    }

    override fun showLoading() {
        refreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        refreshLayout.isRefreshing = false
        // Clears the load-more state so the next time the last item becomes visible it can start
        // another load.
        recycleView.resetLoading()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backTitleImage -> finish()
        }
    }

    /**
     * Reacts only to the entry action that matches this page's targetType; for any other
     * targetType the target is null, and no event matches it.
     */
    fun onEvent(event: NotifyEntryHolder.EntryAction) {
        val target = when (targetType) {
            1 -> NotifyEntryHolder.EntryAction.LIKE
            2 -> NotifyEntryHolder.EntryAction.METION
            else -> null
        }
        if (event == target) {
            // The placeholder is removed before requesting the next page, so onLastItemVisible no
            // longer treats the list as waiting on it.
            adapter.remove(placeholderId)
            presenter.bindPayload(MessageListPresenter.LoadMoreAction())
            sendPageEvent(pageName)
        }
    }
}

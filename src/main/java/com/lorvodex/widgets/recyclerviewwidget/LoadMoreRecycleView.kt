/*
 * A RecyclerView that wraps whatever adapter it is given in a LoadMoreAdapter, which draws a
 * footer below the items, and keeps the footer's state in step with isEndReached. When
 * notifyLastItemVisible runs, it turns the footer to the loading type and calls loadMoreListener,
 * unless the end has been reached. finishLoading, resetLoading or setLoadState clear that end
 * state again. setListening and setOnLastItemVisibleListener decide when listenerHelper attaches
 * its layout listener to this view.
 */
package com.lorvodex.widgets.recyclerviewwidget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.footer.FootViewType
import app.ui.footer.OnLastItemVisibleListener

open class LoadMoreRecycleView : RecyclerView {

    /**
     * Holds the wrapper, not the caller's adapter, and every footer call goes through it. It stays
     * null until setAdapter gets a non-null adapter, and until then the footer methods do nothing.
     */
    private var adapter: LoadMoreAdapter<out Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>>? = null
    val listenerHelper = ListenerHelper()
    var loadMoreListener: OnLastItemVisibleListener? = null
    /**
     * Kept so that setOnLastItemVisibleListener can attach the layout listener again if listening
     * was turned on earlier.
     */
    private var isListening = false
    var isLoadMoreEnabled = false
    /**
     * Set by markEnd, or by setLoadState with the end type. Cleared by finishLoading and
     * resetLoading.
     */
    var isEndReached = false

    /**
     * Each constructor calls initialize, which applies the linear layout through RVUtils.
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize()
    }

    fun setGridLayout(columns: Int) {
        RVUtils.applyGridLayout(this, columns)
    }

    fun setEndDesc(endDesc: String) {
        adapter?.showEndDesc(endDesc)
    }

    fun setStaggeredGridLayoutManager(columns: Int) {
        RVUtils.applyStaggeredLayout(this, columns)
    }

    fun isLoadingMore(): Boolean {
        return adapter?.isFootViewLoading() == true
    }

    fun isFooterVisible(): Boolean {
        return adapter?.isFootViewEnd() == true
    }

    fun reinitialize() {
        RVUtils.applyLinearLayout(this)
    }

    // Wraps the given adapter so that the load-more footer is shown below its items.
    override fun setAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        // The cast to Adapter<ViewHolder> is unchecked. A null adapter clears both this field and
        // the adapter held by super.
        this.adapter = if (adapter == null) null else LoadMoreAdapter(context, adapter as Adapter<ViewHolder>, this)
        super.setAdapter(this.adapter)
    }

    fun showLoadingFooter() {
        adapter?.setFootViewType(FootViewType.loadingType())
    }

    fun markEnd() {
        isEndReached = true
        adapter?.setFootViewType(FootViewType.endType())
    }

    fun finishLoading(type: String) {
        adapter?.showLoadMoreView()
        isEndReached = false
    }

    fun setLoadState(type: String) {
        adapter?.setFootViewType(type)
        // For example, setLoadState(FootViewType.endType()) sets isEndReached to true, and any
        // other type sets it to false.
        isEndReached = type == FootViewType.endType()
    }

    fun resetLoading() {
        adapter?.showLoadMoreView()
        isEndReached = false
    }

    fun removeListenerAt(count: Int) {
        listenerHelper.setThreshold(count)
    }

    fun notifyLastItemVisible() {
        // Once the end is reached, neither the footer nor the listener fires again until the flag
        // is cleared.
        if (isEndReached) return
        // The footer switches to loading only when load-more is enabled, but the listener is
        // called either way.
        if (isLoadMoreEnabled) {
            adapter?.setFootViewType(FootViewType.loadingType())
        }
        loadMoreListener?.onLastItemVisible()
    }

    fun setListening(listening: Boolean) {
        isListening = listening
        if (listening) {
            listenerHelper.attachLayoutListener(this)
        } else {
            listenerHelper.removeLayoutListener(this)
        }
        // The wrapper is told the same flag, so its default load-more state follows the listening
        // state.
        adapter?.setDefaultLoadMore(listening)
    }

    fun initialize() {
        RVUtils.applyLinearLayout(this)
    }

    // A touch down during a fling stops the scroll when the list sits at either edge.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Read before super runs, because super's handling of ACTION_DOWN can change the scroll
        // state.
        val wasSettling = scrollState == SCROLL_STATE_SETTLING
        val intercepted = super.onInterceptTouchEvent(ev)
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN && wasSettling) {
            parent.requestDisallowInterceptTouchEvent(false)
            // At the top or bottom edge, the fling is stopped and the touch is not intercepted, so
            // children receive it. Anywhere in between, super's decision is returned.
            if (!canScrollVertically(1) || !canScrollVertically(-1)) {
                stopScroll()
                return false
            }
        }
        return intercepted
    }

    fun setOnLastItemVisibleListener(loadMoreListener: OnLastItemVisibleListener) {
        this.loadMoreListener = loadMoreListener
        listenerHelper.addLoadMoreListeners(this)
        if (isListening) {
            listenerHelper.attachLayoutListener(this)
        }
    }

    internal val remainHeightInScreen: Int get() {
        val rect = Rect()
        val footerHeight = listenerHelper.measureChildrenHeight(this, childCount - 1)
        getWindowVisibleDisplayFrame(rect)
        // For example, a visible frame from top 72 to bottom 1920 with a measured height of 1200
        // gives 1848 − 1200 = 648.
        return rect.bottom - rect.top - footerHeight
    }

}

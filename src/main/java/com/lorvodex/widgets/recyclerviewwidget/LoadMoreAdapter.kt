package com.lorvodex.widgets.recyclerviewwidget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.footer.FootView
import app.ui.footer.FootViewType

/**
 * Wraps an adapter and appends exactly one footer row after its items.
 */
class LoadMoreAdapter<T : RecyclerView.Adapter<RecyclerView.ViewHolder>>(context: Context, private val adapter: T, private val recycleView: LoadMoreRecycleView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var wrapperAdapter = adapter

    // view type reserved for the load-more footer, placed after the wrapped items
    private val loadMoreViewType = 9527
    /**
     * Holds the most recently created footer. Until one is created, the calls below do nothing.
     */
    private var loadMoreView: FootView? = null

    fun showLoadMoreView() {
        loadMoreView?.reset()
    }

    fun showEndDesc(desc: String) {
        loadMoreView?.setEndDesc(desc)
    }

    fun setDefaultLoadMore(defaultLoadMore: Boolean) {
        loadMoreView?.setDefaultLoadMore(defaultLoadMore)
    }

    fun setFootViewType(type: String) {
        loadMoreView?.updateFootViewType(type)
    }

    /**
     * Before any footer has been created, the comparison is against null.
     */
    fun isFootViewLoading(): Boolean {
        return FootViewType.loadingType() == loadMoreView?.getFootViewType()
    }

    fun isFootViewEnd(): Boolean {
        return FootViewType.endType() == loadMoreView?.getFootViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == loadMoreViewType) {
        FootViewVH(FootView(parent.context,FootViewType.initialType()).also { loadMoreView = it })
    } else wrapperAdapter.onCreateViewHolder(parent, viewType)

    override fun getItemViewType(position: Int): Int {
        // The footer sits at index itemCount. With 10 items, positions 0–9 go to the wrapped
        // adapter and 10 is the footer. The wrapped adapter must not use 9527 as a view type.
        return if (position == wrapperAdapter.itemCount) loadMoreViewType else wrapperAdapter.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position < wrapperAdapter.itemCount) {
            wrapperAdapter.onBindViewHolder(holder, position, payloads)
        }
        if (position == wrapperAdapter.itemCount && holder is FootViewVH) {
            // In a staggered grid the footer spans every column. Its layout params are replaced on
            // each bind.
            if (recycleView.layoutManager is StaggeredGridLayoutManager) {
                val layoutParams = (recycleView.layoutManager as StaggeredGridLayoutManager).generateDefaultLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                layoutParams.setFullSpan(true)
                holder.itemView.layoutParams = layoutParams
            }
            holder.bind()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < wrapperAdapter.itemCount) {
            wrapperAdapter.onBindViewHolder(holder, position)
        }
        if (position == wrapperAdapter.itemCount && holder is FootViewVH) {
            if (recycleView.layoutManager is StaggeredGridLayoutManager) {
                val layoutParams = (recycleView.layoutManager as StaggeredGridLayoutManager).generateDefaultLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                layoutParams.setFullSpan(true)
                holder.itemView.layoutParams = layoutParams
            }
            holder.bind()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        wrapperAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        wrapperAdapter.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        wrapperAdapter.onViewAttachedToWindow(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return wrapperAdapter.onFailedToRecycleView(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        wrapperAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Mirrors registration by removing the observer from both adapters.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        wrapperAdapter.unregisterAdapterDataObserver(observer)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        wrapperAdapter.onViewDetachedFromWindow(holder)
    }

    /**
     * The +1 keeps the footer present even when the wrapped adapter is empty.
     */
    override fun getItemCount(): Int = this.wrapperAdapter.itemCount + 1

    /**
     * The observer is registered on the wrapped adapter too, so its notifications reach the
     * RecyclerView directly. Positions still match because the footer comes last. A failure there,
     * such as registering the same observer twice, is printed and ignored.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        try {
            wrapperAdapter.registerAdapterDataObserver(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Shows stored network records as a searchable, paged list backed by a database. refresh loads the
 * first page and replaces mList, while loadMore appends the next page when the last row becomes
 * visible. Both run the query on the io scheduler, handle results on the main thread, and tie the
 * subscription to the fragment through AutoDispose. notifyDataChange rebuilds the visible list
 * from mList through the current filter, diffs it against the adapter's data and pushes the
 * update. The search controls replace the filter, the clear button wipes every table and reloads,
 * and tapping a row opens the detail screen with that record's id.
 */
package com.lorvodex.xhs.develop.net

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.main.storage.DatabaseManager
import app.push.dispatch.ThreadManager
import com.uber.autodispose.AutoDispose
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView
import com.lorvodex.xhs.R
import com.lorvodex.xhs.develop.net.store.BriefNetRecord
import com.lorvodex.xhs.develop.net.store.NetLogDataBase
import com.lorvodex.xhstheme.arch.BaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class NetLogFragment : BaseFragment() {
    private var recyclerView: LoadMoreRecycleView? = null
    /**
     * Count of records loaded so far, passed with limit as the starting position of the next
     * query; refresh resets it and each page advances it by the rows returned.
     */
    private var curIndex : Long = 0
    // Number of records fetched per database query
    private  var limit : Long = 40
    private var contentView: View? = null
    private  var mAdapter : NetLogRvAdapter? = null
    /**
     * Full unfiltered list of loaded records; it stays null until the first refresh delivers, so
     * notifyDataChange does nothing before then.
     */
    private var mList : MutableList<BriefNetRecord>? = null

    /**
     * Predicate applied to each record's host followed by its path; the default accepts
     * everything.
     */
    private var filter : (String) -> Boolean = {
        true
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = inflater.inflate(R.layout.fragment_net_mivetra_list, container, false)
        initializeView()
        // Runs after initializeView so the adapter already exists when the first page arrives.
        refresh()
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private var etSearch : EditText? = null

    // Keeps only the records whose host + path contains the search text
    private fun filterByInputStr() {
        // The lambda reads the search box each time it is called, so later rebuilds such as after
        // loadMore use whatever text the box holds then.
        filter = {
            val content = etSearch!!.text.toString().trim();
            if (TextUtils.isEmpty(content)) {
                 true;
            } else {
                it.contains(content);
            }
        }
        // The adapter is null until initializeView has run.
        if(mAdapter != null) {
            notifyDataChange()
        }
    }

    private fun initializeView() {
        recyclerView = contentView?.findViewById(R.id.net_mivetra_list)
        mAdapter = NetLogRvAdapter(this.context!!, mutableListOf<BriefNetRecord>())
        recyclerView?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@NetLogFragment.context)
            addItemDecoration(DividerItemDecoration(this@NetLogFragment.context, DividerItemDecoration.VERTICAL))
        }
        mAdapter?.setOnItemClickListener { position ->
            val i = Intent(activity, NetLogDetailActivity::class.java)
            // The position indexes the adapter's filtered data, not mList, so it resolves to the
            // row actually shown.
            val data: BriefNetRecord = mAdapter!!.data[position] as BriefNetRecord
            i.putExtra("net_record", data.id)
            this@NetLogFragment.startActivity(i)
        }
        etSearch = contentView?.findViewById(R.id.et_query);

        etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               filterByInputStr();
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            false
        }
        contentView?.findViewById<Button>(R.id.btn_query)!!.let {
            it.setOnClickListener {
                filterByInputStr()
            }
        };
        contentView?.findViewById<Button>(R.id.btn_clear)?.let { it.setOnClickListener { clearApiLog() } }

        recyclerView?.setOnLastItemVisibleListener {
             loadMore()
        }
        // Pulling down reloads from the first page and discards anything loaded by loadMore.
        contentView!!.findViewById<View>(R.id.refresh_layout).let {
            mRefreshLayout = it as SwipeRefreshLayout;

            mRefreshLayout?.setColorSchemeResources(R.color.main_red);
            mRefreshLayout?.setOnRefreshListener{ refresh(); };
            recyclerView?.requestFocus()
        }

    }

   private var mRefreshLayout : SwipeRefreshLayout? = null;


    @SuppressLint("CheckResult")
    private fun loadMore() {
        DatabaseManager.get(NetLogDataBase::class.java).netLogDao.queryRecordByTimestampDesc(
            limit,curIndex
        ).let { it ->
            it.subscribeOn(ThreadManager.ioScheduler()).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this)).subscribe({
                    recyclerView?.run {
                        finishLoading("")
                    }
                    it?.let {
                        mList?.addAll(it)
                        // Example: refresh returns 40 rows, so curIndex is 40; a second page of 40
                        // moves it to 80.
                        curIndex += it.size
                        notifyDataChange()
                    }
                }, {

                })

        }
    }

    /**
     * Diff callback in which every position pair counts as the same item and contents match only
     * when ids are equal, so differing records come out as change events.
     */
    class NetRecordDiffCallback(val oldSet : List<BriefNetRecord> , val newSet: List<BriefNetRecord>) :DiffUtil.Callback(){
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }

        override fun getOldListSize(): Int {
            return oldSet.size
        }

        override fun getNewListSize(): Int {
            return newSet.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldSet[oldItemPosition]
            val newItem = newSet[newItemPosition];
            return oldItem.id == newItem.id;

        }

    }

    private fun notifyDataChange(){
        if(mAdapter != null && mList != null) {
            mAdapter.let {

                // The current adapter data is copied before setData replaces it, so the diff
                // compares old with new; if the adapter has no data the method returns without
                // updating.
                val oldData = ArrayList(it!!.data ?: return)
                val newData = mutableListOf<BriefNetRecord>()

                mList?.forEach {
                    // Example: host "example.com" and path "/v1/feed" give "example.com/v1/feed",
                    // which matches the search text "com/v1".
                    if (filter("${it.host}${it.path}")) {
                        newData.add(it)
                    }
                }


                val diffResult = DiffUtil.calculateDiff(
                    NetRecordDiffCallback(
                        oldData as List<BriefNetRecord>,
                        ArrayList<BriefNetRecord>(newData)
                    )
                )
                // New data is set before dispatching, so the adapter reports the new size when the
                // RecyclerView applies the updates.
                mAdapter?.setData(newData);

                mAdapter?.run(diffResult::dispatchUpdatesTo)
            }
        }
    }



    @SuppressLint("CheckResult")
    private fun refresh() {
        // Starting from zero makes the query return the newest first page again.
        curIndex = 0
        DatabaseManager.get(NetLogDataBase::class.java).netLogDao.queryRecordByTimestampDesc(
           limit,curIndex
        ).let { it ->
            it.subscribeOn(ThreadManager.ioScheduler()).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this)).subscribe({
                    // The spinner is cleared only in the success handler.
                    mRefreshLayout?.isRefreshing = false
                    it?.let {
                        mList = it

                        // The next loadMore continues right after the rows just loaded.
                        curIndex = it.size.toLong()
                        notifyDataChange()


                    }

                }, {

                })

        }
    }
    @SuppressLint("CheckResult")
    private fun clearApiLog() {
        // The single value only triggers clearAllTables on the io thread, and refresh runs on the
        // main thread after the wipe.
        Observable.just(1).subscribeOn(ThreadManager.ioScheduler()).doOnNext {
            DatabaseManager.get(NetLogDataBase::class.java).clearAllTables()
        }.observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(this)).subscribe({

            refresh();
        }, {

        })
    }
}

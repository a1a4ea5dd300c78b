/*
 * A debug screen that lists local experiment flags and filters the list as the user types. Each
 * filter change replaces the RecyclerView adapter with a new one built from a predicate. The
 * toolbar button clears the local experiment store and rebuilds the unfiltered list.
 */
package com.lorvodex.xhs.develop.abflag

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import lib.core.config.ApiServiceProvider

class ExperimentLocalSettingActivity : BaseActivity() {
    private val search_flags by lazy { findViewById<EditText>(R.id.search_flags)!! }
    private val exp_recycler_view by lazy { findViewById<RecyclerView>(R.id.exp_recycler_view)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experiment_setting_local)
        initializeView()
    }

    private fun initializeView() {
        initTopBar("本地实验二期")
        search_flags.hint = "请输入flag进行查找"
        search_flags.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchForKey(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        exp_recycler_view.layoutManager = LinearLayoutManager(this)
        exp_recycler_view.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        // The adapter takes a predicate over entries whose first element is the flag key. Always
        // returning true shows every entry.
        exp_recycler_view.adapter = ExpLocalSettingAdapter {
            true
        }
        mToolBar?.createRightTextButton(true, "清除设置", R.color.XY_STY_C4, Runnable {
            ApiServiceProvider.getLocalExperimentStore().clearLocalExperiments()
            // A new adapter is created after clearing so the list reloads from the emptied store.
            // The search text is not reapplied.
            exp_recycler_view.adapter = ExpLocalSettingAdapter {
                true
            }
        })
    }

    private fun searchForKey(key: String) {
        // Matching is a case-insensitive substring test, so "Feed" matches a key like
        // "home_feed_v2". An empty query shows everything.
        val litterKey = key.lowercase()
        exp_recycler_view.adapter = ExpLocalSettingAdapter {
            return@ExpLocalSettingAdapter if (litterKey.isEmpty()) {
                true
            } else {
                it.first.lowercase().contains(litterKey)
            }
        }
    }
}

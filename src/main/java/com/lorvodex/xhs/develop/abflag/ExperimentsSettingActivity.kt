/*
 * A debug screen for the experiment flags kept in ConfigStore. It lists them in a RecyclerView,
 * filters them by a typed key, clears them from a toolbar button and adds new ones through a
 * dialog. Every change swaps in a new ExpSettingAdapter with a filter predicate, which rebuilds
 * the list from the store. The clear and add actions both cast the config store to ConfigStore
 * before calling it.
 */
package com.lorvodex.xhs.develop.abflag

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import com.lorvodex.xhs.develop.abflag.itemview.AddExpView
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import lib.core.config.ApiServiceProvider
import app.config.ConfigStore
import l.f0.w1.skin.ThemeUtils
import app.notification.style.ToastUtils

class ExperimentsSettingActivity : BaseActivity() {
    private val search_flags by lazy { findViewById<EditText>(R.id.search_flags)!! }
    private val exp_recycler_view by lazy { findViewById<RecyclerView>(R.id.exp_recycler_view)!! }
    private val btn_add by lazy { findViewById<View>(R.id.btn_add)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experiment_setting)
        initializeView()
    }

    private fun initializeView() {
        initTopBar("实验二期")
        initLeftBtn(true, R.drawable.toolbar_back_selector)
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
        exp_recycler_view.adapter = ExpSettingAdapter {
            true
        }
        // The cast throws ClassCastException if the provided store is not a ConfigStore.
        mToolBar?.createRightTextButton(true, "清除设置", ThemeUtils.getSkinColor(R.color.XY_STY_C4), Runnable {
            (ApiServiceProvider.getConfigStore() as ConfigStore).clearExperiments()
            // This rebuilds the list with no filter, even if the search box still holds text.
            exp_recycler_view.adapter = ExpSettingAdapter {
                true
            }
        })
        btn_add.setOnClickListener {
            showAddAbFlagDialog()
        }
    }

    private fun searchForKey(key: String) {
        val litterKey = key.lowercase()
        exp_recycler_view.adapter = ExpSettingAdapter {
            // The search is a case-insensitive substring match on the key. Each keystroke builds a
            // new adapter, and an empty query shows all entries.
            return@ExpSettingAdapter if (litterKey.isEmpty()) {
                true
            } else {
                it.first.lowercase().contains(litterKey)
            }
        }
    }

    /**
     * The dialog embeds an AddExpView. Its key, value and local-enable inputs are read only when
     * the user taps "添加". Cancelling or tapping "放弃" changes nothing.
     */
    private fun showAddAbFlagDialog() {
        val dialog = AlertDialog.Builder(this)
        val addExpView = AddExpView(this@ExperimentsSettingActivity)
        dialog.setView(addExpView)
        dialog.setCancelable(true)
        dialog.setTitle("添加实验")
        dialog.setMessage("请输入 新的 实验")
        dialog.setPositiveButton("添加") { _, _ ->
            val abKey = addExpView.getAbKey()
            val abValue = addExpView.getAbValue()
            val localEnable = addExpView.getLocalEnable()
            (ApiServiceProvider.getConfigStore() as ConfigStore).addExperiment(abKey, abValue, localEnable)
            exp_recycler_view.adapter = ExpSettingAdapter {
                true
            }
            // The toast text is looked up from the dialog's context resources. The ?. allows those
            // resources to be null.
            ToastUtils.show(dialog.context.resources?.getString(R.string.add_suc))
        }
        dialog.setNegativeButton("放弃", null)
        dialog.show()
    }
}

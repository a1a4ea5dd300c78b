/*
 * Shows every config key in a searchable list and opens an editor for the key that is tapped. Each
 * refresh builds a new `ConfigCenterRvAdapter` with a key predicate and swaps it into the same
 * RecyclerView. Typing in the search field narrows the list, and the toolbar button clears the
 * config store. A local broadcast with `ACTION` rebuilds the list with no filter. The receiver is
 * registered in `onCreate` after the views exist and unregistered in `onDestroy` before `super`.
 */
package com.lorvodex.xhs.develop.configcenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStoreProvider
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import java.util.Locale

class ConfigCenterSettingActivity : BaseActivity() {

    companion object {
        /**
         * Any sender that broadcasts this action through `LocalBroadcastManager` makes an open
         * instance of this screen rebuild its list.
         */
        const val ACTION = "config_center_action_change"
    }

    /**
     * The tapped key travels to the editor as an intent extra, so the editor learns which entry to
     * edit only from that extra.
     */
    private val onItemClickImpl: (key: String) -> Unit = {
        this.startActivity(Intent(this, ConfigCenterEditorActivity::class.java).apply {
            putExtra(ConfigCenterEditorActivity.INTENT_CONFIG_KEY, it)
        })
    }

    private val boardCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The receiver can still fire between destruction and unregistration, and touching
            // views at that point would hit a torn-down layout.
            if (isDestroyed) {
                return
            }
            // The refresh uses the match-all predicate, so any text in the search field stops
            // filtering the list until the user types again.
            findViewById<RecyclerView>(R.id.config_recycler_view)!!.adapter = ConfigCenterRvAdapter({ true }, onItemClickImpl)
        }
    }

    private fun initializeView() {
        initTopBar("配置中心")
        findViewById<EditText>(R.id.search_flags)!!.hint = "请输入key进行查找"
        findViewById<EditText>(R.id.search_flags)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchForKey(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        with(findViewById<RecyclerView>(R.id.config_recycler_view)!!) {
            layoutManager = LinearLayoutManager(this@ConfigCenterSettingActivity)
            addItemDecoration(DividerItemDecoration(this@ConfigCenterSettingActivity, DividerItemDecoration.VERTICAL))
            adapter = ConfigCenterRvAdapter({ true }, onItemClickImpl)
        }
        // After `clear()` the list is rebuilt at once, so it shows the store's state after
        // clearing and not stale rows.
        mToolBar?.createRightTextButton(true, "清除设置", R.color.xhsTheme_colorRed) {
            ConfigStoreProvider.getInstance().clear()
            findViewById<RecyclerView>(R.id.config_recycler_view)!!.adapter = ConfigCenterRvAdapter({ true }, onItemClickImpl)
        }

    }

    private fun searchForKey(key: String) {
        // Both sides are lowercased with the same locale, so matching ignores case. For example,
        // typing "ABC" becomes "abc" and matches "my_abc_flag", while empty text matches every
        // key.
        val litterKey = key.lowercase(Locale.getDefault())
        findViewById<RecyclerView>(R.id.config_recycler_view)!!.adapter = ConfigCenterRvAdapter({ litterKey.isEmpty() || it.lowercase(Locale.getDefault()).contains(litterKey) }, onItemClickImpl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_flag_setting)
        initializeView()
        // Registration comes after `initializeView()`, so a broadcast that arrives early still
        // finds the RecyclerView and its layout manager in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(boardCastReceiver, IntentFilter(ACTION))
    }

    override fun onDestroy() {
        // Unregistering before `super.onDestroy()` stops further deliveries while the activity is
        // being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(boardCastReceiver)
        super.onDestroy()
    }
}

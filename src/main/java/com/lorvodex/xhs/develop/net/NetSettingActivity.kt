/*
 * Provides a developer screen for changing the Jarvis and Edith base URLs and the network logcat
 * output while the app runs. onCreate inflates the layout and calls initializeView. initializeView
 * wires the logcat checkbox and level spinner, loads suggested URLs from a key-value store, and
 * fills both URL fields from AppSettings. The complete button validates both fields, stores them,
 * rebuilds the network clients, applies the chosen log level and closes the screen. The restore
 * button writes the default URLs, turns net logging off and runs initializeView again. The lazily
 * bound views are only usable after setContentView.
 */
package com.lorvodex.xhs.develop.net

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import app.net.trace.LogLevel as NetLogLevel
import app.net.trace.LogLevelHolder
import app.net.trace.XhsNetworkModule as NetworkModule
import app.notification.style.ToastUtils
import app.settings.AppSettings as Settings
import com.lorvodex.xhs.R
import com.lorvodex.xhs.develop.log.ConfigLogTag.LOG_TAG_NET
import com.lorvodex.xhs.develop.log.LogPrintConfig
import com.lorvodex.xhstheme.arch.BaseActivity
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import com.lorvodex.xhstheme.view.XYToolBar
import app.core.main.storage.KeyValueStore
import okhttp3.HttpUrl

class NetSettingActivity : BaseActivity() {
    private val xhs_theme_actionBar by lazy { findViewById<XYToolBar>(R.id.xhs_theme_actionBar)!! }
    private val tv_explain by lazy { findViewById<TextView>(R.id.tv_explain)!! }
    private val auto_et_edith by lazy { findViewById<AutoCompleteTextView>(R.id.auto_et_edith)!! }
    private val auto_et_jarvis by lazy { findViewById<AutoCompleteTextView>(R.id.auto_et_jarvis)!! }
    private val btn_complete by lazy { findViewById<Button>(R.id.btn_complete)!! }
    private val btn_restore by lazy { findViewById<Button>(R.id.btn_restore)!! }
    private val cb_net_logcat by lazy { findViewById<CheckBox>(R.id.cb_net_logcat)!! }
    private val logcat_spinner by lazy { findViewById<Spinner>(R.id.logcat_spinner)!! }

    /**
     * Opened in initializeView and null before that. Every read or write goes through ?., so
     * history calls made while it is null do nothing.
     */
    private var xhsKv: KeyValueStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.devkit_activity_net_setting)
        xhs_theme_actionBar.setContentInsetsRelative(0, 0)
        setSupportActionBar(xhs_theme_actionBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "API网络调试配置"
        initializeView()
    }

    private fun initializeView() {
        tv_explain.text = DEVKIT_TV_EXPLAIN
        setNetLogcat()
        xhsKv = KeyValueStore.getUnencrypted(DEVKIT_NET_URL_HISTORY_SP_FILE_NAME)
        // Suggestions come from the '#'-joined value under the host key. A missing or empty value
        // gives the built-in list of twelve base URLs.
        val baseUrlString = xhsKv?.getString(DEVKIT_NET_URL_HISTORY_HOST_KEY, "") ?: ""
        val baseUrlList = getBaseUrlFromString(baseUrlString)
        val jarvisUrl = Settings.getServerBaseUrl()
        val jarvisUrlWithSlash: String = jarvisUrl.canonicalizeBaseUrl()
        val edithUrl = Settings.getServerBaseUrlEdith()
        val edithUrlWithSlash = edithUrl.canonicalizeBaseUrl()
        setJarvisAutoCompleteTextView(baseUrlList, jarvisUrlWithSlash)
        setEdithAutoCompleteTextView(baseUrlList, edithUrlWithSlash)
        setFinishedButton()
        resetSettingsButton()
    }

    private fun setEdithAutoCompleteTextView(list: List<String>, edithUrl: String) {
        // With a threshold of 1, suggestions are filtered after one typed character. The click
        // listener below opens the full list even before anything is typed.
        auto_et_edith.threshold = 1
        auto_et_edith.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, list))
        auto_et_edith.setText(edithUrl)
        auto_et_edith.setOnClickListener({
            val view = it as? AutoCompleteTextView
            view?.showDropDown()
        })
    }

    private fun setJarvisAutoCompleteTextView(list: List<String>, jarvisUrlWithSlash: String) {
        auto_et_jarvis.threshold = 1
        auto_et_jarvis.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, list))
        auto_et_jarvis.setText(jarvisUrlWithSlash)
        auto_et_jarvis.setOnClickListener({
            val view = it as? AutoCompleteTextView
            view?.showDropDown()
        })
    }

    private fun setFinishedButton() {
        btn_complete.setOnClickListener {
            val jarvisUrlWithSlash: String = auto_et_jarvis.text.toString().trim().canonicalizeBaseUrl()
            val edithUrlWithSlash: String = auto_et_edith.text.toString().trim().canonicalizeBaseUrl()
            // Both URLs are validated before either is stored, so one bad field leaves both
            // settings and the history unchanged.
            if (!checkBaseUrl(jarvisUrlWithSlash)) {
                ToastUtils.show(getString(R.string.net_setting_url_not_legal))
                return@setOnClickListener
            }
            if (!checkBaseUrl(edithUrlWithSlash)) {
                ToastUtils.show(getString(R.string.net_setting_url_not_legal))
                return@setOnClickListener
            }
            addEdithBaseUrl(edithUrlWithSlash)
            addJarvisBaseUrl(jarvisUrlWithSlash)

            // 重新实例化 Application 的网络库初始化 Jarvis/Edith
            NetworkModule.initSkynetRetrofitClients()

            // The spinner's choice takes effect only here. Changing it and leaving without
            // pressing complete leaves LogLevelHolder as it was.
            if (logcat_spinner.selectedItem is NetLogLevel) {
                LogLevelHolder.setLevel(logcat_spinner.selectedItem as NetLogLevel)
            }
            finish()
        }
    }

    private fun addEdithBaseUrl(edithUrlWithSlash: String) {
        Settings.setServerBaseUrlEdith(edithUrlWithSlash)
        addBaseUrlToList(edithUrlWithSlash)
    }

    private fun resetSettingsButton() {
        btn_restore.setOnClickListener {
            Settings.setServerBaseUrl(HTTPS_WWW_BASE_URL)
            Settings.setServerBaseUrlEdith(HTTPS_EDITH_BASE_URL)
            LogPrintConfig.INSTANCE.changeConfig(LOG_TAG_NET, false)
            // Unchecking also fires the checkbox listener, which sends false to changeConfig a
            // second time. initializeView then refills both fields from the reset settings and
            // attaches every listener again.
            cb_net_logcat.isChecked = false
            initializeView()
        }
    }

    private fun addJarvisBaseUrl(jarvisUrlWithSlash: String) {
        Settings.setServerBaseUrl(jarvisUrlWithSlash)
        addBaseUrlToList(jarvisUrlWithSlash)
    }

    /**
     * 将地址添加到 Preference 保存的列表里
     */
    private fun addBaseUrlToList(baseUrl: String) {
        val currentUrlString = xhsKv?.getString(DEVKIT_NET_URL_HISTORY_BASE_URL_KEY, "") ?: ""
        val currentUrlList = currentUrlString.split(DEVKIT_STRING_LIST_SPLIT)
        val newList = currentUrlList.toMutableList()
        // Duplicates are skipped, and nothing is written when the URL is already present.
        if (!newList.contains(baseUrl)) {
            newList.add(baseUrl)
            xhsKv?.putString(DEVKIT_NET_URL_HISTORY_BASE_URL_KEY, newList.joinToString(DEVKIT_STRING_LIST_SPLIT))
        }
    }


    /**
     * 设置 LogCat 是否可用
     */
    private fun setNetLogcat() {
        setNetLogcatSpinner()
        setNetLogcatEnable()
    }

    private fun setNetLogcatEnable() {
        // The listener keeps LogPrintConfig in step with later taps. The next line pushes the
        // current state at once, because attaching a listener does not report the existing value.
        cb_net_logcat.setOnCheckedChangeListener { _, b -> LogPrintConfig.INSTANCE.changeConfig(LOG_TAG_NET, b) }
        LogPrintConfig.INSTANCE.changeConfig(LOG_TAG_NET, cb_net_logcat.isChecked)
    }

    private fun setNetLogcatSpinner() {
        // Items are every NetLogLevel constant in declaration order, so a level's ordinal equals
        // its position in this adapter.
        logcat_spinner.adapter = ArrayAdapter<NetLogLevel>(this, android.R.layout.simple_list_item_1, NetLogLevel.values())
        logcat_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Preselects the level currently held, using its ordinal as the adapter position.
        logcat_spinner.setSelection(LogLevelHolder.getLevel().ordinal)
    }


    private fun getHostListFromString(s: String): List<String> {
        // Splits on '#', drops empty pieces, and falls back to the two default hosts when none
        // remain.
        val hostUrlList = s.split(DEVKIT_STRING_LIST_SPLIT).filter { it.isNotEmpty() }.let {
            it.ifEmpty {
                listOf(WWW_HOST, EDITH_HOST)
            }
        }
        return hostUrlList
    }

    private fun getBaseUrlFromString(baseUrlString: String): List<String> {
        // "a/#b/" gives [a/, b/]. For "" or "###" every piece is empty, so the default list is
        // returned.
        val baseUrlList = baseUrlString.split(DEVKIT_STRING_LIST_SPLIT).filter { it.isNotEmpty() }.let {
            it.ifEmpty {
                listOf(HTTPS_WWW_BASE_URL, HTTPS_EDITH_BASE_URL,
                        HTTP_WWW_BASE_URL, HTTP_EDITH_BASE_URL,
                        HTTP_WWW_SIT_BASE_URL, HTTP_EDITH_SIT_BASE_URL,
                        HTTP_D3_BASE_URL, HTTPS_D3_BASE_URL, HTTP_HLI_D_BASE_URL, HTTPS_HLI_D_BASE_URL, HTTPS_QJY_D_BASE_URL, HTTP_QJY_D_BASE_URL)
            }
        }
        return baseUrlList
    }

    /**
     * Adds "/" only when it is missing, so applying it twice gives the same result: "x" becomes
     * "x/", and "x/" stays "x/".
     */
    private fun String.canonicalizeBaseUrl(): String = if (!endsWith("/")) "$this/" else this

    /**
     * Passes only strings that OkHttp's HttpUrl parses as an http or https URL. A bare host
     * without a scheme parses to null and fails.
     */
    private fun checkBaseUrl(url: String): Boolean = HttpUrl.parse(url) != null

    companion object {

        /**
         * Development hosts written without a trailing slash. canonicalizeBaseUrl adds the slash
         * when one of them is saved.
         */
        const val HTTPS_D3_BASE_URL = "https://d3.app.example"
        const val HTTP_D3_BASE_URL = "http://d3.app.example"
        const val HTTP_HLI_D_BASE_URL = "http://dev4.d.app.example"
        const val HTTPS_HLI_D_BASE_URL = "https://dev4.d.app.example"
        const val HTTP_QJY_D_BASE_URL = "http://devbox.d.app.example"
        const val HTTPS_QJY_D_BASE_URL = "https://devbox.d.app.example"

        const val DEVKIT_NET_URL_HISTORY_BASE_URL_KEY = "devkit_net_base_url_key"
        const val DEVKIT_NET_URL_HISTORY_HOST_KEY = "devkit_net_host_key"
        const val DEVKIT_NET_URL_HISTORY_SP_FILE_NAME = "devkit_net_url_history"
        /**
         * Separator for both stored URL lists. A URL containing '#' would therefore come back as
         * separate pieces when read.
         */
        const val DEVKIT_STRING_LIST_SPLIT = "#"

        /**
         * The restore button writes these two defaults, and they head the fallback suggestion
         * list.
         */
        const val HTTPS_WWW_BASE_URL = "https://www.app.example/"
        const val HTTPS_EDITH_BASE_URL = "https://edith.app.example/"
        const val HTTP_WWW_BASE_URL = "http://www.app.example/"
        const val HTTP_EDITH_BASE_URL = "http://edith.app.example/"
        const val HTTP_WWW_SIT_BASE_URL = "http://www.sit.app.example/"
        const val HTTP_EDITH_SIT_BASE_URL = "http://edith.sit.app.example/"

        const val WWW_HOST = "www.app.example"
        const val EDITH_HOST = "edith.app.example"

        /**
         * Shown in tv_explain. It describes the two URL fields and the meaning of the logcat
         * switch and its levels.
         */
        const val DEVKIT_TV_EXPLAIN = "说明:\n" +
                "1.Edith网关BaseUrl配置 :用来替换部署在Edith网关请求的BaseUrl.(使用`XhsApi.getEdithApi`进行网络请求的BaseUrl)\n" +
                "2.Jarvis网关BaseUrl配置:用来替换部署在Jarvis网关请求的BaseUrl.(使用`XhsApi.getJarvisApi`进行网络请求的BaseUrl)\n" +
                "3.是否开启网络日志（logcat):如果打开将在logcat中输出网络请求日志（只包含API请求,TAG为'COMMON-NET'）日志级别：Basic：" +
                "会打印请求的基本信息，BODY：除了打印基本信息还会打印请求的body\n"
    }
}

/*
 * Builds the developer-panel rows for network settings and keeps the inputs they need in one
 * singleton. configList stores the application, debug flag and staging value, then clears list and
 * refills it through configNetworkParams, but only when both the application and staging are
 * non-null. call bumps a stored open counter and rebuilds from the stored fields, so configList
 * must first have run once with non-null arguments for call to produce rows. Each row is a devkit
 * action whose listener, when handed its view, finds the child SwitchCompat, EditText or TextView
 * and attaches handlers that write AppSettings or KeyValueStore, rebuild the Retrofit clients or
 * start an activity. A one-time bus subscription clears the hybrid-ready flag whenever the
 * Develop_onDestory event is delivered.
 */
package com.lorvodex.xhs.develop.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import lib.core.comm.bus.ServiceLocator
import lib.core.comm.bus.observer.EventObserver
import app.startup2.HybridAppInitializer.INSTANCE as HybridAppInitializer
import app.net.trace.XhsNetworkModule
import net.mivetra.NetFloatingManager
import app.settings.AppSettings as Settings
import app.core.main.storage.KeyValueStore
import app.ui.children
import app.notification.style.ToastUtils
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.devkit.ActionChangedListener
import com.lorvodex.devkit.action.ClickDevkitAction
import com.lorvodex.devkit.action.DevkitAction
import com.lorvodex.devkit.action.EditDevkitAction
import com.lorvodex.devkit.action.SwitchDevkitAction
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.antispam.CaptchaActivity
import com.lorvodex.xhs.develop.net.NetLaneTestingActivity
import com.lorvodex.xhs.develop.net.NetSettingActivity
import com.lorvodex.xywebview.IXYWebView
import okhttp3.HttpUrl

object NetworkSettingConfig {
    const val NETWORK_SETTING = "网络设置"
    /**
     * Rows for this section, in the order configNetworkParams adds them; each rebuild clears it
     * first, so repeated calls do not duplicate rows.
     */
    val list = mutableListOf<DevkitAction>()
    /**
     * Kept from the last configList call so call() can rebuild without arguments; stays null until
     * configList is given an application.
     */
    var mApplication: Application? = null
    var mDebugAble: Boolean = false
    /**
     * A null staging value blocks the rebuild in configList just as a null application does.
     */
    var mStaging: Int? = null
    /**
     * Ensures the bus subscription is registered once for the life of this object, however many
     * times configList runs.
     */
    var isSubscribed = false

    fun call() {
        // Reads dev_opened_count with 0 when absent, so the first call stores 1, the next 2, and
        // so on.
        val openCount =
            KeyValueStore.getDefault().getInt("dev_opened_count", 0)
        KeyValueStore.getDefault().putInt("dev_opened_count", openCount + 1)
        configList(mApplication, mDebugAble, mStaging)
    }

    /**
     * The fields are assigned even when the guard below fails, so a later call() reuses whatever
     * was passed here, nulls included.
     */
    fun configList(mApplication: Application?, mDebugAble: Boolean, mStaging: Int?) {
        this.mApplication = mApplication
        this.mDebugAble = mDebugAble
        this.mStaging = mStaging
        // Without both values nothing is rebuilt and list keeps its earlier rows.
        if (mApplication != null && mStaging != null) {
            // Clearing before refilling keeps a single copy of each row after repeated calls.
            list.clear()
            configNetworkParams(mApplication, mDebugAble, mStaging)
            if (!isSubscribed) {
                // Registered only after the first successful rebuild; the observer undoes the
                // hybrid-ready flag that the WebViewDebug row sets when its view is bound.
                ServiceLocator.subscribe("Develop_onDestory", object : EventObserver {
                    override fun onNotify(event: Event) {
                        HybridAppInitializer.setHybridReady(false)
                    }
                })
                isSubscribed = true
            }
        }
    }

    private fun configNetworkParams(application: Application, debugAble: Boolean, staging: Int) {

        val originUrl = Settings.getServerBaseUrl().trim()
        val http = "https://"
        val select = originUrl.startsWith(http)
        list.add(
            SwitchDevkitAction(
                NETWORK_SETTING,
                "API https",
                select.toString(),
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var switchCompat: SwitchCompat? = null
                        // Keeps the last SwitchCompat among the views children() returns; if there
                        // is none, no listener is attached and toggling writes nothing.
                        createdView.children().forEachIndexed { _, view ->
                            if (view is SwitchCompat) {
                                switchCompat = view
                            }
                        }
                        if (switchCompat != null) {
                            switchCompat!!.setOnCheckedChangeListener(object :
                                CompoundButton.OnCheckedChangeListener {
                                override fun onCheckedChanged(
                                    buttonView: CompoundButton?,
                                    isChecked: Boolean
                                ) {
                                    if (isChecked) {
                                        Settings.setServerBaseUrl(
                                            Settings.getServerBaseUrl().replace(
                                                "http://",
                                                "https://"
                                            )
                                        )
                                        Settings.setServerBaseUrlEdith(
                                            Settings.getServerBaseUrlEdith().replace(
                                                "http://",
                                                "https://"
                                            )
                                        )
                                    } else {
                                        Settings.setServerBaseUrl(
                                            Settings.getServerBaseUrl().replace(
                                                "https://",
                                                "http://"
                                            )
                                        )
                                        Settings.setServerBaseUrlEdith(
                                            Settings.getServerBaseUrlEdith().replace(
                                                "https://",
                                                "http://"
                                            )
                                        )
                                    }
                                    // Runs after both URLs are written, so the rebuild sees the
                                    // updated values.
                                    XhsNetworkModule.initSkynetRetrofitClients()
                                }
                            })
                        }
                    }
                })
        )

        list.add(
            ClickDevkitAction(
                NETWORK_SETTING,
                "网络日志",
                "true",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        // Every TextView child gets the same click handler, not only the first
                        // one.
                        createdView.children().forEachIndexed { _, view ->
                            if (view is TextView) {
                                view.setOnClickListener(object : android.view.View.OnClickListener {
                                    override fun onClick(v: View) {
                                        // An Application context has no activity task, so Android
                                        // requires FLAG_ACTIVITY_NEW_TASK to start an activity
                                        // from it; the later launcher rows set the same flag for
                                        // the same reason.
                                        application.startActivity(Intent(application,
                                            NetLogActivity::class.java).apply {
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        })
                                    }
                                })
                            }
                        }
                    }
                }
            )
        )

        // The initial ChromeDebug state mirrors the stored res-updated flag.
        val resUpdated = HybridAppInitializer.getResUpdated()
        list.add(
            SwitchDevkitAction(
                NETWORK_SETTING,
                "ChromeDebug",
                resUpdated.toString(),
                object : ActionChangedListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onActionChanged(createdView: View) {
                        var switchCompat: SwitchCompat? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is SwitchCompat) {
                                switchCompat = view
                            }
                        }
                        // Below API 19 the switch only shows a hint instead of toggling
                        if (Build.VERSION.SDK_INT < 19) {
                            // Returning true from onTouch consumes the event before the switch can
                            // handle it, which is what keeps its checked state fixed.
                            switchCompat?.setOnTouchListener(object :
                                View.OnTouchListener {
                                override fun onTouch(v: View, event: MotionEvent): Boolean {
                                    val string =
                                        createdView.context?.resources?.getString(R.string.hybrid_none_inspect_tip)
                                    ToastUtils.show(string)
                                    return true
                                }

                            })

                        } else {
                            switchCompat?.setOnCheckedChangeListener(object :
                                CompoundButton.OnCheckedChangeListener {
                                override fun onCheckedChanged(
                                    buttonView: CompoundButton?,
                                    isChecked: Boolean
                                ) {
                                    // The stored flag and the web view debug mode are set from the
                                    // same value, which keeps them in step.
                                    HybridAppInitializer.setResUpdated(isChecked)
                                    IXYWebView.setDebug(isChecked)
                                }

                            })
                        }
                    }
                })
        )

        list.add(
            SwitchDevkitAction(
                NETWORK_SETTING,
                "WebViewDebug",
                true.toString(),
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var switchCompat: SwitchCompat? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is SwitchCompat) {
                                switchCompat = view
                            }
                        }
                        // Runs on every bind of this row's view, so opening the panel turns hybrid
                        // ready on before any toggle; the Develop_onDestory observer turns it off
                        // again.
                        HybridAppInitializer.setHybridReady(true)
                        switchCompat?.setOnCheckedChangeListener(object :
                            CompoundButton.OnCheckedChangeListener {
                            override fun onCheckedChanged(
                                buttonView: CompoundButton?,
                                isChecked: Boolean
                            ) {
                                HybridAppInitializer.setHybridReady(isChecked)
                            }
                        })
                    }
                })
        )

        // Read once when the rows are built, so the field shows the URL as it was then, not later
        // edits from the https switch.
        val baseUrl = Settings.getServerBaseUrl()
        list.add(
            EditDevkitAction(
                NETWORK_SETTING,
                baseUrl,
                "切换BaseURL",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var editText: EditText? = null
                        var textView: TextView? = null
                        // EditText is tested first because it extends TextView; the else-if keeps
                        // the input field from being taken as the button, so textView ends up as
                        // the last non-EditText TextView.
                        createdView.children().forEachIndexed { index, view ->
                            if (view is EditText) {
                                editText = view
                            } else if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(v: View) {
                                    // If no EditText was found, the text is null and toString()
                                    // gives "null", which fails the check and leads to the
                                    // illegal-URL toast.
                                    if (checkBaseUrl(editText?.text.toString())) {
                                        var replaceUrl = editText?.text.toString()
                                        replaceUrl = if (editText?.text.toString().endsWith("/")) {
                                            replaceUrl
                                        } else {
                                            "$replaceUrl/"
                                        }
                                        // Only the main base URL is stored here; the Edith gateway
                                        // URL has its own row below.
                                        Settings.setServerBaseUrl(replaceUrl)
                                        // The rebuild follows the write, so it runs with the newly
                                        // stored URL.
                                        XhsNetworkModule.initSkynetRetrofitClients()
                                        ToastUtils.show("切换到: $replaceUrl")
                                    } else {
                                        val string =
                                            createdView.context?.resources?.getString(R.string.base_url_illegal)
                                        ToastUtils.show(string)
                                    }
                                }
                            })
                        }
                    }
                })
        )

        // Same flow as the base URL row, but it validates and stores the Edith gateway URL; both
        // URLs are also rewritten by the https switch above.
        val edithBaseUrl = Settings.getServerBaseUrlEdith()
        list.add(
            EditDevkitAction(
                NETWORK_SETTING,
                edithBaseUrl,
                "切换Edith网关BaseURL",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var editText: EditText? = null
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { index, view ->
                            if (view is EditText) {
                                editText = view
                            } else if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (checkBaseUrl(editText?.text.toString())) {
                                        var replaceUrl = editText?.text.toString()
                                        replaceUrl = if (editText?.text.toString().endsWith("/")) {
                                            replaceUrl
                                        } else {
                                            "$replaceUrl/"
                                        }
                                        Settings.setServerBaseUrlEdith(replaceUrl)
                                        XhsNetworkModule.initSkynetRetrofitClients()
                                        ToastUtils.show("切换到: $replaceUrl")
                                    } else {
                                        val string =
                                            createdView.context?.resources?.getString(R.string.base_url_illegal)
                                        ToastUtils.show(string)
                                    }
                                }
                            })
                        }
                    }
                })
        )
        list.add(
            SwitchDevkitAction(
                NETWORK_SETTING,
                "启用网络浮层",
                NetFloatingManager.INSTANCE.isEnabled().toString(),
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var switchCompat: SwitchCompat? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is SwitchCompat) {
                                switchCompat = view
                            }
                        }
                        switchCompat?.setOnCheckedChangeListener(object :
                            CompoundButton.OnCheckedChangeListener {
                            override fun onCheckedChanged(
                                buttonView: CompoundButton?,
                                isChecked: Boolean
                            ) {
                                if (isChecked) {
                                    NetFloatingManager.INSTANCE.show()
                                } else {
                                    NetFloatingManager.INSTANCE.hide()
                                }
                                // The clients are rebuilt on both show and hide.
                                XhsNetworkModule.initSkynetRetrofitClients()
                            }
                        })
                    }
                })
        )

        // The field is prefilled with a fixed default host; the button stores whatever is typed
        // under splash_udp_host_local_config.
        list.add(
            EditDevkitAction(
                NETWORK_SETTING,
                "flash.example",
                "切换开屏UDP HOST",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var editText: EditText? = null
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is EditText) {
                                editText = view
                            } else if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Nothing is validated: empty input is stored as is, and a
                                    // missing EditText stores the string "null".
                                    val replaceUrl = editText?.text.toString()
                                    ToastUtils.show("切换到: $replaceUrl")
                                    KeyValueStore.getDefault()
                                        .putString("splash_udp_host_local_config", replaceUrl)
                                }
                            })
                        }
                    }
                })
        )

        list.add(
            ClickDevkitAction(
                NETWORK_SETTING,
                "deeplink索引",
                "true",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Opens a fixed page through the router, with the application
                                    // as context.
                                    Routers.build("https://pages.example/activity/deeplink")
                                        .open(application)
                                }
                            })
                        }
                    }
                }
            )
        )

        // The field is prefilled with the last saved deep link, which the click below overwrites
        // before routing.
        val deeplinkUrl = Settings.getDeeplinkUrl()
        list.add(
            EditDevkitAction(
                NETWORK_SETTING,
                deeplinkUrl,
                "DeepLink跳转",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var editText: EditText? = null
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is EditText) {
                                editText = view
                            } else if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Stored before routing, so the link is kept even if opening
                                    // it throws.
                                    Settings.setDeeplinkUrl(editText?.text.toString())
                                    // Here a missing EditText passes null to Routers.build,
                                    // whereas the value stored just above would be the string
                                    // "null".
                                    Routers.build(editText?.text?.toString()).open(application)
                                }
                            })
                        }
                    }
                })
        )

        list.add(
            ClickDevkitAction(
                NETWORK_SETTING,
                "显示滑动验证码页面",
                "true",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Takes the context from XYUtilsCenter rather than the
                                    // application passed to configNetworkParams; the new-task flag
                                    // is still set.
                                    XYUtilsCenter.getApplication().startActivity(Intent(XYUtilsCenter.getApplication(), CaptchaActivity::class.java).apply {
                                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                                }
                            })
                        }
                    }
                }
            )
        )

        list.add(
            ClickDevkitAction(
                NETWORK_SETTING,
                "网络调试配置",
                "true",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(p0: View) {
                                    // Like the captcha row, this one ignores the application
                                    // passed to configNetworkParams and uses XYUtilsCenter's
                                    // instead.
                                    XYUtilsCenter.getApplication().startActivity(Intent(XYUtilsCenter.getApplication(), NetSettingActivity::class.java).apply {
                                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                                }

                            })
                        }
                    }
                }
            )
        )

        list.add(
            ClickDevkitAction(
                NETWORK_SETTING,
                "泳道测试环境绑定页面",
                "true",
                object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        var textView: TextView? = null
                        createdView.children().forEachIndexed { _, view ->
                            if (view is TextView) {
                                textView = view
                            }
                        }
                        if (textView != null) {
                            textView!!.setOnClickListener(object : android.view.View.OnClickListener {
                                override fun onClick(p0: View) {
                                    XYUtilsCenter.getApplication().startActivity(Intent(XYUtilsCenter.getApplication(), NetLaneTestingActivity::class.java).apply {
                                        // The lane-testing screen gets its raw URL through the
                                        // key_raw_url extra.
                                        this.putExtra("key_raw_url", "http://track.devops.example/eagledns")
                                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                                }

                            })
                        }
                    }
                }
            )
        )
    }

    /**
     * HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
     * "h.example/" with no scheme gives false; the catch turns any thrown exception into false as
     * well.
     */
    fun checkBaseUrl(baseUrl: String): Boolean {
        return try {
            val httpUrl = HttpUrl.parse(baseUrl)
            (httpUrl != null)
        } catch (e: Exception) {
            false
        }
    }
}

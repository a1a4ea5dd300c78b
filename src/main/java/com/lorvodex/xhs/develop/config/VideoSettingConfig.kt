/*
 * Builds the developer-panel rows for player settings: one switch row and three edit rows, each
 * given an ActionChangedListener. Once a row's view exists, its listener scans the view's children
 * for its control and attaches a handler that writes straight into PlayerSettings. configList
 * stores its arguments and, only when application and staging are both non-null, clears and
 * refills the list, while call() repeats that with the stored arguments. Each row's initial value
 * is read from PlayerSettings at build time, so later changes show only after a rebuild.
 */
package com.lorvodex.xhs.develop.config

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.notification.style.ToastUtils
import app.ui.children
import com.lorvodex.devkit.ActionChangedListener
import com.lorvodex.devkit.action.DevkitAction
import com.lorvodex.devkit.action.EditDevkitAction
import com.lorvodex.devkit.action.SwitchDevkitAction
import lib.core.video.settings.PlayerSettings

object VideoSettingConfig {

    /**
     * Shared, mutable row list: a rebuild clears it before refilling so rows are not duplicated,
     * and an early return in configList leaves the previous rows in place.
     */
    val list = mutableListOf<DevkitAction>()

    private var mApplication: Application? = null
    private var mDebugAble: Boolean = false
    /**
     * Nullable so that a null staging value makes configList skip the rebuild.
     */
    private var mStaging: Int? = null

    const val VIDEO_SETTING = "播放器设置"

    private fun initItems(application: Application, debugAble: Boolean, staging: Int) {
        // The switch starts from isProxyEnabled converted to a string, captured when the list is
        // built.
        list.add(
            SwitchDevkitAction(
                VIDEO_SETTING,
                "启用播放器代理",
                PlayerSettings.isProxyEnabled.toString(), object : ActionChangedListener {
                    override fun onActionChanged(createdView: View) {
                        val findViews: Sequence<View> = createdView.children
                        var mSwitch: SwitchCompat? = null
                        // If several SwitchCompat children exist the last one wins; if none exist
                        // no listener is attached and toggling changes nothing.
                        for (findView in findViews) {
                            if (findView is SwitchCompat) {
                                mSwitch = findView
                            }
                        }
                        // Each toggle writes the setting at once, with no confirm step.
                        mSwitch?.setOnCheckedChangeListener { _, isChecked ->
                            PlayerSettings.isProxyEnabled = isChecked
                        }
                    }

                })
        )
        list.add(
            EditDevkitAction(
                VIDEO_SETTING,
                PlayerSettings.proxyAddress,
                "点击修改播放器代理", object : ActionChangedListener {

                    override fun onActionChanged(createdView: View) {
                        val findViews: Sequence<View> = createdView.children
                        var button: TextView? = null
                        var editView: EditText? = null
                        for (findView in findViews) {
                            // EditText is tested before TextView because an EditText is also a
                            // TextView; swapping the order would let the input field be taken as
                            // the button.
                            if (findView is EditText) {
                                editView = findView
                            } else if (findView is TextView) {
                                button = findView
                            }
                        }
                        editView?.hint = "示例：http://10.31.175.69:8888"
                        button?.setOnClickListener {
                            // Kotlin's nullable toString turns a missing EditText into the text
                            // "null"; otherwise the trimmed input is stored as typed, so empty
                            // input stores an empty string.
                            val inputString: String = editView?.text.toString().trim()
                            val value: String = inputString
                            PlayerSettings.proxyAddress = value
                            ToastUtils.show("修改播放器代理成功: $value")
                        }
                    }
                }
            )
        )
        // Loop preload is kept as a string; the hint asks for 0 or 1, and empty text means not
        // set, but the click handler stores whatever trimmed text is entered, e.g. " 1 " becomes
        // "1".
        list.add(
            EditDevkitAction(
                VIDEO_SETTING,
                PlayerSettings.isLoopPreload,
                "启用设置循环播放预加载", object : ActionChangedListener {

                    override fun onActionChanged(createdView: View) {
                        val findViews: Sequence<View> = createdView.children
                        var button: TextView? = null
                        var editView: EditText? = null
                        for (findView in findViews) {
                            if (findView is EditText) {
                                editView = findView
                            } else if (findView is TextView) {
                                button = findView
                            }
                        }
                        editView?.hint = "0是关,1是开,不启用请删除文字"
                        button?.setOnClickListener {
                            val inputString: String = editView?.text.toString().trim()
                            val value: String = inputString
                            PlayerSettings.isLoopPreload = value
                            ToastUtils.show("启用循环播放预加载成功: $value")
                        }
                    }
                }
            )
        )
        // Same string convention as the loop-preload row: per the hint, 0 selects soft and 1 hard
        // decoding, and empty text leaves it unset.
        list.add(
            EditDevkitAction(
                VIDEO_SETTING,
                PlayerSettings.isHardDecode,
                "启用设置软硬解码", object : ActionChangedListener {

                    override fun onActionChanged(createdView: View) {
                        val findViews: Sequence<View> = createdView.children
                        var button: TextView? = null
                        var editView: EditText? = null
                        for (findView in findViews) {
                            if (findView is EditText) {
                                editView = findView
                            } else if (findView is TextView) {
                                button = findView
                            }
                        }
                        editView?.hint = "0是软,1是硬,不启用请删除文字"
                        button?.setOnClickListener {
                            val inputString: String = editView?.text.toString().trim()
                            val value: String = inputString
                            PlayerSettings.isHardDecode = value
                            ToastUtils.show("启用设置软硬解码成功: $value")
                        }
                    }
                }
            )
        )
    }

    /**
     * Before any configList call the stored application and staging are null, so this does
     * nothing.
     */
    fun call() {
        configList(mApplication, mDebugAble, mStaging)
    }

    /**
     * The parameters shadow the fields of the same names, which is why the assignments below need
     * this.
     */
    fun configList(mApplication: Application?, mDebugAble: Boolean, mStaging: Int?) {
        this.mApplication = mApplication
        this.mDebugAble = mDebugAble
        this.mStaging = mStaging
        //通过上面的赋值，方便之后调用call()再次请求时直接获取到这些参数
        if (mApplication == null || mStaging == null)
            return
        //清空已有的item
        list.clear()
        //之后初始化里面的所有的item
        initItems(mApplication, mDebugAble, mStaging)
    }
}

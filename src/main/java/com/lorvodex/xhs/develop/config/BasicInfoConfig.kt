/*
 * Collects device, build, package, push and account details into an ordered label-to-value map,
 * then turns each entry into a read-only devkit row and adds an editable session-id row and a
 * logout row after them. configList is the entry point: it stores its arguments, clears the map
 * and the shared action list, then runs initBasicInfo and then initUserInfo, so the info rows
 * always come before the two action rows. call repeats this with the stored values. The builder
 * label comes from suf, which goes through getUser, checkBuild and matchPublish. Row clicks reach
 * copyString or the account and session APIs.
 */
package com.lorvodex.xhs.develop.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import app.account.AccountManager
import app.core.account.AppConfig
import app.messages.MsaAllianceManager
import app.image.util.PublishConfig as BuildTypeUtils
import app.modules.main.util.DateUtils
import app.image.util.ErrorLogConsumer
import app.image.util.HomeUtils
import app.log.AppLogger
import app.modules.push.core.PushUtils
import app.modules.system.abi.CpuAbiUtils
import app.util.ChannelUtils
import app.util.DeviceUtil
import app.ui.children
import app.notification.style.ToastUtils
import com.lorvodex.devkit.ActionChangedListener
import com.lorvodex.devkit.action.ClickDevkitAction
import com.lorvodex.devkit.action.DevkitAction
import com.lorvodex.devkit.action.EditDevkitAction
import com.lorvodex.devkit.action.InfoDevkitAction
import com.lorvodex.utils.core.PackerNg
import io.sentry.android.xingin.XYSentry
import java.io.File
import java.util.regex.Pattern

object BasicInfoConfig {

    const val BASIC_INFOMATION = "基本信息"
    const val USER_INFOMATION = "用户信息"

    /**
     * Insertion-ordered, so the rows built from it appear in the order initBasicInfo writes them.
     * It is cleared on each configList run.
     */
    private val mBasicInfoMap = LinkedHashMap<String, String>()
    var mApplication: Application? = null
    var mDebugAble: Boolean = false
    var mStaging: Int? = null
    /**
     * Output of configList that the devkit reads. It is shared and changed in place, so callers
     * see it emptied and refilled on every rebuild.
     */
    val list = mutableListOf<DevkitAction>()

    fun configList(
        mApplication: Application?,
        mDebugAble: Boolean,
        mStaging: Int?
    ) {

        // Saved before the null check, so call can retry later with the same arguments even when
        // this run returns early.
        this.mApplication = mApplication
        this.mDebugAble = mDebugAble
        this.mStaging = mStaging

        // With either value missing nothing is cleared, so a list built earlier stays as it was.
        if (mApplication == null || mStaging == null) {
            return
        }

        // Both collections are cleared first; otherwise a second run would append duplicate rows.
        mBasicInfoMap.clear()

        list.clear()
        initBasicInfo(mApplication, mDebugAble, mStaging)
        initUserInfo(mApplication, mDebugAble, mStaging)
    }

    private fun initBasicInfo(
        application: Application,
        debugable: Boolean,
        buildConfig: Int
    ) {
        val packageManager = application.packageManager
        mBasicInfoMap["机型"] = "${Build.BRAND} ${Build.MODEL}"
        mBasicInfoMap["系统版本"] = Build.VERSION.RELEASE
        // Maps the build type codes 0 to 3 to labels; any other value, such as -1 or 4, gets the
        // fallback label.
        mBasicInfoMap["包类型"] = when (buildConfig) {
            0 -> "开发包"
            1 -> "测试包"
            2 -> "内测包"
            3 -> "正式包"
            else -> "非法包"
        }
        mBasicInfoMap["渠道编号"] = ChannelUtils.getChannel(application)
        mBasicInfoMap["类目编号"] = PackerNg.getCategory(application)
        mBasicInfoMap["SEM信息"] = PackerNg.getSem(application)
        val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
        mBasicInfoMap["当前版本"] = packageInfo.versionCode.toString()

        mBasicInfoMap["安装时间"] = DateUtils.format(packageInfo.firstInstallTime)
        mBasicInfoMap["最后修改"] = DateUtils.format(
            File(packageInfo.applicationInfo!!.publicSourceDir).lastModified()
        )
        // APK size in bytes as a float, converted to megabytes further down.
        var size =
            File(packageInfo.applicationInfo!!.publicSourceDir).length() * 1f

        mBasicInfoMap["构建时间"] = "2020-11-21 17:32:43"
        mBasicInfoMap["构建者"] = "$suf"
        mBasicInfoMap["Revision"] = "a4851e22c97e30ecc658b5a200700c34a74ee5b0"
        // With these literals the condition is true, so the detached-branch label is stored.
        mBasicInfoMap["构建分支"] =
            if ("HEAD".isBlank() || "HEAD" == "HEAD") "游离分支" else "HEAD"
        // With these literals the condition is false, so the fixed base branch name is stored.
        mBasicInfoMap["节点依附分支"] =
            if (!"HEAD".isBlank() && "HEAD" != "HEAD") "HEAD" else "origin/release/release_6.70.0"
        mBasicInfoMap["最后的提交时间："] = "2020-11-21 16:06:01"
        mBasicInfoMap["Jenkins构建"] = "是"
        mBasicInfoMap["BuildTag"] =
            if ("jenkins-mobile_BUILD-Android_CD-xhs-android-package-grayscale-v2-130".isBlank()) "不明" else "jenkins-mobile_BUILD-Android_CD-xhs-android-package-grayscale-v2-130"
        // Divides by 1024 twice, so 52,428,800 bytes becomes 50.0 MB; a zero or negative size is
        // kept as it is.
        size = if (size > 0) (1f * size / 1024) / 1024 else size
        mBasicInfoMap["程序大小"] = "$size MB"
        mBasicInfoMap["IMEI"] = DeviceUtil.getImei(application)
        mBasicInfoMap["SecureIMEI"] = DeviceUtil.getUniqueId(application)
        mBasicInfoMap["程序包名"] = packageInfo.applicationInfo!!.packageName
        mBasicInfoMap["app文件路径"] = packageInfo.applicationInfo!!.publicSourceDir
        mBasicInfoMap["设备ID"] = DeviceUtil.getDeviceIdGlobal()
        mBasicInfoMap["当前手机cpuabi"] = DeviceUtil.getCpuAbis().contentToString()
        mBasicInfoMap["当前包cpuabi"] = CpuAbiUtils.helper.getPackageAbi(application)
        mBasicInfoMap["oaid"] = MsaAllianceManager.getOaid() ?: ""
        mBasicInfoMap["vaid"] = MsaAllianceManager.getVaid() ?: ""
        mBasicInfoMap["aaid"] = MsaAllianceManager.getAaid() ?: ""
        // Any exception from the Sentry lookup is swallowed, and the session row is added only
        // when an id is present.
        try {
            val v = XYSentry.getClient().sessionTracker.currentSessionId
            if (v != null) {
                mBasicInfoMap["打点SessionId"] = v
            }
        } catch (e: Exception) {
        }
        val pushType = PushUtils.getPushType()
        // Push tokens are left empty when notifications are disabled for the app; the status row
        // below records which case applies.
        val pushToken =
            if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) "" else PushUtils.getPushToken(
                application
            )
        val jpushToken =
            if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) "" else PushUtils.getPushTokenByType(
                "jpush"
            )
        // The key is built from the push type, so the row label changes with the provider
        // returned.
        mBasicInfoMap["${pushType}推送token"] = pushToken
        mBasicInfoMap["极光推送token"] = jpushToken
        mBasicInfoMap["通知权限状态"] =
            if (NotificationManagerCompat.from(application).areNotificationsEnabled()) "打开" else "关闭"
        val userInfo = AppConfig.getUserInfo()
        mBasicInfoMap["登录类型"] = userInfo.getLastLoginType()
        mBasicInfoMap["用户昵称"] = userInfo.getNickname()
        mBasicInfoMap["用户ID"] = userInfo.getUserid()

        // Creates one InfoDevkitAction per entry. When its view is created, the last TextView
        // child is found, and a click anywhere on the row copies that text to the clipboard.
        mBasicInfoMap.entries.iterator().forEach {
            list.add(InfoDevkitAction(BASIC_INFOMATION, it.key, it.value, object : ActionChangedListener {
                override fun onActionChanged(createdView: View) {
                    val views = createdView.children
                    var text : TextView? = null
                    views.forEach {
                        if (it is TextView) {
                            text = it
                        }
                    }

                    createdView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            copyString(application, text?.text.toString())
                        }
                    })
                }
            }))
        }
    }

    private fun initUserInfo(
        application: Application,
        debugable: Boolean,
        buildConfig: Int
    ) {
        // Editable row showing the current session id; clicking its button text writes the edited
        // value back.
        list.add(EditDevkitAction(BASIC_INFOMATION, AppConfig.getUserInfo().getSessionId(), "修改", object : ActionChangedListener {
            override fun onActionChanged(createdView: View) {
                val views = createdView.children

                // Holds the last EditText child; it is read only when the button is clicked.
                val view : Array<EditText?> = arrayOfNulls(1)
                var text : TextView? = null

                views.forEach {
                    // EditText is a TextView subclass, so it must be tested first, or the input
                    // field would be taken as the button.
                    if (it is EditText) {
                        view[0] = it
                    } else if (it is TextView) {
                        text = it
                    }
                }

                text?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        AppConfig.getUserInfo().setSessionNum(view[0]?.text.toString())
                        ToastUtils.show("sessionId: ${view[0]?.text.toString()} 修改成功!")
                    }
                })
            }

        }))

        // Clickable logout row. On success the welcome page is opened, and errors go to
        // ErrorLogConsumer.
        list.add(ClickDevkitAction(BASIC_INFOMATION, "退出登录", "false", object : ActionChangedListener {
            override fun onActionChanged(createdView: View) {
                val views = createdView.children
                var text : TextView? = null
                views.forEach {
                    if (it is TextView) {
                        text = it
                    }
                }
                text?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        AccountManager.logout(application).subscribe({ HomeUtils.openWelcomePage(application) }, ErrorLogConsumer.INSTANCE)
                    }
                })
            }
        }))



    }

    /**
     * Decides whether the builder name is hidden. Count 2 compares two literals, count 3 defers to
     * matchPublish, and any other count gives false.
     */
    private fun checkBuild(): Boolean {
        return if (BuildTypeUtils.getMaxCount() == 2) {
            "HEAD"=="origin/develop"
        } else if (BuildTypeUtils.getMaxCount() == 3) {
            this.matchPublish()
        } else {
            false
        }
    }

    /**
     * Builder label. For example, count 2 with checkBuild false makes getUser return "U130", so
     * the result is "Beta/U130". With count 3 and checkBuild true, the result is empty.
     */
    @get:SuppressLint("SwitchIntDef")
    private val suf: String
        get() {
            val suf = getUser()
            return when (BuildTypeUtils.getMaxCount()) {
                2 -> {
                    "Beta" + (if (suf.isBlank()) "" else "/$suf")
                }
                3 -> {
                    if (suf.isBlank()) "" else suf
                }
                else -> {
                    "Illegal" + if (suf.isBlank()) "" else "/$suf"
                }
            }
        }

    /**
     * Empty when checkBuild holds; otherwise the fixed user id, or a placeholder if that id were
     * blank.
     */
    private fun getUser() = when (checkBuild()) {
        true -> ""
        else -> {
            when ("U130".isBlank()) {
                true -> "someone"
                else -> "U130"
            }
        }
    }

    /**
     * Every path past the first branch returns true: listed base branches return at once, and any
     * other name only adds a warning.
     */
    private fun matchPublish(): Boolean {
        // Entered only when the current branch name differs from "HEAD". It then needs a listed
        // branch or a release_x.y.z(.w) name, optionally prefixed with origin/.
        if (!"HEAD".isBlank() && "HEAD" != "HEAD") {
            return listOf(
                "origin/master",
                "origin/release",
                "release",
                "master"
            ).contains("HEAD") || Pattern.compile("^(origin/)?release/release_[\\d]+.[\\d]+.[\\d]+(.[\\d]+)?$").matcher(
                "HEAD"
            ).matches()
        }
        if (listOf(
                "origin/master",
                "origin/release",
                "release",
                "master"
            ).contains("origin/release/release_6.70.0")
        ) {
            return true
        }
        // Unknown base branches are accepted, only a warning is logged
        if (!Pattern.compile("^(origin/)?release/release_[\\d]+.[\\d]+.[\\d]+(.[\\d]+)?$").matcher(
                "origin/release/release_6.70.0"
            ).matches()
        ) {
            AppLogger.logWarn("BasicInfoConfig", "不Match的分支风险，暂不作约束，只作警告")
        }
        return true
    }

    /**
     * Rebuilds the list from the values stored by the last configList call; does nothing if either
     * of those was null.
     */
    fun call() {
        configList(mApplication, mDebugAble, mStaging)
    }

    fun copyString(
        application: Application,
        string: String?,
    ) {
        // A null string returns before the toast, so nothing is shown or copied.
        string ?: return

        ToastUtils.show("已将 $string 复制到剪切板")
        val clipboardManager =
            application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the clipboard's primary clip with plain text under a fixed label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("xhs", string))
    }

}

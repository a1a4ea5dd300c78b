/*
 * Manages a search widget that lives as a notification posted through NotificationWidgetsService.
 * showWidget either runs a first-time flow (check the "XHS_WIDGET" channel and ROM, start the
 * service, set the shown flag) or a quiet refresh. The quiet refresh needs a logged-in account and
 * re-posts the notification if the service is running, or starts the service if that flag is set.
 * WidgetPrefs.dialogComponent's shown flag is the shared state: showWidgetOrTip sets it and
 * stopWidget(clearDialog = true) clears it. Only showWidget catches exceptions, so direct calls to
 * refreshWidget are not guarded.
 */
package app.search.widget

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.core.account.AppConfig
import app.core.prefs.WidgetPrefs
import app.notification.NotificationHelper
import app.notification.PushLog
import app.util.StringUtils
import app.notification.style.ToastUtils
import com.lorvodex.cupid.R
import com.lorvodex.widget.NotificationWidgetsService

/**
 * 桌面小组件
 */
object SearchWidgetManager {
    /**
     * Extra key and action are put on the service intent only when the search word is non-empty.
     */
    private const val SEARCH_WORD_KEY = "search_word"
    private const val ACTION_UPDATE_WIDGETS_SEARCH_WORD = "update_widgets_search_word"
    /**
     * 显示桌面快捷搜索组件
     * isTip 为 true 时开启组件或引导去设置，否则只更新组件
     */
    @JvmStatic
    fun showWidget(context: Context, word: String = "", isTip: Boolean = false) {
        // The catch covers both branches, so a failing service start or settings launch is logged
        // rather than thrown to the caller.
        try {
            if (isTip) {
                showWidgetOrTip(context, word)
            } else {
                refreshWidget(context, word)
            }
        } catch (e: Exception) {
            PushLog.logThrowable(e)
        }
    }

    @JvmStatic
    fun stopWidget(context: Context, clearDialog: Boolean = false) {
        // With the flag cleared, refreshWidget stops starting the service on its own until a
        // tip-mode showWidget sets it again.
        if (clearDialog) {
            WidgetPrefs.dialogComponent.setShown(false)
        }
        context.stopService(Intent(context, NotificationWidgetsService::class.java))
    }

    @JvmStatic
    fun isWidgetServiceRunning(context: Context): Boolean {
        return NotificationHelper.isServiceRunning(
            context,
            NotificationWidgetsService::class.java
        )
    }

    @JvmStatic
    private fun postNotification(context: Context, word: String) {
        val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
        val builder = NotificationHelper.createWidgetNotification(context, word)
        val notification = builder?.build()
        // A fixed id means each call replaces the previous widget notification instead of adding
        // another one.
        manager.notify(52, notification)
    }

    fun refreshWidget(context: Context, word: String) {
        // Logged-out users get no refresh, even when the service is already running.
        if (!AppConfig.AccountManager2.isLoggedIn()) {
            return
        }
        val isChannelEnabled = NotificationHelper.isChannelEnabled(context, "XHS_WIDGET")
        //channel 未被阉割 && 系统是Natiev && 红点提示过才允许做小窗更新
        val isNeedUpdate = isChannelEnabled and (NotificationHelper.isNormalRom() && WidgetPrefs.dialogComponent.isShown())
        // Order matters: a running service is only re-posted, and the start path is considered
        // only when the service is not running.
        when {
            isWidgetServiceRunning(context) -> {
                postNotification(context, word)
            }
            isNeedUpdate -> {
                startWidgetService(context, word)
            }
        }
    }


    private fun showWidgetOrTip(context: Context, word: String) {
        val isChannelEnabled = NotificationHelper.isChannelEnabled(context, "XHS_WIDGET")
        val isNativeDevice = NotificationHelper.isNormalRom()
        if (isChannelEnabled && isNativeDevice) {
            //开启服务
            startWidgetService(context = context, searchWord = word)
            //将TipDialog标记已经提示过了，这样下次就可以后台替换词了
            WidgetPrefs.dialogComponent.setShown(true)
        } else {
            // A disabled channel or an unsupported ROM sends the user to the app's notification
            // settings instead of starting the service.
            ToastUtils.showToast(StringUtils.getResString(R.string.cupid_widgets_tips))
            //打开应用通知设置页
            NotificationHelper.openAppSettings(context)
        }
    }

    fun startWidgetService(context: Context, searchWord: String) {
        val intent = Intent(context, NotificationWidgetsService::class.java)
        // With an empty word the service is started plainly, with no action and no extra.
        if (searchWord.isNotEmpty()) {
            intent.action = ACTION_UPDATE_WIDGETS_SEARCH_WORD
            intent.putExtra(SEARCH_WORD_KEY, searchWord)
        }
        context.startService(intent)
    }
}

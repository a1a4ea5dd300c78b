/*
 * Wraps the system notification service: it creates channels, builds an ongoing widget-style
 * notification, and cancels or checks notifications. The channel helpers register a channel on API
 * 26+ and point an optional builder at it, so callers should pass their builder through them
 * before posting. createWidgetNotification fills a device-dependent RemoteViews layout, wires each
 * button to a broadcast through setBroadcastClick and picks the icon with getSmallIconRes. The
 * other methods read device state (running services, channel status, device type) or open the
 * app's settings screen.
 */
package app.notification

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.config.ConfigStoreProvider
import app.util.DeviceUtils2
import com.lorvodex.cupid.R
import com.lorvodex.utils.XHSNotificationBroadcastReceiver
import java.io.FileNotFoundException

object NotificationHelper {

    @JvmStatic
    fun getNotificationManager(context: Context, builder: NotificationCompat.Builder? = null): NotificationManager {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26+ this registers the default channel with id XHS at high importance on every
        // call; creating a channel whose id already exists does not reset settings the user has
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, "消息推送", "XHS")
            builder?.setChannelId("XHS")
        }
        return notificationManager
    }

    @JvmStatic
    fun getNotificationManagerForChannel(context: Context, channelId: String, channelName: String, builder: NotificationCompat.Builder? = null): NotificationManager {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels made here are low importance with vibration off and no lock-screen or sound
            // overrides.
            createNotificationChannel(context, channelName, channelId, NotificationManager.IMPORTANCE_LOW, false, false, false)
            builder?.setChannelId(channelId)
        }
        return notificationManager
    }

    @JvmStatic
    fun closeSystemDialogs(context: Context) {
        try {
            // Newer platform versions may refuse ACTION_CLOSE_SYSTEM_DIALOGS from apps, so any
            // exception is only logged.
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } catch (e: Exception) {
            PushLog.logThrowable(e)
        }
    }

    @JvmStatic
    fun createNotificationChannel(context: Context, name: String, id: String, importance: Int = NotificationManager.IMPORTANCE_HIGH, showOnLockScreen: Boolean = false, enableVibration: Boolean = false, bypassDnd: Boolean = false) {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels don't exist below API 26, so there the method does nothing; importance defaults
        // to IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, name, importance)
            if (showOnLockScreen) {
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            channel.enableVibration(enableVibration)
            if (bypassDnd) {
                // With bypassDnd the channel gets no sound (null uri and null attributes).
                channel.setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    // On Huawei and Oppo devices, a remote config value decides whether notifications are cleared:
    // 0 never, 1 only when forced, anything else always.
    @JvmStatic
    fun cancelAllNotifications(context: Context, forceCancel: Boolean = false) {
        try {
            // Devices failing both checks never reach the config lookup and keep their
            // notifications.
            if (DeviceUtils2.isHuawei() || DeviceUtils2.isOppo()) {
                val huaweiOppoErase = (ConfigStoreProvider.get().get("android_push_erase_huaweioppo", Integer::class) as Number).toInt()
                if (huaweiOppoErase != 0) {
                    if (huaweiOppoErase != 1 || forceCancel) {
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                    }
                }
            }
        } catch (e: IllegalAccessException) {
            // Only IllegalAccessException from the config lookup is caught and logged; other
            // exceptions reach the caller.
            PushLog.logThrowable(e)
        }
    }

    fun setBroadcastClick(context: Context, remoteViews: RemoteViews, btnId: Int, action: String, searchWord: String = "") {
        val intent = Intent(context.applicationContext, XHSNotificationBroadcastReceiver::class.java)
        intent.action = action
        intent.putExtra("search_word", searchWord)
        // All buttons share request code 1, but their PendingIntents stay distinct because the
        // actions differ; FLAG_UPDATE_CURRENT makes a rebuild replace the search_word extra of an
        // existing one.
        remoteViews.setOnClickPendingIntent(btnId, PendingIntent.getBroadcast(context.applicationContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return try {
            // Scans every service the ActivityManager reports and matches by fully qualified class
            // name; a SecurityException counts as not running.
            activityManager.getRunningServices(Integer.MAX_VALUE).any { serviceClass.name == it.service.className }
        } catch (e: SecurityException) {
            false
        }
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as a receiver or
        // the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @JvmStatic
    fun isChannelEnabled(context: Context, channelId: String): Boolean {
        // Below API 26 there are no channels, so only the app-wide switch counts and channelId is
        // ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        if (TextUtils.isEmpty(channelId)) {
            return false
        }
        // An existing channel at IMPORTANCE_NONE gives false; an enabled channel or a missing one
        // falls back to the app-wide switch. For example, an unknown id on a device with
        // notifications on returns true.
        return (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(channelId)?.let { notificationChannel ->
            if (notificationChannel.importance != NotificationManager.IMPORTANCE_NONE) {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else false
        } ?: NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun isNormalRom(): Boolean {
      // False on any isOppo device, and on isHuawei devices only at API 26 exactly; for example,
      // an isHuawei device on API 28 returns true.
      return !DeviceUtils2.isOppo()&&(!DeviceUtils2.isHuawei()|| Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
    }

    /**
     * Checks run in order, so a device matching more than one check gets the first layout listed.
     */
    fun getLayoutRes(): Int = when {
        DeviceUtils2.isHuawei() -> R.layout.cupid_plugin_notification_hw_layout
        DeviceUtils2.isXiaomi() -> R.layout.cupid_plugin_notification_xm_layout
        DeviceUtils2.isVivo() -> R.layout.cupid_plugin_notification_vivo_layout
        else -> R.layout.cupid_plugin_notification_default_layout
    }

    fun createWidgetNotification(context: Context, word: String): NotificationCompat.Builder {
        val intent = Intent(context, Class.forName("com.lorvodex.xhs.index.v2.IndexActivityV2")).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("notification_widgets_click", true)
        // Request code 111 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the index screen
        // across rebuilds.
        val pendingIntent = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The builder uses channel id XHS_WIDGET but does not register it; on API 26+ that channel
        // must exist before the notification is posted.
        val builder = NotificationCompat.Builder(context.applicationContext, "XHS_WIDGET")
        val remoteViews = RemoteViews(context.packageName, getLayoutRes())
        val searchTextViewId = R.id.mSearchTextView
        // An empty word shows the default hint, but the click still carries the original word.
        val searchText = if (word.isEmpty()) {
            context.resources.getString(R.string.cupid_widgets_search_word)
        } else {
            word
        }
        remoteViews.setTextViewText(searchTextViewId, searchText)
        // Only the search button carries the word; the other three buttons send the empty default.
        setBroadcastClick(context, remoteViews, R.id.mSearchRelativeLayout, "com.lorvodex.xhs.BROADCAST_NOTIFY_SEARCH_ACTION", word)
        setBroadcastClick(context, remoteViews, R.id.mShopImageView, "com.lorvodex.xhs.BROADCAST_NOTIFY_SHOP_ACTION")
        setBroadcastClick(context, remoteViews, R.id.mCameraImageView, "com.lorvodex.xhs.BROADCAST_NOTIFY_POST_ACTION")
        setBroadcastClick(context, remoteViews, R.id.mSettingImageView, "com.lorvodex.xhs.BROADCAST_NOTIFY_SETTING_ACTION")
        // A zero timestamp, ongoing set and auto-cancel off keep the notification in place after
        // clicks until code cancels it, for example through cancelNotification.
        builder.setWhen(0)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(false)
        builder.setCustomContentView(remoteViews)
        builder.setSmallIcon(getSmallIconRes())
        builder.setOngoing(true)
        // builder.mContext is the application context passed to the builder above.
        builder.setColor(ContextCompat.getColor(builder.mContext, R.color.xhsTheme_colorRed))
        return builder
    }

    fun cancelNotification(context: Context, id: Int) {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    fun getSmallIconRes(): Int = when {
        DeviceUtils2.isXiaomi() -> R.drawable.cupid_icon_logo
        DeviceUtils2.isHuawei() -> R.drawable.cupid_icon_logo
        else -> R.drawable.cupid_small_icon
    }


}

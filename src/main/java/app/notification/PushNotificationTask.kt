/*
 * Downloads a notification's optional image off the main thread and then posts a push notification
 * built from a NotificationBean. doInBackground fetches and decodes the image URL, returning null
 * for an empty URL or any failure. onPostExecute, on the main thread, passes that bitmap to
 * buildNotification, records tracking and notifies. buildNotification chooses either a custom
 * RemoteViews layout or the standard title, text and large icon, and both add a "next" control
 * when NotificationQueue holds more than one entry and the bean is folded. Folded notifications
 * reuse a fixed id and fixed request codes so each replaces the last, while unfolded ones get
 * time-based values.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.config.ConfigStoreProvider
import app.push.tracker.PushTracker
import app.util.DeviceUtils2
import app.util.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.lorvodex.cupid.R
import com.lorvodex.utils.XHSNotificationBroadcastReceiver
import app.notification.PushLog.logThrowable
import com.lorvodex.xhs.push.JPushEmptyActivity
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

@SuppressLint("StaticFieldLeak")
class PushNotificationTask(val ctx: Context, val bean: NotificationBean) :
    AsyncTask<String, Void, Bitmap>() {

    override fun doInBackground(vararg params: String?): Bitmap? {
        // An empty URL skips the network, and the notification is then built without an image.
        if (bean.getImageUrl().isEmpty()) {
            return null
        }

        var inputStream: InputStream? = null
        try {
            val url = URL(bean.getImageUrl())
            val conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            inputStream = conn.inputStream
            // decodeStream can itself return null when the bytes are not a decodable image, which
            // is handled the same as no image.
            return BitmapFactory.decodeStream(inputStream)
        } catch (e: MalformedURLException) {
            logThrowable(e)
        } catch (e: IOException) {
            logThrowable(e)
        } catch (e: Throwable) {
            // Catching Throwable means any failure is only logged and falls through to return
            // null, so a notification is still posted, just without an image.
            logThrowable(e)
        } finally {
            // A failure while closing is only logged and does not change the bitmap already
            // returned from the try block.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                logThrowable(e)
            }
        }

        return null
    }

    fun buildNotification(bitmap: Bitmap?): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(ctx.applicationContext, "XHS")

        builder.setContentIntent(createClickIntent())
        builder.setDeleteIntent(createDeleteIntent())
        // Re-posting under the same id, as folded notifications do with id 51, updates the shown
        // notification without alerting again.
        builder.setOnlyAlertOnce(true)

        builder.setSmallIcon(NotificationHelper.getSmallIconRes())

        // Auto-cancel is off only when the bean is folded and the queue holds more than one entry.
        // For example, count 3 and folded gives false, so tapping keeps it shown, while count 1
        // gives true.
        val isOpenAutoCancel = NotificationQueue.getNotificationCount() <= 1 || !bean.isFolded()
        builder.setAutoCancel(isOpenAutoCancel)

        builder.setWhen(System.currentTimeMillis())
        // The red accent color is skipped on Oppo devices and applied everywhere else.
        if (!DeviceUtils2.isOppo()) {
            builder.color = ResourceUtils.getColor(ctx, com.lorvodex.xhstheme.R.color.xhsTheme_colorRed)
        }
        // vivo 上由 android_vivo_jpush_use_system_style 配置决定是否使用自定义样式
        val isCustomAPIChange = if (DeviceUtils2.isVivo()) {
            val value = ConfigStoreProvider.getConfigStore().getValue(
                "android_vivo_jpush_use_system_style",
                object : TypeToken<Int>() {}.type, 0
            )
            // A missing (null) or any non-zero config value selects the custom layout, so only an
            // explicit 0 keeps the system style.
            value == null || value != 0
        } else {
            false
        }

        // This branch returns early, so the title, text, large icon and next action are carried
        // only by the custom view.
        if (isCustomAPIChange) {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setCustomContentView(createCustomView(bitmap))
            return builder
        }
        builder.setContentTitle(bean.getTitle())
        builder.setContentText(bean.getContent())
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }
        // The label embeds the queue size; for example, a count of 3 gives "下一条 (3)". Tapping it
        // fires the broadcast from createNextIntent.
        if (NotificationQueue.getNotificationCount() > 1 && bean.isFolded()) {
            builder.addAction(
                NotificationCompat.Action.Builder(
                    R.drawable.cupid_icon_dot,
                    "下一条 (${NotificationQueue.getNotificationCount()})", createNextIntent()
                ).build()
            )
        }
        return builder
    }

    fun createCustomView(bitmap: Bitmap?): RemoteViews {
        val remoteView = RemoteViews(ctx.packageName, R.layout.cupid_customer_notification_layout)
        remoteView.setTextViewText(R.id.mNotiTitleTextView, bean.getTitle())
        remoteView.setTextViewText(R.id.mNotiContentTextView, bean.getContent())
        if (bitmap != null) {
            remoteView.setViewVisibility(R.id.mNotiImageView, View.VISIBLE)
            remoteView.setImageViewBitmap(R.id.mNotiImageView, bitmap)
        } else {
            remoteView.setViewVisibility(R.id.mNotiImageView, View.GONE)
        }
        // This uses the same condition as the action in buildNotification, so both layouts show
        // the next control in the same cases.
        if (NotificationQueue.getNotificationCount() > 1 && bean.isFolded()) {
            remoteView.setViewVisibility(R.id.mNextTextView, View.VISIBLE)
            remoteView.setOnClickPendingIntent(
                R.id.mNextTextView,
                createNextIntent()
            )
            remoteView.setTextViewText(
                R.id.mNextTextView,
                "下一条 (${NotificationQueue.getNotificationCount()})"
            )
        } else {
            remoteView.setViewVisibility(R.id.mNextTextView, View.GONE)
        }

        return remoteView
    }

    fun createNextIntent(): PendingIntent {
        val intent2 = Intent(ctx.applicationContext, XHSNotificationBroadcastReceiver::class.java)
        intent2.action = "com.lorvodex.xhs.BROADCAST_BUTTON_ACTION"
        // Fixed request code 2 with FLAG_UPDATE_CURRENT makes every next button share one
        // PendingIntent, which is refreshed on each build.
        return PendingIntent.getBroadcast(ctx.applicationContext, 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun createDeleteIntent(): PendingIntent {
        val intent = Intent(ctx.applicationContext, XHSNotificationBroadcastReceiver::class.java)
        intent.putExtra("notification_folded", bean.isFolded())
        intent.action = "com.lorvodex.xhs.BROADCAST_DELETE_ACTION"
        // Request codes 0 and 1 keep folded and unfolded delete intents as separate
        // PendingIntents, since differing extras alone would not.
        val requestCode = if (bean.isFolded()) 0 else 1
        return PendingIntent.getBroadcast(ctx.applicationContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun createClickIntent(): PendingIntent {
        val clickIntent = Intent(ctx.applicationContext, JPushEmptyActivity::class.java)
        clickIntent.putExtra("payload", bean.getPayload())
        clickIntent.putExtra("c", bean.getFrom())
        clickIntent.putExtra("notification_folded", bean.isFolded())
        clickIntent.putExtra("label", bean.getLabel())
        clickIntent.putExtra("prop_id", bean.getPropId())
        clickIntent.putExtra("cid", bean.getCid())
        // Folded clicks reuse code 0, with the extras overwritten by the latest bean. Unfolded
        // clicks use the current millis truncated to Int, so each usually gets its own
        // PendingIntent.
        val requestCode = if (bean.isFolded()) 0 else System.currentTimeMillis().toInt()
        return PendingIntent.getActivity(ctx.applicationContext,requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)

        // A folded notification always uses id 51 and replaces the previous folded one. Otherwise
        // the millis truncated to Int give a fresh id.
        val notificationId = if (bean.isFolded()) 51 else System.currentTimeMillis()
            .toInt()

        val builder = buildNotification(result)
        val notification = builder.build()
        // Tracking receives the built notification before it is posted.
        PushTracker.trackNotification(ctx, bean.getTrackInfo(), notification)
        val notificationManager = NotificationHelper.getNotificationManager(ctx, builder)
        // When no manager is returned, nothing is posted.
        notificationManager?.notify(notificationId, notification)
    }

    @SuppressLint("AsyncTaskExecAssign")
    fun startTask() {
        execute()
    }
}

/*
 * Shows a notification-permission prompt as a dialog over a translucent activity with no
 * transition animations, and closes the activity once the dialog goes away. The caller passes an
 * event through start, which the activity reads back from its intent extra. If the event is
 * missing, the activity finishes at once. Otherwise the dialog text comes from the event's own
 * description, or from a fixed prompt chosen by its trigger type. Showing, closing, cancelling and
 * confirming each send a tracking record tagged with that trigger type, and confirming also opens
 * the system notification settings.
 */
package com.lorvodex.xhs.notification

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import app.messages.NotificationHelper
import app.notification3.ConfirmDialog
import app.proto.model.ActionType
import app.proto.model.ItemInfo
import app.proto.model.PageEvent
import app.proto.model.PageInstance
import app.proto.model.TargetType2
import app.proto.model.TriggerInfo
import app.tracker.ShareSheetBuilder
import com.lorvodex.xhs.R

class NotificationAuthorizationTranslucentActivity : Activity() {
    companion object {
        fun start(context: Context, ev: NotificationAuthorizationEvent) {
            val intent = Intent(context, NotificationAuthorizationTranslucentActivity::class.java)
            // NEW_TASK lets this be started from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("notify_auth", ev)
            context.startActivity(intent)
        }

    }

    private fun getEvent(): NotificationAuthorizationEvent? {
        // A missing extra, or one of another type, yields null rather than a cast failure.
        return intent.getParcelableExtra<Parcelable>("notify_auth") as? NotificationAuthorizationEvent
    }

    private fun resolveMessage(event: NotificationAuthorizationEvent): String {
        if (event.desc.isNotEmpty()) {
            return event.desc
        }
        // The chosen prompt is written back into desc, so later calls return it from the non-empty
        // check above. The collect and like_note types share one text, and unknown types get a
        // generic prompt.
        event.desc = when (event.triggerType) {
            "trigger_type_follow" -> "打开通知，TA发了新笔记第一时间告诉你"
            "trigger_type_home" -> "打开通知，有热门笔记和互动消息第一时间通知你"
            "trigger_type_msg" -> "打开通知，收到的赞、关注和评论等互动消息第一时间知道"
            "trigger_type_order" -> "打开通知，有新的物流动态时会立即通知你"
            "trigger_type_wish" -> "打开通知，想买的商品上架时会立即通知你"
            "trigger_type_collect" -> "打开通知，发现更多感兴趣的笔记"
            "trigger_type_like_note" -> "打开通知，发现更多感兴趣的笔记"
            "trigger_type_sticker_live_preview" -> "打开通知后才可以收到直播开播提醒哦～"
            "trigger_type_other_msg" -> "打开通知，收到的私信消息第一时间知道"
            "trigger_type_comment" -> "打开通知，评论回复第一时间就知道"
            else -> "打开通知，给你想知道的一切~"
        }
        return event.desc
    }

    private object NotificationPageAction: (PageEvent.Builder) -> Unit {
        override fun invoke(builder: PageEvent.Builder) {
            builder.setPageInstance(PageInstance.os_notification_page)
        }
    }

    private class TargetTrackingAction(private val action: ActionType) : (ItemInfo.Builder) -> Unit {
        override fun invoke(builder: ItemInfo.Builder) {
            builder.setCategory(TargetType2.permission_page_target)
            builder.setStatus(action)
        }
    }

    private fun track(action: ActionType) {
        ShareSheetBuilder().apply {
            withTriggerInfo { builder: TriggerInfo.Builder ->
                val event = getEvent()
                // With no event in the intent, the trigger type is sent as an empty string.
                val triggerType = event?.triggerType ?: ""
                builder.setTriggerType(triggerType)
            }

            withPageEvent(NotificationPageAction)

            withItemInfo(TargetTrackingAction(action))

            send()
        }
    }

    private fun confirm() {
        track(ActionType.target_confirm)
        NotificationHelper.openNotificationSettings(this)
    }

    private object KeyIgnoreListener : DialogInterface.OnKeyListener {
        /**
         * Returning false leaves every key to the dialog's default handling.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return false
        }
    }

    private fun showDialog(event: NotificationAuthorizationEvent) {
        val showing = ConfirmDialog(
            this,
            {
                // The first callback only records the close. The second records the confirm and
                // opens the settings screen.
                track(ActionType.target_close)
            },
            {
                confirm()
            },
            resolveMessage(
                event = event
            )
        ).apply {
            setOnKeyListener(KeyIgnoreListener)

            setOnCancelListener {
                track(ActionType.modal_hide)
            }

            setOnDismissListener {
                // Any way the dialog goes away ends the translucent host, so nothing is left on
                // screen behind it.
                finish()
            }
        }
        // The show is recorded before the dialog is displayed.
        track(ActionType.modal_show)
        showing.show()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation is suppressed as well, matching
        // onCreate.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // Lollipop and later tint the status bar with the translucent colour. KitKat instead sets
        // the translucent-status flag on the window's layout attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.translucent_color, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            val attributes = window.attributes
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
        val event = getEvent()
        if (event == null) {
            finish()
        } else {
            showDialog(event)
        }
    }
}

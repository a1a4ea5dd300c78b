/*
 * Screen for writing a reply to an existing comment, built on the note comment screen it extends.
 * launch packs the target item, the comment being answered and message-tracking values into intent
 * extras, and onCreate reads them back under the same keys and sets the input hint. onSubmit runs
 * a login check, then sends the trimmed text through either the note comment service or the say
 * comment model, chosen by the item type. Both send paths clear the input on a non-null result,
 * reset the send state and report the same tracking event. Both pass failures to onSendError.
 */
package com.lorvodex.xhs.ui.message.inner.v2.reply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.base.account.login.LoginConfig
import app.base.account.login.LoginValidateCall
import app.chat.engagement.NotificationTracker
import app.net.service.ServiceLocator
import app.base.say.SayCommentModel
import app.notification.style.ToastUtils
import com.google.gson.Gson
import com.uber.autodispose.autoDispose
import com.lorvodex.matrix.followfeed.NewNoteCommentActivity
import com.lorvodex.xhs.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

class ReplyCommentActivity : NewNoteCommentActivity() {

    /**
     * All of these fields are set in onCreate, which falls back to an empty string when an extra
     * is absent, so reading them before onCreate throws.
     */
    private lateinit var commentId: String
    private lateinit var itemId: String
    private lateinit var itemType: String
    private lateinit var toName: String

    private lateinit var msgId: String
    private lateinit var msgItemType: String
    private lateinit var trackType: String
    private lateinit var indicator: String
    private lateinit var pageInstanceId: String
    private lateinit var channelTabName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commentId = intent.getStringExtra("comment_id") ?: ""
        itemId = intent.getStringExtra("note_id") ?: ""
        itemType = intent.getStringExtra("item_type") ?: ""
        toName = intent.getStringExtra("to_name") ?: ""

        msgId = intent.getStringExtra("msg_id") ?: ""
        msgItemType = intent.getStringExtra("msg_item_type") ?: ""
        trackType = intent.getStringExtra("track_type") ?: ""
        indicator = intent.getStringExtra("indicator") ?: ""
        pageInstanceId = intent.getStringExtra("page_instance_id") ?: ""
        channelTabName = intent.getStringExtra("channel_tab_name") ?: ""

        // With no recipient name the hint is empty instead of naming who is being answered.
        editText?.hint = if (TextUtils.isEmpty(toName)) "" else "回复 @$toName:"
    }

    override fun onSubmit() {
        setSending(false)
        // Posts the reply once the login check passes, otherwise restores the send state
        LoginValidateCall({
            val content = editText?.simpleText?.trim()?.toString()
            // An empty item id or a blank trimmed text sends nothing, and so does an item type
            // other than the two handled here.
            if (!TextUtils.isEmpty(itemId)) {
                if (TextUtils.isEmpty(content)) return@LoginValidateCall

                when (itemType) {
                    "note_info" -> {
                        postNoteComment(content!!)
                    }
                    "say_info" -> {
                        postSayComment(content!!)
                    }
                }
            }
        }, LoginConfig.COMMENT, {
            // Assumes the input's text is a SpannableStringBuilder. Text that is only whitespace
            // is dropped from the restored state, and any other text is kept.
            val ssb = editText?.text as SpannableStringBuilder
            if (TextUtils.isEmpty(ssb.toString().trim())) {
                updateSendState(null, false)
            } else {
                updateSendState(ssb, false)
            }
        }).validate(this)
    }

    private fun postSayComment(content: String) {
        val sayComment = SayCommentModel.addComment(itemId, content, commentId)
        // autoDispose ties the subscription to this screen's lifecycle, so the callbacks stop once
        // the screen is gone.
        sayComment.autoDispose(this).subscribe({
            hideProgressDialog()
            if (it != null) {
                ToastUtils.show(resources.getString(R.string.comment_success_tips))
                editText?.setText("")
            }
            updateSendState(null, true)
            NotificationTracker.sendTabMessageEvent(channelTabName, msgId, msgItemType, trackType, indicator, pageInstanceId)
        }, {
            onSendError(it)
        })
    }

    private fun postNoteComment(content: String) {
        // Tags picked while composing are sent as one JSON string, and they are cleared only after
        // a non-null result.
        val tags = Gson().toJson(commentTags);
        var observable = ServiceLocator.commentService().add(content, itemId, commentId, tags, "", false)
        // Switches delivery to the main thread, since the success callback edits the input field
        // and shows a toast.
        observable = observable.observeOn(AndroidSchedulers.mainThread())

        observable.autoDispose(this)
            .subscribe({
                hideProgressDialog()
                if (it != null) {
                    ToastUtils.show(it.toast)
                    editText?.setText("")
                    commentTags.clear()
                }
                val map = HashMap<String, String>(2)
                map.put("Note", itemId)
                map.put("Comment", it.commentBean?.id ?: "")
                map.put("re_commend_id", commentId)
                updateSendState(null, true)

                NotificationTracker.sendTabMessageEvent(channelTabName, msgId, msgItemType, trackType, indicator, pageInstanceId)
            }, {
                onSendError(it)
            })
    }

    companion object {
        fun launch(itemType: String, itemId: String, commentId: String, toName: String,
                   context: Context, msgId: String, msgItemType: String,  trackType: String, indicator: String, pageInstanceId: String, channelTabName: String) {
            val intent = Intent(context, ReplyCommentActivity::class.java)
            val bundle = Bundle()
            bundle.putString("item_type", itemType)
            // The item id goes under the note_id key whatever the item type. onCreate reads the
            // same keys, so the two must change together.
            bundle.putString("note_id", itemId)
            bundle.putString("comment_id", commentId)
            bundle.putString("to_name", toName)

            bundle.putString("msg_id", msgId)
            bundle.putString("msg_item_type", msgItemType)

            bundle.putString("track_type", trackType)
            bundle.putString("indicator", indicator)
            bundle.putString("page_instance_id", pageInstanceId)
            bundle.putString("channel_tab_name", channelTabName)

            intent.putExtras(bundle)
            context.startActivity(intent)

            // Only an Activity can override its transition, and passing zero for both resources
            // turns the animation off.
            if (context is Activity)
                context.overridePendingTransition(0, 0)
        }
    }
}

/*
 * Lets a user reply to a comment from the message list, on top of the note comment screen.
 * onCreate reads the target comment id and recipient name from the launching intent, and
 * sendComment later uses them. sendComment passes a posting callback and an emoji-panel callback
 * to SensitiverUtils. The posting callback sends the text, note id, reply target and mentioned
 * users through the comment service. It handles the result on the main thread, tied to the
 * activity's lifecycle through AutoDispose.
 */
package com.lorvodex.xhs.ui.message

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import app.comment.check.SensitiveType
import app.comment.check.SensitiverUtils
import app.net.service.ApiHelper
import app.notification.style.ToastUtils
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.lorvodex.matrix.followfeed.NewNoteCommentActivity
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 信息列表 > 评论/@ 支持评论回复
 */
class MsgCommentActivity : NewNoteCommentActivity(){
    /**
     * Id of the comment being replied to, read from the "comment_id" extra. It is sent as the
     * reply target in the add call and is null when the extra is absent.
     */
    private var commentId: String? = null
    private var toName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commentId = intent.getStringExtra("comment_id")
        toName = intent.getStringExtra("to_name")
        // With no recipient name the hint is blank; otherwise a name such as "Ann" gives the hint
        // "回复 @Ann:".
        inputView?.hint = if(TextUtils.isEmpty(toName)) "" else "回复 @$toName:"
    }

    fun sendComment() {
        validateComment(false)
        val runnable: () -> Unit = runnable@{
            // The text is trimmed, so input made only of whitespace counts as empty and nothing is
            // posted.
            val comment = inputView?.simpleText?.trim()
            // Without a note id the callback does nothing.
            if(!TextUtils.isEmpty(noteId)){
                if (TextUtils.isEmpty(comment)) {
                    return@runnable
                }
                // The mentioned users are sent as a single JSON string.
                val atJson = Gson().toJson(atUserList)
                ApiHelper.commentService().add(comment, noteId, commentId, atJson, "", false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe(
                        { result ->
                            hideProgressDialog()
                            if (result != null) {
                                ToastUtils.show(result.toast)
                                // The input and the mention list are reset only when a result
                                // arrives, so the next comment starts fresh.
                                inputView?.setText("")
                                atUserList.clear()
                            }
                            val map = HashMap<String, String>(2)
                            map["Note"] = noteId ?: ""
                            map["Comment"] = result.commentBean?.id ?: ""
                            if (TextUtils.isEmpty(commentId)) {
                                map["re_commend_id"] = commentId ?: ""
                            }
                            updateContent(null, true)
                        },
                        { throwable ->
                            handleRequestError(throwable as Throwable)
                        })
            }
        }
        // Passes the current text to updateContent only when it has visible content; otherwise it
        // passes null.
        val onEmoClickListener: () -> Unit = {
            val editable = inputView?.text as SpannableStringBuilder
            val s = editable.toString()
            if (TextUtils.isEmpty(s.trim())) {
                updateContent(null, false)
            } else {
                updateContent(editable, false)
            }
        }
        // Both callbacks are only handed over here; SensitiverUtils.check decides when they run.
        SensitiverUtils(runnable, SensitiveType.COMMENT, onEmoClickListener).check(this)
    }

    companion object
}

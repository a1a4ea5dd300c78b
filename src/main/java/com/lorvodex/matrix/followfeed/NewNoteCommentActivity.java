/*
 * Builds the comment row in code, turns the send button on and off with the text, and posts the
 * comment through ApiHelper's comment service when the button is pressed. Sending follows a fixed
 * order: setSending turns the button off and shows the dialog, then updateContent or
 * handleRequestError hides the dialog and sets the button from the text. The request is bound to
 * the destroyed subject through AutoDispose, so a reply that comes after onDestroy is dropped.
 * Subclasses can replace onSubmit and reuse these state methods.
 */
package com.lorvodex.matrix.followfeed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.matrix.followfeed.widgets.CommentEditText;
import com.lorvodex.xhs.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import java.util.ArrayList;

import app.log.AppLogger;
import app.net.service.ApiHelper;
import app.notification.style.ToastUtils;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;

/**
 * Writing a comment on a note (extra "note_id"): one input and a send button at the bottom of the
 * screen. The send button calls {@link #onSubmit()}, which subclasses implement to post the
 * comment; while it is on its way the button is off and a progress dialog shows. Streams bound to
 * this screen (it is a ScopeProvider) end when it is destroyed.
 */
public class NewNoteCommentActivity extends AppCompatActivity implements ScopeProvider {

    public static final String EXTRA_NOTE_ID = "note_id";

    /**
     * Completes once, in onDestroy; requestScope hands it to AutoDispose as the end of every bound
     * stream.
     */
    private final CompletableSubject destroyed = CompletableSubject.create();
    /**
     * getAtUserList returns this same list, so any change a caller makes is seen by every other
     * holder.
     */
    private final ArrayList<Object> atUserList = new ArrayList<>();
    private final ArrayList<Object> commentTags = new ArrayList<>();
    private CommentEditText inputView;
    private Button sendButton;
    private ProgressDialog progressDialog;
    private String noteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null, and onSubmit then posts nothing unless a web callback is present.
        noteId = getIntent().getStringExtra(EXTRA_NOTE_ID);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.BOTTOM);
        inputView = new CommentEditText(this);
        // Width 0 with weight 1 gives the input all the width the button leaves over.
        root.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(this);
        sendButton.setText(android.R.string.ok);
        // Off until the text watcher sees text that is not blank.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> onSubmit());
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout page = new LinearLayout(this);
        page.setGravity(Gravity.BOTTOM);
        page.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(page);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text of only spaces count as empty, so "   " keeps the button
                // off.
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and the scope completes before
        // super, so bound requests are disposed within onDestroy.
        hideProgressDialog();
        destroyed.onComplete();
        super.onDestroy();
    }

    @Override
    public CompletableSource requestScope() {
        return destroyed;
    }

    /**
     * Posts the typed comment on the note; a screen without a note id or with blank text sends
     * nothing. Opened for a web page (AddCommentForWeb, with its "jsCallback"), the screen hands the
     * text back to the page as "outputComment" and closes. Subclasses that reply to a comment post
     * it their own way.
     */
    public void onSubmit() {
        String content = inputView != null ? inputView.getSimpleText().trim() : "";
        String jsCallback = getIntent().getStringExtra("jsCallback");
        // The web path is checked first and needs no note id; blank text with a callback falls
        // through and is stopped by the next check.
        if (jsCallback != null && !TextUtils.isEmpty(content)) {
            setResult(RESULT_OK, new Intent().putExtra("outputComment", content).putExtra("jsCallback", jsCallback));
            finish();
            return;
        }
        if (TextUtils.isEmpty(noteId) || TextUtils.isEmpty(content)) {
            return;
        }
        // Turns the button off and shows the dialog before the request starts, so a second tap
        // cannot send twice.
        setSending(false);
        ((ObservableSubscribeProxy) ApiHelper.commentService()
                .add(content, noteId, "", "", "", false)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this)))
                .subscribe(result -> {
                    ToastUtils.show(R.string.comment_success_tips);
                    // Clearing the text fires the watcher, which turns the button off.
                    inputView.setText("");
                    // Passing null content keeps the button off, and true hides the dialog and
                    // closes the screen.
                    updateContent(null, true);
                }, error -> handleRequestError((Throwable) error));
    }

    public CommentEditText getInputView() {
        return inputView;
    }

    /**
     * Returns the same view as getInputView.
     */
    public CommentEditText getEditText() {
        return inputView;
    }

    public String getNoteId() {
        return noteId;
    }

    /**
     * The users mentioned in the comment being written.
     */
    public ArrayList<Object> getAtUserList() {
        return atUserList;
    }

    /**
     * The tags of the comment being written.
     */
    public ArrayList<Object> getCommentTags() {
        return commentTags;
    }

    /**
     * A send is starting (sent false): the button goes off and the progress dialog shows.
     */
    public void validateComment(boolean sent) {
        setSending(sent);
    }

    public void setSending(boolean sent) {
        if (sendButton != null) {
            // The button goes off for either value of sent.
            sendButton.setEnabled(false);
        }
        // The dialog is skipped while the activity is finishing, since showing a dialog on a
        // closing activity can fail.
        if (!sent && !isFinishing()) {
            if (progressDialog == null) {
                // Made once and reused; not cancelable, so back cannot hide it while the request
                // runs.
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * After a send or a refused send: the button is on when there is text left; a successful send
     * (sent true) closes the screen.
     */
    public void updateContent(Editable content, boolean sent) {
        hideProgressDialog();
        if (sendButton != null) {
            // A null content leaves the button off; "hi " turns it on and "  " keeps it off.
            sendButton.setEnabled(content != null && !TextUtils.isEmpty(content.toString().trim()));
        }
        if (sent) {
            finish();
        }
    }

    public void updateSendState(Editable content, boolean sent) {
        // Does the same as updateContent.
        updateContent(content, sent);
    }

    /**
     * A failed send: the error is logged and shown, and the typed text stays for another try.
     */
    public void handleRequestError(Throwable throwable) {
        AppLogger.logThrowable(throwable);
        hideProgressDialog();
        // An error without a message shows no toast, only the log entry.
        if (throwable != null && throwable.getMessage() != null) {
            ToastUtils.show(throwable.getMessage());
        }
        if (sendButton != null && inputView != null) {
            // Re-reads the input, so the text kept after a failure turns the button back on.
            sendButton.setEnabled(!TextUtils.isEmpty(inputView.getSimpleText().trim()));
        }
    }

    public void onSendError(Throwable throwable) {
        // Does the same as handleRequestError.
        handleRequestError(throwable);
    }
}

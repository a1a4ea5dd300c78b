/*
 * Shows a ShareCommandDialog for a note share link at most once per instance. request() uses
 * CopyLinkManager's current activity and show() takes one; both end in showDialog, which checks
 * the feature switch, the page and the activity's state before building the dialog lazily.
 * DismissCallback clears the dialog field on dismissal, but the shown flag stays set.
 */
package app.share.linkaction;

import android.app.Activity;
import android.app.Dialog;

import com.lorvodex.entities.NoteItemBean;

import app.note.share.NoteShareInfo;
import share.copylink.ShareCommandDialog;
import share.copylink.CopyLinkManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
action:show-dialog
*/
public final class NoteLinkAction implements LinkAction<NoteItemBean> {

    public final NoteShareInfo linkBean;

    public Dialog dialog;
    public final String token;

    public NoteLinkAction(NoteShareInfo copyLinkBean, String token) {
        Intrinsics.checkParameterIsNotNull(copyLinkBean, "copyLinkBean");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.linkBean = copyLinkBean;
        this.token = token;
    }

    /**
     * Set true only after a successful show and not reset here, so later calls to showDialog
     * return at once.
     */
    public boolean shown;
    public void show(final Activity activity) {
        // Returns early while the dialog is on screen; otherwise showDialog's own checks decide.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        showDialog(activity, linkBean, token);
    }

    public final void showDialog(Activity activity, NoteShareInfo copyLinkBean, String token) {
        if (shown){
            return;
        }
        if (!CopyLinkManager.instance.isEnabled()) {
            return;
        }
        if (activity == null) {
            return;
        }

        if (CopyLinkManager.instance.isExcludedPage(activity)) {
            return;
        }

        // A dialog needs a live activity window, so finishing or destroyed activities are skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Built once while the field is null; DismissCallback sets it back to null.
        if (dialog == null) {
            final DismissCallback dismissCallback = new DismissCallback();
            dialog = new ShareCommandDialog(activity, copyLinkBean.getNoteInfo(), copyLinkBean.getFromUserId(), token,
                    copyLinkBean.getType(), copyLinkBean.getNoteUserInfo(), copyLinkBean.getShareUserInfo(), dismissCallback);
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        if (dialog != null) {
            dialog.show();
            shown = true;
        }
    }

    public void request() {
        showDialog(CopyLinkManager.instance.currentActivity(), this.linkBean, this.token);
    }

    /**
     * Static accessor that DismissCallback uses to reset the dialog field.
     */
    public static final void setDialog(NoteLinkAction action, Dialog dialog) {
        action.dialog = dialog;
    }

    // Clears the dialog reference once it is dismissed
    final class DismissCallback extends Lambda implements Function0 {
        DismissCallback() {
            super(0);
        }

        public Object invoke() {
            invokeDismiss();
            return Unit.INSTANCE;
        }

        public final void invokeDismiss() {
            NoteLinkAction.setDialog(NoteLinkAction.this, (Dialog)null);
        }
    }

}

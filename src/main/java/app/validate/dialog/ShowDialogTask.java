/*
 * A DialogAction that, when run, does not act on the dialog itself. It calls openCommunityRule on
 * the DialogProxyActivity it holds and passes along the TipDialog it was built with.
 */
package app.validate.dialog;

import com.lorvodex.xhs.activity.DialogProxyActivity;

import app.widget.dialog.DialogAction;
import app.widget.dialog.TipDialog;

public final class ShowDialogTask
        implements DialogAction {

    private final DialogProxyActivity activity;
    private final TipDialog dialog;

    public ShowDialogTask(DialogProxyActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        activity.openCommunityRule(dialog);
    }

}

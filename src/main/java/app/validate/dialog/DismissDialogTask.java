/*
 * A DialogAction that, when run, dismisses the TipDialog it was built with, calling dismiss
 * through BaseDialog.
 */
package app.validate.dialog;

import app.dialog.base.BaseDialog;
import app.widget.dialog.DialogAction;
import app.widget.dialog.TipDialog;

public final class DismissDialogTask implements DialogAction {

    private final TipDialog dialog;

    public DismissDialogTask(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        ((BaseDialog) dialog).dismiss();
    }

}

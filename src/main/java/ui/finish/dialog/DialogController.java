/*
 * Shows a loading dialog while the controller is attached and dismisses it on detach. Both steps
 * go through the activity's runOnUiThread, which runs at once on the UI thread and posts the work
 * otherwise. Each step skips its work if the activity is finishing by the time it runs. The
 * activity must be injected before attach or detach, because a null activity throws
 * UninitializedPropertyAccessException. The LoadingDialog is created on the first show and reused
 * afterwards, so repeated attaches show the same instance.
 */
package ui.finish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseController;
import app.core.arch.mvp.base.Presenter;
import app.widgets.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final  class DialogController extends BaseController<Presenter, DialogController, ui.finish.dialog.DialogRouter> {
    public LoadingDialog dialog;
    public XhsActivity activity;

    // Static accessors used by the UI-thread runnables.
    public static final LoadingDialog getDialog(DialogController controller) {
        return controller.dialog;
    }

    public static final void setDialog(DialogController controller, LoadingDialog dialog) {
        controller.dialog = dialog;
    }

    public final XhsActivity getActivity() {
        XhsActivity currentActivity = this.activity;
        if (currentActivity != null) {
            return currentActivity;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            // Never reached, because the call above always throws. The throw only tells the
            // compiler that this branch does not return.
            throw null;
        }
    }

    @Override
    public void onAttach(Bundle savedViewState) {
        super.onAttach(savedViewState);
        this.showDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.dismissDialog();
    }

    public final void dismissDialog() {
        Activity hostActivity = this.activity;

        if (hostActivity != null) {

            Activity it = hostActivity;

                it.runOnUiThread((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        // Checked when the runnable runs, not when it was posted, because the
                        // activity may start finishing in between.
                        if (((Activity)DialogController.this.getActivity()).isFinishing()) {
                            return;
                        }

                        Dialog dialog = getDialog(DialogController.this);
                        // The dialog is null when showDialog never created one. The isShowing
                        // check avoids dismissing a dialog that is already hidden.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                    }
                }));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    public final void showDialog() {
        Activity hostActivity = this.activity;

        if (hostActivity != null) {

            Activity it = hostActivity;

                it.runOnUiThread((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        if (((Activity)DialogController.this.getActivity()).isFinishing()) {
                            return;
                        }

                        // Created lazily on the first show and kept in the field, so later shows
                        // reuse it.
                        if (getDialog(DialogController.this) == null) {
                            DialogController controller = DialogController.this;
                            setDialog(controller, LoadingDialog.create(DialogController.this.getActivity()));
                        }

                        Dialog dialog;
                        if ((dialog = getDialog(DialogController.this)) != null) {
                            dialog.show();
                        }

                    }
                }));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}

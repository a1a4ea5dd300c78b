/*
 * A static helper that builds and shows an AlertDialog; only the positive button holds the
 * callback, so dismissing or cancelling the dialog drops it without a call.
 */
package lib.core.account.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorvodex.xhs.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to confirm an account change before it is made.
 */
public final class AccountConfirmHelper {

    private AccountConfirmHelper() {
    }

    /**
     * Asks whether the phone number bound to the account userName should move to the signed-in
     * account; onConfirm runs only when the user confirms. A finishing activity shows nothing.
     */
    public static void confirm(Activity activity, String userName, final Function0<Unit> onConfirm) {
        // Returning here also means onConfirm is never called, and the caller gets no sign that
        // the question was not asked.
        if (activity.isFinishing()) {
            return;
        }
        // The cancel button has no listener, so it only closes the dialog; only the positive
        // button calls onConfirm.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.bind_replace_confirm_title)
                .setMessage(activity.getString(R.string.bind_replace_confirm_message, userName))
                .setNegativeButton(R.string.bind_replace_confirm_cancel, null)
                .setPositiveButton(R.string.bind_replace_confirm_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.invoke();
                    }
                })
                .show();
    }
}

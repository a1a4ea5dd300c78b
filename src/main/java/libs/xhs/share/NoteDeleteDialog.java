/*
 * Builds and shows a new alert on every show call, with nothing cached. Each of the two buttons
 * invokes one of the Kotlin function callbacks, so Kotlin callers can pass lambdas.
 */
package libs.xhs.share;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;
import com.lorvodex.xhs.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirms the delete of a note made together with other users: the title and text come from the
 * note's deleteCooperateNoteDialogInfo. Confirm runs onConfirm, cancel runs onCancel.
 */
public class NoteDeleteDialog {
    private final Context context;
    private final NoteItemBean noteItemBean;
    private final Function0<Unit> onConfirm;
    private final Function0<Unit> onCancel;

    /**
     * onConfirm and onCancel are invoked without a null check, so both must be given.
     */
    public NoteDeleteDialog(Context context, NoteItemBean noteItemBean, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        this.context = context;
        this.noteItemBean = noteItemBean;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    public void show() {
        // The info is read when show runs, not when the dialog is built, so changes made to the
        // note in between are shown.
        NoteItemBean.DeleteCooperateNoteDialogInfo info = noteItemBean.deleteCooperateNoteDialogInfo;
        DMCAlertDialogBuilder builder = new DMCAlertDialogBuilder(context);
        // Without dialog info, the alert has no title or message, only the two buttons.
        if (info != null) {
            builder.setTitle(info.getTitle());
            builder.setMessage(info.getContent());
        }
        builder.setNegativeButton(R.string.xy_common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCancel.invoke();
            }
        });
        builder.setPositiveButton(R.string.xy_common_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm.invoke();
            }
        });
        builder.show();
    }
}

/*
 * Builds the stock confirm and message dialogs as VerticalButtonDialog instances described by a
 * DialogInfo. Each method resolves string resources, assembles ButtonInfo entries, and shows the
 * dialog only when the context is an Activity that is not finishing. The dialog is returned either
 * way, so callers can show or dismiss it themselves. The mask overload fills unset arguments with
 * defaults, namely OK and Cancel labels and no-op actions, before delegating to the plain
 * overload.
 */
package app.dialog.arc;

import android.app.Activity;
import android.content.Context;

import com.lorvodex.widgets.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class Dialogs {
    private Dialogs() {
    }

    /**
     * Show a confirm dialog.
     */
    public static final VerticalButtonDialog showConfirmDialog(Context context, int titleResId, int msgResId, int positiveBtnResId, Function0<Unit> positiveBtnListener, int negativeBtnResId, Function0<Unit> negativeBtnListener) {
        String title = "";
        String message = "";
        // An id of 0, which the mask overload uses as its default, leaves the title empty instead
        // of calling getString.
        if (titleResId > 0) {
            title = context.getString(titleResId);
        }
        if (msgResId > 0) {
            message = context.getString(msgResId);
        }
        // Order is positive first, then negative.
        List<ButtonInfo> buttons = CollectionsKt.listOf(
                new ButtonInfo(positiveBtnResId, positiveBtnListener, 0, 4, null),
                new ButtonInfo(negativeBtnResId, negativeBtnListener, 0, 4, null));
        // Flags 1 makes DialogInfo replace the icon 0 with -1.
        final VerticalButtonDialog dialog = new VerticalButtonDialog(context, new DialogInfo(
                0,
                title,
                message,
                buttons, 1, null));
        // A non-Activity context never shows the dialog here, but the dialog is still returned.
        boolean canShow = false;
        if (context instanceof Activity) {
            canShow = !((Activity) context).isFinishing();
        }
        if (canShow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Fills in default values for the arguments whose bits are set in mask.
     */
    public static VerticalButtonDialog showConfirmDialog(Context context, int titleResId, int msgResId, int positiveBtnResId, Function0 positiveBtnListener, int negativeBtnResId, Function0 negativeBtnListener, int mask, Object marker) {
        // Bit 1 stands for the context, which has no default, so the checks start at bit 2; for
        // example, mask 126 defaults everything else: no title or message, OK and Cancel labels,
        // and no-op actions.
        if ((mask & 2) != 0) {
            titleResId = 0;
        }

        if ((mask & 4) != 0) {
            msgResId = 0;
        }

        if ((mask & 8) != 0) {
            positiveBtnResId = R.string.widgets_dialog_btn_ok;
        }

        if ((mask & 16) != 0) {
            positiveBtnListener = NoOpPositiveAction.instance;
        }

        if ((mask & 32) != 0) {
            negativeBtnResId = R.string.widgets_dialog_btn_cancel;
        }

        if ((mask & 64) != 0) {
            negativeBtnListener = NoOpNegativeAction.instance;
        }

        return showConfirmDialog(context, titleResId, msgResId, positiveBtnResId, positiveBtnListener, negativeBtnResId, negativeBtnListener);
    }

    public static final VerticalButtonDialog showMessageDialog(Context context, int msgResId, Function0<Unit> positiveBtnListener) {
        String message = context.getString(msgResId);
        List<ButtonInfo> buttons = ButtonInfo.Companion.singleButtonList(ButtonInfo.Companion, positiveBtnListener, null, 2, null);
        // Flags 3 replace the icon with -1 and the null title with an empty string.
        final VerticalButtonDialog dialog = new VerticalButtonDialog(context, new DialogInfo(
                0,
                null,
                message,
                buttons, 3, null));
        boolean canShow = false;
        if (context instanceof Activity) {
            canShow = !((Activity) context).isFinishing();
        }
        if (canShow) {
            dialog.show();
        }
        return dialog;
    }

}

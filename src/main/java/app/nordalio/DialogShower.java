/*
 * Runs on the main thread when the delayed trigger from NordaLioManager.scheduleDialog fires, and
 * shows a dialog built from the stored spec and data over the current activity. The dialog
 * previously held by the manager is dismissed first, so only the newest one stays open.
 */
package app.nordalio;

import android.app.Activity;
import android.app.Dialog;

import com.lorvodex.xhs.app.AppActivityLifecycleManager;
import com.lorvodex.xhs.manager.nordalio.NordaLio;

import app.core.model.DialogData;
import app.core.notice.dialog.DialogSpec;

import io.reactivex.functions.Consumer;

public final class DialogShower<T> implements Consumer<Integer> {

    public DialogShower(DialogSpec dialogSpec, DialogData data) {
        this.dialogSpec = dialogSpec;
        this.dialogData = data;
    }

    @Override
    public final void accept(Integer it) {
       // With no current activity, nothing is shown and the held dialog is left unchanged.
       Activity currentActivity = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
       if (currentActivity != null) {
           Dialog dialog = NordaLioManager.getDialog(NordaLioManager.INSTANCE);
           if (dialog != null) {
               dialog.dismiss();
           }

           NordaLioManager.setDialog(NordaLioManager.INSTANCE, (Dialog)(new NordaLio(currentActivity, this.dialogSpec, this.dialogData)));
           dialog = NordaLioManager.getDialog(NordaLioManager.INSTANCE);
           if (dialog != null) {
               dialog.show();
           }
       }
    }

    public final DialogSpec dialogSpec;
    public final DialogData dialogData;
}

/*
 * Shared dialog button listener that records a settings cancel event through SettingTracker
 * whenever the button is pressed.
 */
package app.setting;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    public final void onClick(DialogInterface dialogInterface, int i2) {
        SettingTracker.INSTANCE.trackCancel();
    }
}

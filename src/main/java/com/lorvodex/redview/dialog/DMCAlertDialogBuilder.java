/*
 * Passes a fixed AppCompat DayNight alert theme to the base builder, so the context's own theme
 * does not decide the dialog's look.
 */
package com.lorvodex.redview.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog builder whose dialogs follow the app's day/night mode, whatever theme the calling
 * screen uses.
 */
public class DMCAlertDialogBuilder extends AlertDialog.Builder {

    public DMCAlertDialogBuilder(Context context) {
        super(context, androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog_Alert);
    }
}

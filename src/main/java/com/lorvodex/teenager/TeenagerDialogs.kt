package com.lorvodex.teenager

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.lorvodex.xhs.R

/**
 * The dialogs of teenager mode on the index.
 */
object TeenagerDialogs {

    /**
     * Tells the user, once a day, that teenager mode is on and what it limits.
     */
    @JvmStatic
    fun createModeDialog(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.teenager_mode_title)
            .setMessage(R.string.teenager_mode_message)
            .setPositiveButton(R.string.teenager_mode_confirm, null)
            .create()

    /**
     * Reminds the user that today's use has gone past the limit.
     */
    @JvmStatic
    fun createReminderDialog(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.teenager_mode_title)
            .setMessage(R.string.teenager_mode_reminder)
            .setPositiveButton(R.string.teenager_mode_confirm, null)
            .setCancelable(false)
            .create()
}

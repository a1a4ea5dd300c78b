package com.lorvodex.android.utils

import android.app.Activity
import com.lorvodex.xhstheme.arch.BaseActivity

/**
 * The status bar of a skinned screen follows the skin.
 */
object ThemeStatusBar {

    /**
     * Applies the current skin's status bar colour and icon shade again; other screens keep
     * theirs.
     */
    @JvmStatic
    fun refresh(activity: Activity) {
        (activity as? BaseActivity)?.changeStatusColor()
    }
}

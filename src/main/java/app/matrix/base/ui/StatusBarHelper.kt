/*
 * Sets an activity's status bar colour and icon shade by writing the window's status bar colour
 * and the decor view's light-status-bar flag. resetStatusBar combines both to give a transparent
 * bar with light icons.
 */
package app.matrix.base.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * The status bar of an activity: its colour and whether its icons are dark (for a light bar).
 */
object StatusBarHelper {

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /**
     * Dark icons, for a light bar (API 23 and later).
     */
    fun setLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT < 23) return
        val decor = activity.window.decorView
        // OR keeps the system UI flags already set and only adds the light-bar bit.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Light icons, for a dark bar.
     */
    fun setDarkStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT < 23) return
        val decor = activity.window.decorView
        // AND with the inverted bit clears just that bit and leaves the other flags as they are.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Whether pages draw under a transparent status bar, which needs Android 5.0.
     */
    @JvmStatic
    fun isImmersive(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /**
     * Back to a transparent bar with light icons.
     */
    fun resetStatusBar(activity: Activity) {
        setStatusBarColor(activity, Color.TRANSPARENT)
        setDarkStatusBar(activity)
    }
}

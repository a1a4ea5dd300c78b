/*
 * Keeps one application context so toasts need none at the call site. The text overload falls back
 * to the running application when init was never called, and it shows nothing for null or empty
 * text or when no context can be found.
 */
package com.lorvodex.widgets.toast

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.Toast

/**
 * Short toasts on the application context. Call from the main thread.
 */
object XYToast {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Only the application context is kept, so the object holds no activity.
        appContext = context.applicationContext
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val context = appContext ?: currentApplication() ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, resId: Int) {
        // Ignores init and uses the application of the given context.
        Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * The running application when init was not called.
     */
    @SuppressLint("PrivateApi")
    private fun currentApplication(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    } catch (e: Exception) {
        // Any failure in the lookup, or a result that is not an Application, gives null, and show
        // then returns quietly.
        null
    }
}

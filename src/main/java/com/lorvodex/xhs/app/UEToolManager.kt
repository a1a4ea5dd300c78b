/*
 * Registers UETool lifecycle callbacks once; later calls return early, so their debug argument is
 * ignored.
 */
package com.lorvodex.xhs.app

import android.app.Application

object UEToolManager {

    private var registerUETool = false

    @JvmStatic
    fun initUETool(app: Application, debug: Boolean = false) {
        if (registerUETool) return
        registerUETool = true
        app.registerActivityLifecycleCallbacks(UEToolLifecycleCallbacks(debug))
    }
}

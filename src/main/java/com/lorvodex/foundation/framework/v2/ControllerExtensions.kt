/*
 * Ties an activity back-press callback to a controller's attach lifetime. handleBackPressed is the
 * always-enabled form.
 */
package com.lorvodex.foundation.framework.v2

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import app.framework.BaseController

/**
 * Adds a back-press callback to the activity for as long as this controller stays attached:
 * the callback is removed when the controller detaches. While it is enabled it takes every back
 * press and runs onBack; a disabled callback lets the press fall through.
 */
fun BaseController<*, *, *>.addOnBackPressedCallback(
    activity: ComponentActivity,
    enabled: Boolean,
    onBack: () -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBack()
        }
    }
    // With the activity as lifecycle owner, the dispatcher also drops the callback when the
    // activity is destroyed.
    activity.onBackPressedDispatcher.addCallback(activity, callback)
    // take(1) ends the subscription at the first detach, and the error branch removes the callback
    // too, so a failed lifecycle stream cannot leave it in place.
    lifecycle().filter { it == BaseController.Event.DETACH }.take(1).subscribe({ callback.remove() }, { callback.remove() })
    // Callers can switch back handling on and off by setting isEnabled on the returned callback.
    return callback
}

/**
 * Takes every back press while this controller is attached.
 */
fun BaseController<*, *, *>.handleBackPressed(activity: ComponentActivity, onBack: () -> Unit) {
    addOnBackPressedCallback(activity, true, onBack)
}

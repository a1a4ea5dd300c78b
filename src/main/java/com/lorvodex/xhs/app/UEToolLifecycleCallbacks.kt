/*
 * Records, in one static field shared by all instances, a weak reference to the last resumed
 * activity, and with debug on logs each resumed activity's class name. Only the resume and pause
 * callbacks do anything.
 */
package com.lorvodex.xhs.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.AppLogger
import java.lang.ref.WeakReference

/**
 * The debug UI-inspection tool's activity tracking: it keeps the activity in front, the one the
 * inspection overlay attaches to, and with [debug] on logs each page the tool can inspect.
 */
class UEToolLifecycleCallbacks(private val debug: Boolean) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // Weak, so the record never keeps an activity alive; get() returns null once the activity
        // is collected.
        currentActivity = WeakReference(activity)
        if (debug) {
            AppLogger.log("UETool", "inspectable page: ${activity.javaClass.name}")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Compared by identity, so a pause of any other activity leaves the record alone.
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** The page the inspection overlay works on, or null when none is in front. */
        @JvmStatic
        var currentActivity: WeakReference<Activity>? = null
            private set
    }
}

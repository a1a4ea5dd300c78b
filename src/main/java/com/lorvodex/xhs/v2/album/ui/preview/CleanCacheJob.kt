package com.lorvodex.xhs.v2.album.ui.preview

import com.lorvodex.utils.XYUtilsCenter
import album.preview.cache.PreviewCache
import app.task.priority.PriorityTask

/**
 * Uses the application object rather than the activity, because it runs after the activity is
 * destroyed.
 */
class CleanCacheJob(name: String) : PriorityTask(name) {
    override fun execute() {
        val application = XYUtilsCenter.getApp()
        PreviewCache.INSTANCE.clearCache(application)
    }
}

/*
 * Hosts the index screen. When the framework calls createLinker with the root view group, it
 * records a startup timing point, logs the launch, and builds the router from the application's
 * component. onCreate then turns off swipe-back.
 */
package com.lorvodex.xhs.index.v2

import android.os.Bundle
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.app.AppStartupTimeManager
import com.lorvodex.xhs.app.XhsApplication
import app.index.IndexBuilder
import app.log.AppLogger
import app.framework.BaseRouter

class IndexActivityV2 : XhsActivity() {
    override fun createLinker(parentViewGroup: ViewGroup): BaseRouter<*, *, *, *> {
        AppStartupTimeManager.logIndexActivityStart()
        AppLogger.logInfo("APP_LAUNCH", "IndexActivityV2 createLinker")
        // The application must be an XhsApplication, or this cast throws.
        return IndexBuilder((application as XhsApplication).component).build(parentViewGroup, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableSwipeBack()
    }
}

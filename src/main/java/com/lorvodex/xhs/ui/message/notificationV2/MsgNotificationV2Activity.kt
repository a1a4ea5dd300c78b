/*
 * Supplies only the page's root router. The activity acts as the builder's dependency and is
 * passed again to build, together with the parent view group the page attaches to.
 */
package com.lorvodex.xhs.ui.message.notificationV2

import android.view.ViewGroup
import app.framework.BaseRouter
import com.lorvodex.foundation.framework.v2.XhsActivity
import message.notification.MsgNotificationV2Builder

/**
 * The notification page: system notices, or push notices when the extra "notification_type" is
 * not "sysNotification". Its content is the router tree MsgNotificationV2Builder builds.
 */
class MsgNotificationV2Activity : XhsActivity(), MsgNotificationV2Builder.Dependency {

    override fun createLinker(parentViewGroup: ViewGroup): BaseRouter<*, *, *, *> {
        return MsgNotificationV2Builder(this).build(parentViewGroup, this)
    }
}

/*
 * Handles clicks on a settings service item. On attach it subscribes to the presenter's click
 * events, disposed with this controller, and when the clicked view is tagged as a setting cell it
 * opens the item's link through the router.
 */
package app.setting.service

import android.os.Bundle
import android.text.TextUtils
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.v2.setting.item.service.SettingServiceItemBinder
import app.setting.main.item.SettingServiceHolder
import app.setting.main.item.SettingServicePresenter
import app.ui.ObservableExtKt
import app.framework.BaseController

class ServiceItemController : BaseController<SettingServiceHolder, ServiceItemController, SettingServicePresenter>() {

    /**
     * This is lateinit and must be set before a matching click, or opening the route throws.
     */
    lateinit var activity: XhsActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        ObservableExtKt.subscribeWithCrash(presenter.clickEvents().`as`(AutoDispose.autoDisposable(this))) { serviceSettingCallBack(it) }
    }

    private fun serviceSettingCallBack(event: SettingServiceItemBinder.ServiceSettingEvent) {
        // The cast throws if the tag is null or not a String.
        val type = event.view.tag as String
        if (TextUtils.equals(type, "setting_cell")) {
            val b = Routers.build(event.item.link)
            b.open(activity)
        }
    }
}

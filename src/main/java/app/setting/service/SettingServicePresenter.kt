package app.setting.service

import android.os.Bundle
import android.text.TextUtils
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.v2.setting.item.service.SettingServiceItemBinder
import app.setting.main.item.SettingServiceHolder
import app.setting.main.item.SettingServiceLinker
import app.ui.subscribeWithCrash
import app.framework.BaseController

class SettingServicePresenter : BaseController<SettingServiceHolder, SettingServicePresenter, SettingServiceLinker>() {

    /**
     * Must be assigned before the first click reaches the handler, since matching links are opened
     * with it.
     */
    lateinit var activity: XhsActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Bound to this controller's lifecycle, so clicks stop being handled once it detaches.
        presenter.clickEvents.`as`(AutoDispose.autoDisposable(this)).subscribeWithCrash(this::serviceSettingCallBack)
    }

    private fun serviceSettingCallBack(event: SettingServiceItemBinder.ServiceSettingEvent) {
        // A missing or non-String tag throws here. Only "setting_cell" taps open the item's link.
        val type = event.view.tag as String
        if (TextUtils.equals(type, "setting_cell")) {
            val b = Routers.build(event.item.link)
            b.open(activity)
        }
    }
}

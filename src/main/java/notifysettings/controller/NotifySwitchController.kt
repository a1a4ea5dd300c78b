/*
 * Handles taps on notification switches. onAttach subscribes to the presenter's switch events for
 * the controller's lifetime, and each event first checks whether the app may post notifications at
 * all. If not, a permission dialog opens and the tapped switch is reverted; otherwise the switch
 * state is sent through the repository while progressSubject brackets the request with true and
 * false. A zero result code records the new state with PageTracker using the adapter item at the
 * event's position; any other code or an error shows a save-failed toast.
 */
package notifysettings.controller

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.uber.autodispose.AutoDispose
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyBean
import com.lorvodex.xhs.v2.notifysettings.item.notifyswitch.NotifySwitchItemBinder
import app.framework.BaseController
import app.notification.permission.NotifyPermissionDialogs
import app.notification.style.ToastUtils
import app.core.utils.ext.subscribeWithCrash
import app.log.AppLogger
import notifysettings.NotifySettingsRepository
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tracking.PageTracker

class NotifySwitchController : BaseController<NotifySwitchPresenter, NotifySwitchController, NotifySwitchBuildResult>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var notifySettingsRepository: NotifySettingsRepository

    @Inject
    lateinit var progressSubject: PublishSubject<Boolean>

    @Inject
    lateinit var activity: XhsActivity

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // AutoDispose disposes this subscription when the controller's scope ends, so events stop
        // after detach.
        presenter.switchChanges()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeWithCrash(::handleNotifySwitchClickEvent)
    }


    private fun handleNotifySwitchClickEvent(event: NotifySwitchItemBinder.NotifySwitchClickEvent) {

        //无通知权限,弹出弹窗
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            NotifyPermissionDialogs.showDialog(activity)
            // Sets the switch opposite to event.checked, e.g. checked = true leaves it unchecked,
            // and returns before any request is sent.
            event.clickedSwitch().isChecked = !event.checked
            return
        }

        // updateSwitch receives this view, and the success path later reads its isChecked, so it
        // must hold the requested state first.
        event.switchView().isChecked = event.checked

        // doFinally emits false after success, error or disposal, so the progress indicator is
        // always cleared.
        progressSubject.onNext(true)
        notifySettingsRepository.updateSwitch(event.switchView())
                .doFinally { progressSubject.onNext(false) }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ result ->
                    if (result.code == 0) {
                        // Only code 0 counts as saved; the value tracked is the switch's state
                        // when the response arrives, not event.checked.
                        updateNotifyState(event.position(), event.switchView().isChecked)
                    } else {
                        ToastUtils.show(activity.getString(R.string.xhs_theme_auth_save_error))
                    }
                }, { throwable ->
                    ToastUtils.show(activity.getString(R.string.xhs_theme_auth_save_error))
                    // Failures show the same toast as a nonzero code and are also logged.
                    AppLogger.logThrowable(throwable)
                })
    }

    private fun updateNotifyState(position: Int, opened: Boolean) {
        // position must still index a NotifyBean in the adapter, or the lookup or cast throws.
        val notifyBean = adapter.items[position] as NotifyBean
        PageTracker.setNotificationEnabled(activity, notifyBean.name, opened)
    }
}

/*
 * Builds the notification settings screen: build inflates a NotifySettingsView, creates a
 * NotifySettingsController, and hands both with the host activity to a generated component via
 * NotifySettingsModule, returning a NotifySettingsPresenter that holds all three. The module
 * provides the view holder, a repository, the activity, a list adapter, a progress subject and
 * user services. The component also serves as the dependency of the switch and title child
 * builders, which is how NotifySwitchController receives the repository and progress subject.
 */
package notifysettings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.model.rest.UserServices
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsView
import app.framework.SingleViewBuilder
import app.framework.BaseComponent
import app.framework.SingleViewModule
import app.net.service.ApiHelper
import notifysettings.controller.NotifySwitchBuilder
import notifysettings.title.NotifyTitleBuilder
import io.reactivex.subjects.PublishSubject

class NotifySettingsBuilder(dependency: NotifySettingsDependency) :
        SingleViewBuilder<NotifySettingsView, NotifySettingsPresenter, NotifySettingsBuilder.NotifySettingsDependency>(dependency) {

    /**
     * Order is fixed by need: the module takes the view and controller, and the returned presenter
     * takes the finished component.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): NotifySettingsPresenter {
        val view = createView(parentViewGroup)
        val controller = NotifySettingsController()
        val component = NotifySettingsComponentImpl.newBuilder()
                .dependencies(dependency)
                .module(NotifySettingsModule(view, controller, activity))
                .build()
        return NotifySettingsPresenter(view, controller, component)
    }

    interface NotifySettingsDependency

    /**
     * Implementing the switch and title dependencies lets child builders draw their injected
     * values from this component.
     */
    interface NotifySettingsComponent : BaseComponent<NotifySettingsController>, NotifySwitchBuilder.NotifySwitchDependency,
            NotifyTitleBuilder.NotifyTitleDependency {
        fun inject(repository: NotifySettingsRepository)
    }

    class NotifySettingsModule(view: NotifySettingsView, controller: NotifySettingsController, val hostActivity: XhsActivity) :
            SingleViewModule<NotifySettingsView, NotifySettingsController>(view, controller) {
        fun presenter() = NotifySettingsViewHolder(view)
        /**
         * Each call constructs a new repository with no arguments.
         */
        fun repository(): NotifySettingsRepository = NotifySettingsRepository()
        fun activity() = hostActivity
        fun adapter() = MultiTypeAdapter()
        /**
         * NotifySwitchController emits true before a switch update and false when it ends; being a
         * PublishSubject, a late subscriber does not get the last state.
         */
        fun progressSubject(): PublishSubject<Boolean> {
            return PublishSubject.create()
        }

        fun userServices(): UserServices = ApiHelper.userServices()
    }

    /**
     * attachToRoot is false so the inflated root itself is returned; the cast throws if the layout
     * root is not a NotifySettingsView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): NotifySettingsView =
            inflater.inflate(R.layout.xhs_theme_activity_notify_settings, parentViewGroup, false) as NotifySettingsView

}

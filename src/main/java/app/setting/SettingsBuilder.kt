/*
 * Builds the settings screen: build inflates a SettingView, creates a SettingsController, and
 * passes both with the host activity to a generated component through SettingsModule, then returns
 * a SettingRouter holding view, controller and component. The module's methods provide what the
 * component hands out: a presenter, network services, a list adapter, Rx subjects and a
 * SettingPresenter. SettingsComponent also extends the dependency interfaces of several child item
 * builders, so one component can feed them all.
 */
package app.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.model.rest.CommonServices
import com.lorvodex.xhs.v2.setting.SettingView
import app.framework.SingleViewBuilder
import app.framework.BaseComponent
import app.framework.SingleViewModule
import app.net.service.ApiHelper
import l.f0.u1.r0.i.r.darkskin.DarkSkinBuilder
import l.f0.u1.r0.i.r.kidmode.KidModeBuilder
import app.setting.service.ServiceItemBuilder
import app.setting.space.SpaceItemBuilder
import app.setting.text.TextItemBuilder
import io.reactivex.subjects.PublishSubject

class SettingsBuilder(dependency: SettingsDependency) :
        SingleViewBuilder<SettingView, SettingRouter, SettingsBuilder.SettingsDependency>(dependency) {

    /**
     * The view and controller are made first because the module needs both, and the component must
     * exist before the router that receives it; each call yields a fresh set.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): SettingRouter {
        val view = createView(parentViewGroup)
        val controller = SettingsController()
        val component = SettingComponentImpl.builder()
                .setDependency(dependency)
                .setModule(SettingsModule(view,controller,activity))
                .build()
        return SettingRouter(view, controller, component)
    }

    interface SettingsDependency

    /**
     * Extending the dark skin, kid mode, text, service and space item dependencies lets this
     * component be passed directly to those builders.
     */
    interface SettingsComponent: BaseComponent<SettingsController>, DarkSkinBuilder.DarkSkinDependency, KidModeBuilder.KidModeDependency,
            TextItemBuilder.TextItemDependency, ServiceItemBuilder.ServiceItemDependency, SpaceItemBuilder.SpaceItemDependency {
        /**
         * Injection entry point whose parameter is a SettingPresenter, the type createRouter
         * provides.
         */
        fun injectSettingRepository(repository: SettingPresenter)
    }

    class SettingsModule(view: SettingView, controller: SettingsController, val hostActivity: XhsActivity) :
        SingleViewModule<SettingView, SettingsController>(view, controller) {
        fun presenter() = SettingViewPresenter(view)
        fun activity() = hostActivity
        fun commonServices(): CommonServices = ApiHelper.commonServices()
        fun adapter() = MultiTypeAdapter()
        /**
         * Each call creates a new subject that buffers nothing, so subscribers see only values
         * emitted after they subscribe.
         */
        fun createSwitchSubject(): PublishSubject<Boolean> {
            return PublishSubject.create()
        }

        fun createSelectionSubject(): PublishSubject<String> {
            return PublishSubject.create()
        }

        /**
         * Provides a SettingPresenter bound to the host activity.
         */
        fun createRouter() = SettingPresenter(hostActivity)
    }

    /**
     * attachToRoot is false, so the inflated root is returned instead of the parent; the cast
     * throws if that root is not a SettingView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SettingView =
            inflater.inflate(R.layout.xhs_theme_activity_setting_main, parentViewGroup, false) as SettingView
}

/*
 * Builds the privacy settings screen: build inflates a PrivacySettingsView, creates a
 * PrivacySettingsController, and passes both plus the host activity into a generated component
 * through PrivacySettingsModule, then wraps them in a PrivacySettingsRouter. The module provides
 * the presenter, a repository bound to the activity, the activity, a list adapter and user
 * services. PrivacySettingsComponent extends the switch, arrow and title dependencies so child
 * builders can be built from it.
 */
package privacysettings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.model.rest.UserServices
import com.lorvodex.xhs.v2.privacy.PrivacySettingsView
import app.framework.SingleViewBuilder
import app.framework.BaseComponent
import app.framework.SingleViewModule
import app.net.service.ApiHelper
import app.privacy.settings.arrow.ArrowBuilder
import app.privacy.settings.toggle.SwitchBuilder
import app.privacy.title.PrivacyTitleBuilder

class PrivacySettingsBuilder(dependency: PrivacySettingsDependency) :
    SingleViewBuilder<PrivacySettingsView, PrivacySettingsRouter, PrivacySettingsBuilder.PrivacySettingsDependency>(dependency) {

    /**
     * The module needs the view and controller, and the router needs the built component, which
     * fixes this order; each call makes new instances.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): PrivacySettingsRouter {
        val view = createView(parentViewGroup)
        val controller = PrivacySettingsController()
        val component = PrivacySettingsComponentImpl.builder()
            .setDependency(dependency)
            .setModule(PrivacySettingsModule(view, controller, activity))
            .build()
        return PrivacySettingsRouter(view, controller, component)
    }

    interface PrivacySettingsDependency

    /**
     * One component satisfies the switch, arrow and title builders' dependency interfaces.
     */
    interface PrivacySettingsComponent : BaseComponent<PrivacySettingsController>, SwitchBuilder.SwitchDependency,
        ArrowBuilder.ArrowDependency, PrivacyTitleBuilder.PrivacyTitleDependency {
        /**
         * Injection entry point for a PrivacySettingsRepository, the type createInteractor
         * provides.
         */
        fun inject(repository: PrivacySettingsRepository)
    }

    class PrivacySettingsModule(view: PrivacySettingsView, controller: PrivacySettingsController, val hostActivity: XhsActivity) :
            SingleViewModule<PrivacySettingsView, PrivacySettingsController>(view, controller) {
        fun presenter()= PrivacySettingsPresenter(view)
        /**
         * The repository is built with the host activity; each call makes a new one.
         */
        fun createInteractor() = PrivacySettingsRepository(hostActivity)
        fun activity() = hostActivity
        fun adapter() = MultiTypeAdapter()
        /**
         * User services come from ApiHelper rather than being constructed here.
         */
        fun services(): UserServices = ApiHelper.userServices()
    }

    /**
     * attachToRoot is false, so the inflated root is returned; the cast throws if that root is not
     * a PrivacySettingsView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PrivacySettingsView =
        inflater.inflate(R.layout.xhs_theme_activity_privacy_setting, parentViewGroup, false) as PrivacySettingsView
}

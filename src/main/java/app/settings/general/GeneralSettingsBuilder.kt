/*
 * Builds the general-settings screen. It inflates activity_general_settings as a
 * GeneralSettingsView and builds a scoped component with the nested GeneralSettingsRouter as its
 * module. The controller type is CacheCleanPage, which is also the type the component's
 * BaseComponent is parameterized with. The router provides one presenter over the view and the
 * activity per component, while the parent dependency is an empty interface that adds no bindings.
 */
package app.settings.general

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsView
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.client.foundation.framework.builder.ViewRouter
import dagger.Component
import dagger.Module
import dagger.Provides

class GeneralSettingsBuilder(dependency: GeneralSettingsDependency) :
        SingleViewBuilder<GeneralSettingsView, GeneralSettingsLinker, GeneralSettingsBuilder.GeneralSettingsDependency>
(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GeneralSettingsView
            = inflater.inflate(R.layout.activity_general_settings, parentViewGroup, false) as GeneralSettingsView

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): GeneralSettingsLinker {
        val view = createView(parentViewGroup)
        // The same controller instance goes to the router and to the returned linker, so both work
        // on one object.
        val controller = CacheCleanPage()
        val component = GeneralSettingsRouter(view, controller, activity).run {
            // The router itself is registered as the module, so its providers use this call's view
            // and activity.
            GeneralSettingsComponentImpl.newBuilder()
                    .dependencies(dependency)
                    .router(this)
                    .build()
        }
        return GeneralSettingsLinker(view, controller, component)
    }

    @Component(dependencies = [GeneralSettingsBuilder.GeneralSettingsDependency::class], modules = [GeneralSettingsRouter::class])
    @GeneralSettingsScope
    interface GeneralSettingsComponent : BaseComponent<CacheCleanPage>

    @Module
    class GeneralSettingsRouter(view: GeneralSettingsView, controller: CacheCleanPage, private val activity: XhsActivity)
        : ViewRouter<GeneralSettingsView, CacheCleanPage>(view, controller) {

        /**
         * Scoped, so one presenter is shared within a component rather than created per injection.
         */
        @GeneralSettingsScope
        @Provides
        fun presenter() = GeneralSettingsPresenter(view)

        @GeneralSettingsScope
        @Provides
        fun activity() = activity

    }

    /**
     * Has no members, so the parent contributes no bindings.
     */
    interface GeneralSettingsDependency
}

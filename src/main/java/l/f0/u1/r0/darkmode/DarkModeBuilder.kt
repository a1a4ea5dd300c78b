/*
 * Builds the dark-mode settings screen. It inflates activity_darkmode_settings as a
 * DarkModeSettingsView, creates a DarkModeController, and builds a component with DarkModeModule
 * as the module and the builder's dependency as the parent. DarkModeModule is also a ViewRouter
 * over the same view and controller, and provides one presenter and the activity per component.
 * The returned DarkModeRouter receives the same view, controller and component.
 */
package l.f0.u1.r0.darkmode

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsView
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.client.foundation.framework.builder.ViewRouter
import dagger.Component
import dagger.Module
import dagger.Provides

class DarkModeBuilder(dependency: DarkModeDependency) : SingleViewBuilder<DarkModeSettingsView, DarkModeRouter, DarkModeBuilder.DarkModeDependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DarkModeSettingsView
            = inflater.inflate(R.layout.activity_darkmode_settings, parentViewGroup, false) as DarkModeSettingsView

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): DarkModeRouter {
        val view = createView(parentViewGroup)
        val controller = DarkModeController()
        // The module instance is created before the component, so the bindings carry this call's
        // view, controller and activity.
        val component = DarkModeModule(view, controller, activity).run {
            DarkModeComponentImpl
                    .builder()
                    .setParentComponent(dependency)
                    .setModule(this)
                    .build()
        }
        return DarkModeRouter(view, controller, component)
    }

    @Module
    class DarkModeModule constructor(view: DarkModeSettingsView, controller: DarkModeController, private val activity: XhsActivity) : ViewRouter<DarkModeSettingsView, DarkModeController>(view, controller) {

        /**
         * Scoped, so the presenter is created once per component and shared.
         */
        @DarkModeScope
        @Provides
        fun presenter() = DarkModePresenter(view)

        @DarkModeScope
        @Provides
        fun activity() = activity

    }

    @Component(dependencies = [DarkModeDependency::class], modules = [DarkModeModule::class])
    @DarkModeScope
    interface DarkModeComponent : BaseComponent<DarkModeController>

    /**
     * An empty parent interface, so all bindings come from DarkModeModule.
     */
    interface DarkModeDependency
}

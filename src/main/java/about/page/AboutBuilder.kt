/*
 * Builds the About screen. It inflates an AboutView, creates an AboutController, and builds a
 * Dagger component from the builder's dependency plus a module holding the view, controller and
 * activity. It then returns an AboutRouter over all three. The module supplies the activity, a
 * list adapter, an item store, a presenter over the view, and five row titles read from string
 * resources. AboutComponent can inject an AboutItemStore and also serves as the settings item
 * builder's dependency.
 */
package about.page

import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.framework.SingleViewModule
import about.item.settings.AboutSettingsBuilder
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.about.AboutView
import dagger.Module
import dagger.Provides

class AboutBuilder(dependency: AboutBuilder.AboutDependency) : SingleViewBuilder<AboutView, AboutRouter, AboutBuilder.AboutDependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AboutView {
        // Passing false leaves the view detached, so parentViewGroup only supplies layout params;
        // the cast throws at runtime if the layout root is not an AboutView.
        return inflater.inflate(R.layout.v2_about_activity, parentViewGroup, false) as AboutView
    }

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): AboutRouter {
        val view = createView(parentViewGroup)
        val controller = AboutController()
        // The graph is built anew on each build call, and none of the module's @Provides methods
        // carry a scope, so every injection point gets a fresh instance.
        val component = DaggerAboutComponent.builder()
                .setDependency(dependency)
                .setModule(AboutModule(view, controller, activity))
                .build()
        return AboutRouter(view, controller, component)
    }

    /**
     * Extending AboutSettingsBuilder.AboutDependency lets this component be handed straight to
     * that child builder as its dependency.
     */
    interface AboutComponent : BaseComponent<AboutController>, AboutSettingsBuilder.AboutDependency {
        fun inject(store: AboutItemStore)
    }

     interface AboutDependency {
    }

    @Module
     class AboutModule constructor(view: AboutView, controller: AboutController, private val activity: XhsActivity) : SingleViewModule<AboutView, AboutController>(view, controller) {

        /**
         * Strings come from the activity's resources, so they follow that activity's
         * configuration.
         */
        fun getString(resId: Int): String {
            return activity.getString(resId)
        }

        @Provides
        fun provideTitles(): ArrayList<Any> {
            return arrayListOf(
                    getString(R.string.user_settings_about_version),
                    getString(R.string.user_settings_about_suggections),
                    getString(R.string.user_settings_about_usage_norm),
                    getString(R.string.user_settings_about_user_protocol),
                    getString(R.string.user_settings_about_privacy_protocol))
        }

        @Provides
        fun activity(): XhsActivity {
            return activity
        }

        @Provides
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        fun provideInteractor(): AboutItemStore {
            return AboutItemStore()
        }

        @Provides
        fun presenter(): AboutPresenter {
            return AboutPresenter(view)
        }
    }
}

/*
 * Builds the index navigation bar: inflates a NavigationView from the programmatic or XML layout
 * chosen by the new-index switch, creates a NavigationController, builds a NavigationComponent
 * from the navigation dependencies and a module holding view and controller, and returns a
 * NavigationRouter over the three.
 */
package app.index.builders.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.navigation.NavigationController
import com.lorvodex.xhs.index.v2.navigation.NavigationView
import app.index.layouts.NavigationViewInflater
import app.framework.SingleViewBuilder
import app.experiment.FeatureSwitches

class NavigationBuilder(dependency: NavigationDependencies)
    : SingleViewBuilder<NavigationView, NavigationRouter, NavigationDependencies>(dependency) {

    fun build(parentView: ViewGroup): NavigationRouter {
        // inflateView passes attachToRoot false, so parentView only supplies layout params and the
        // view comes back unattached.
        val view = inflateView(LayoutInflater.from(parentView.context), parentView)
        val controller = NavigationController()
        val component = NavigationComponent.builder()
                .navigationDependencies(dependency)
                .navigationModule(NavigationModule(view, controller))
                .build()
        return NavigationRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): NavigationView {
        return if (FeatureSwitches.isNewIndexEnabled(inflater.context)) {
            NavigationViewInflater().inflate(inflater.context, parentViewGroup, false)
        } else {
            inflater.inflate(R.layout.view_index_navigation, parentViewGroup, false)
        } as NavigationView
    }
}

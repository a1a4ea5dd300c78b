/*
 * Builds the tab bar by inflating a TabBarView without attaching it to the parent and creating one
 * IndexTabController. It then assembles a TabBarComponent from the dependencies and returns a
 * TabBarRouter that holds all three.
 */
package app.index.tab.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.SingleViewBuilder
import app.experiment.FeatureSwitches
import app.index.layouts.TabBarViewInflater
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.tabbar.TabBarView

class TabBarBuilder(dependency: TabBarDependencies) : SingleViewBuilder<TabBarView, TabBarRouter, TabBarDependencies>(dependency) {


    fun build(parentView: ViewGroup): TabBarRouter {
        val inflater = LayoutInflater.from(parentView.context)
        val inflate = inflateView(inflater, parentView)

        val controller = IndexTabController()

        // The same view and controller instances go both into TabBarBuilder2 here and into the
        // router, so the component and the router share them.
        val lParms = TabBarComponentImpl
            .builder()
            .setDependencies(dependency)
            .setBuilder(TabBarBuilder2(inflate, controller));

        val component: TabBarComponent = lParms.build();

        return TabBarRouter(inflate, controller, component)
    }




    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TabBarView {

        val view: View? = if (FeatureSwitches.isNewIndexEnabled(inflater.context)) {
            TabBarViewInflater().inflate(inflater.context, parentViewGroup, false)

        } else {

            inflater
                .inflate(R.layout.v2_activity_main_tab_bar, parentViewGroup, false);

        }
        // The cast fails with an exception if inflation yields null or a root that is not a
        // TabBarView.
        return view as TabBarView
    }
}

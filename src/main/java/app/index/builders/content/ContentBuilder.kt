/*
 * Builds the index content area: inflates a ContentView, creates its ContentViewController, builds
 * a component from the store dependency and a module wrapping view, controller and dependency,
 * then wraps them in a ContentRouter and injects the controller's pager adapter before returning.
 */
package app.index.builders.content

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.content.ContentView
import com.lorvodex.xhs.index.v2.content.ContentViewController
import app.index.layouts.ContentViewInflater
import app.framework.SingleViewBuilder
import app.experiment.FeatureSwitches

class ContentBuilder(dependency: IndexStoreView) : SingleViewBuilder<ContentView, ContentRouter, IndexStoreView>(dependency) {

    fun build(parentView: ViewGroup): ContentRouter {
        val view = inflateView(LayoutInflater.from(parentView.context), parentView)
        val controller = ContentViewController()
        val component = ContentComponentImpl.builder()
                .setDependency(dependency)
                .setModule(ContentModule(view, controller, dependency))
                .build()

        val router = ContentRouter(view, controller, component)
        // Injection needs the finished component, so it runs after build(), and the adapter is
        // filled from that component before the router is handed out.
        component.injectPagerAdapter(controller.adapterV2)
        return router
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ContentView {
        return if (FeatureSwitches.isNewIndexEnabled(inflater.context)) {
            ContentViewInflater().inflate(inflater.context, parentViewGroup, false)
        } else {
            inflater.inflate(R.layout.index_content_view, parentViewGroup, false)
        } as ContentView
    }
}

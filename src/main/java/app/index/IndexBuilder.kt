/*
 * Assembles the index screen: inflates its root view, pairs it with a new IndexController, builds
 * a Dagger component from a module holding view, controller and activity plus the given
 * dependency, and returns a router over all three.
 */
package app.index

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.IndexView
import app.index.layouts.IndexViewInflater
import app.framework.SingleViewBuilder
import app.experiment.FeatureSwitches

class IndexBuilder(dependency: IndexDependencies) : SingleViewBuilder<IndexView, IndexRouter, IndexDependencies>(dependency) {

    fun build(parentView: ViewGroup, activity: XhsActivity): IndexRouter {
        val view = createView(parentView)
        val controller = IndexController()
        val component = DaggerIndexComponent.builder()
                .setIndexModule(IndexModule(view, controller, activity))
                .setAppComponent(dependency)
                .build()
        return IndexRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): IndexView {
        // The feature switch picks the programmatic inflater or the XML layout; either way the
        // view is not attached to the parent, and the cast throws if the root is not an IndexView.
        return if (FeatureSwitches.isNewIndexEnabled(inflater.context)) {
            IndexViewInflater().inflate(inflater.context, parentViewGroup, false)
        } else {
            inflater.inflate(R.layout.activity_index_v2, parentViewGroup, false)
        } as IndexView
    }
}

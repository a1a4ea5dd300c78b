/*
 * Builds the content overlay: inflates a ContentOverlayView from a single XML layout with no
 * feature switch, creates an OverlayController, builds a component from the overlay dependencies
 * and a module holding the view, and returns an OverlayRouter.
 */
package app.index.builders.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.overlay.ContentOverlayView
import app.framework.SingleViewBuilder

class ContentOverlayBuilder(dependency: OverlayDependencies)
    : SingleViewBuilder<ContentOverlayView, OverlayRouter, OverlayDependencies>(dependency) {

    fun build(parentView: ViewGroup): OverlayRouter {
        val view = inflateView(LayoutInflater.from(parentView.context), parentView)
        val controller = OverlayController()
        val component = OverlayComponentImpl.builder()
                .setDependencies(dependency)
                .setModule(OverlayModule(view))
                .build()
        return OverlayRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ContentOverlayView {
        // The view is not attached to the parent, and the cast throws if the layout root is not a
        // ContentOverlayView.
        return inflater.inflate(R.layout.index_content_overlay_view, parentViewGroup, false) as ContentOverlayView
    }
}

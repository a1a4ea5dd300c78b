/*
 * Builds a router whose view is a new FrameLayout and whose controller puts the component's
 * fragment into it. The container gets a generated id because fragment transactions find their
 * container by id. The controller adds the fragment on attach and removes it on detach through the
 * activity's fragment manager. The parent only lends its context and is not changed here.
 */
package app.storefeed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.framework.BaseController
import app.framework.BaseRouter
import app.store.StoreBuilder

/**
 * The part of the store screen under its top bar: a container that holds the store page
 * fragment of the component, from attach to detach.
 */
class StoreTopChildBuilder(private val component: StoreBuilder.StoreComponent) {

    fun build(parent: ViewGroup): StoreFeedRouter {
        val container = FrameLayout(parent.context).apply {
            id = View.generateViewId()
            // Height 0 with weight 1 lets the container take the height left over in a vertical
            // LinearLayout.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        return StoreFeedRouter(container, StoreFeedController(component.activity(), component.fragment(), container.id))
    }

    class StoreFeedController(
        private val activity: FragmentActivity,
        private val fragment: Fragment,
        private val containerId: Int
    ) : BaseController<Any, StoreFeedController, StoreFeedRouter>() {

        override fun onAttach(savedInstanceState: Bundle?) {
            super.onAttach(savedInstanceState)
            // replace first removes any fragment already in the container. commitAllowingStateLoss
            // keeps attach from throwing when the activity has already saved its state.
            activity.supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        override fun onDetach() {
            super.onDetach()
            val manager = activity.supportFragmentManager
            // A destroyed manager throws on a new transaction, and a fragment that is not added
            // has nothing to remove.
            if (!manager.isDestroyed && fragment.isAdded) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Its component is nothing: the controller gets what it needs through its constructor.
     */
    class StoreFeedRouter(view: FrameLayout, controller: StoreFeedController) :
        BaseRouter<FrameLayout, StoreFeedController, StoreFeedRouter, Any>(view, controller, Unit)
}

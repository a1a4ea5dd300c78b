/*
 * Builds the store screen. Each build call inflates a fresh view, pairs it with a new controller,
 * and creates a Dagger component from the module. It returns all three inside one router. The
 * module hands the store fragment a dependency object that reads the activity and the top-bar and
 * bubble subjects from the controller, so the fragment and controller share those streams.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.matrix.v2.store.IndexStoreFragmentV2
import com.lorvodex.matrix.v2.store.entities.StoreBubble
import com.lorvodex.xhs.R
import com.lorvodex.xhs.v2.storenew.StoreNewView
import dagger.Component
import dagger.Module
import dagger.Provides
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import framework.arch.SingleViewHolder
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import matrix.store.StoreFragmentBuilder
import app.storefeed.entities.StoreTopBarState

class StoreBuilder constructor(dependency: StoreDependency) : SingleViewBuilder<StoreNewView, StoreTopRouter, StoreBuilder.StoreDependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): StoreNewView {
        // With attachToRoot false, the parent only supplies layout params. The cast fails if the
        // layout's root is not a StoreNewView.
        return inflater.inflate(R.layout.matrix_index_store_fragment, parentViewGroup, false) as StoreNewView
    }

    /**
     * The same view and controller instances go into both the module and the returned router.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): StoreTopRouter {
        val view = createView(parentViewGroup)
        val controller = StoreTopController()
        val component = StoreTopComponent.builder()
                .setDeps(dependency)
                .setModule(StoreNewHolder(view,controller,activity))
                .build()
        return StoreTopRouter(view,controller,component)
    }

    @Module
    class StoreNewHolder(view: StoreNewView, controller: StoreTopController,private val activity: XhsActivity) : SingleViewHolder<StoreNewView, StoreTopController>(view, controller) {
        /**
         * These provider methods are unscoped, so each request gets a new instance rather than a
         * shared one.
         */
        @Provides
        fun createPageSubject(): BehaviorSubject<StoreTopBarState> {
            return BehaviorSubject.create()
        }

        @Provides
        fun createStoreFragment(): Fragment {
            val fragment = IndexStoreFragmentV2()
            // Only the bubble, top bar and activity sources are bound to the controller;
            // the remaining dependency members use their defaults.
            fragment.setDependency(object : StoreFragmentBuilder.StoreFragmentDependency {
                override fun activity(): XhsActivity {
                    // Each getter reads the controller's field when the fragment calls it, not
                    // when the fragment is created, so the fragment sees whatever the controller
                    // holds at that moment.
                    return controller.activity
                }

                override fun observeTopBarUiSubject(): BehaviorSubject<StoreTopBarState> {
                    return controller.updateStoreTopUiSubject
                }

                override fun observeBubbleSubject(): BehaviorSubject<StoreBubble> {
                    return controller.storeBubbleSubject
                }
            })
            return fragment
        }

        @Provides
        fun createPublishSubject(): PublishSubject<Unit> = PublishSubject.create()

        @Provides
        fun presenter(): StoreTopPresenter {
            // The presenter wraps the view inflated in build.
            return StoreTopPresenter(view)
        }

        @Provides
        fun activity(): XhsActivity {
            return this.activity
        }

        @Provides
        fun createBubbleSubject(): BehaviorSubject<StoreBubble> {
            return BehaviorSubject.create()
        }
    }
    /**
     * The component combines the module's bindings with StoreDependency and also takes on
     * StoreFragmentDependency's methods.
     */
    @Component(modules = [StoreNewHolder::class], dependencies = [StoreDependency::class])
    public interface StoreComponent : BaseComponent<StoreTopController>, StoreFragmentBuilder.StoreFragmentDependency {
        /**
         * The store page fragment the screen shows under its top bar.
         */
        fun fragment(): Fragment
    }

    /**
     * This interface has no members, so the component needs only an instance to pass to setDeps.
     */
    interface StoreDependency {
    }

}

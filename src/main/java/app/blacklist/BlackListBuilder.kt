/*
 * Builds the blacklist screen. It inflates activity_blacklist as a BlackListView, creates a
 * BlackListController, and builds a scoped Dagger component from the nested Module, which is also
 * a ViewRouter over the same view and controller. Within one component, the module provides a
 * single presenter, MultiTypeAdapter, activity, BlackListRepository and UserServices instance. The
 * component also serves as the dependency for the empty-item and user-item builders, so those rows
 * can draw on the screen's scoped objects.
 */
package app.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.net.service.ApiHelper
import blacklist.di.empty.EmptyItemBuilder
import blacklist.di.user.UserItemBuilder
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.model.rest.UserServices
import com.lorvodex.xhs.v2.blacklist.BlackListView
import app.framework.BaseComponent
import app.framework.SingleViewBuilder
import app.client.foundation.framework.builder.ViewRouter
import dagger.Component
import dagger.Module
import dagger.Provides

class BlackListBuilder(dependency: BlackListDependency) : SingleViewBuilder<BlackListView, BlackListRouter, BlackListBuilder.BlackListDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): BlackListRouter {
        val view = createView(parentViewGroup)
        val controller = BlackListController()
        // Module here is the nested class, not dagger.Module, which is why that annotation is
        // fully qualified at the declaration.
        val component = Module(view, controller, activity).run {
            BlacklistComponent
                    .builder()
                    .dependency(dependency)
                    .module(this)
                    .build()
        }
        return BlackListRouter(view, controller, component)
    }

    @Component(dependencies = [BlackListDependency::class], modules = [Module::class])
    @BlacklistScope
    interface BlackListComponent : BaseComponent<BlackListController>,
            EmptyItemBuilder.EmptyItemDependency,
            UserItemBuilder.UserItemDependency {
        /**
         * Lets a BlackListRepository instance receive member injection from this component's
         * bindings.
         */
        fun inject(repository: BlackListRepository)
    }

    /**
     * Empty, so every binding the screen needs comes from Module.
     */
    interface BlackListDependency {

    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BlackListView {
        return inflater.inflate(R.layout.activity_blacklist, parentViewGroup, false) as BlackListView
    }

    @dagger.Module
    class Module constructor(view: BlackListView,
                                    controller: BlackListController,
                                    private val activity: XhsActivity)
        : ViewRouter<BlackListView, BlackListController>(view, controller) {

        @BlacklistScope
        @Provides
        fun presenter() = BlackListPresenter(view)

        /**
         * Scoped, so every injection point within one component gets the same adapter instance.
         */
        @BlacklistScope
        @Provides
        fun adapter() = MultiTypeAdapter()

        @BlacklistScope
        @Provides
        fun activity() = activity

        /**
         * The repository is constructed directly from the activity rather than through the inject
         * method.
         */
        @BlacklistScope
        @Provides
        fun createInteractor() = BlackListRepository(activity)

        @BlacklistScope
        @Provides
        fun getUserServices(): UserServices = ApiHelper.userServices()
    }
}

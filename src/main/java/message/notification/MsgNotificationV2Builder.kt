/*
 * Assembles the notification screen. build inflates the view, creates a controller, and builds a
 * Dagger component from a Module that holds the view, the controller and the activity, plus the
 * outside Dependency. It returns a router that wraps all three. The Module supplies
 * activity-scoped binders, the adapter, the presenters and two values read from the launching
 * intent.
 */
package message.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.message.service.MessageApiImpl
import app.notification.binder.EndItemBinder
import app.notification.binder.component.NotificationItemBuilder
import app.message.notification.MsgNotificationPresenter
import child.builder.ChildItemBuilder
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.ui.message.notificationV2.MsgNotificationV2View
import dagger.Provides
import app.framework.BaseComponent
import app.framework.arch.BaseModule
import app.framework.SingleViewBuilder

class MsgNotificationV2Builder(dependency: Dependency) : SingleViewBuilder<MsgNotificationV2View, MsgNotificationV2Router, MsgNotificationV2Builder.Dependency>(dependency){

    /**
     * The module must hold the same view and controller that go to the router, so that injected
     * parts and the router share those instances.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity) : MsgNotificationV2Router {
        val view = createView(parentViewGroup)
        val controller = MsgNotificationV2Controller()
        val component = NotificationComponent.builder().apply {
            setModule(Module(
                view = view,
                controller = controller,
                activity = activity
            ))
            setDependency(dependency)
        }.build()
        return MsgNotificationV2Router(view, controller, component)

    }

    /**
     * The cast requires the root of amsg_notification_layout to be a MsgNotificationV2View.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MsgNotificationV2View {
        return inflater.inflate(R.layout.amsg_notification_layout, parentViewGroup, false) as MsgNotificationV2View
    }

    @dagger.Module
    class Module(view: MsgNotificationV2View, controller: MsgNotificationV2Controller, private val activity: XhsActivity) : BaseModule<MsgNotificationV2View, MsgNotificationV2Controller>(view, controller) {

        @ActivityScope
        @Provides
        fun provideController() = EndItemBinder()

        @Provides
        fun activity(): XhsActivity = activity

        @ActivityScope
        @Provides
        fun adapter(): MultiTypeAdapter = MultiTypeAdapter()

        @ActivityScope
        @Provides
        fun provideTracker(): MessageApiImpl = MessageApiImpl()

        /**
         * getStringExtra gives null when the extra is absent, so the type falls back to
         * "sysNotification".
         */
        @ActivityScope
        @Provides
        fun getNotificationType() = activity.intent.getStringExtra("notification_type") ?: "sysNotification"

        /**
         * An absent extra gives 0 unread.
         */
        @ActivityScope
        @Provides
        fun getUnreadCount() = activity.intent.getIntExtra("unread_count", 0)

        /**
         * The presenter wraps the same view that build passed into the module.
         */
        @ActivityScope
        @Provides
        fun presenter() = MsgNotificationV2Presenter(view)

        @ActivityScope
        @Provides
        fun repository() = MsgNotificationPresenter()
    }

    @ActivityScope
    @dagger.Component(dependencies = [Dependency::class], modules = [Module::class])
    internal interface Component : BaseComponent<MsgNotificationV2Controller>, NotificationItemBuilder.NotificationDependency,
        ChildItemBuilder.ParentComponent {
        /**
         * This is Dagger members injection; it fills the injectable fields of an existing
         * presenter.
         */
        fun inject(presenter: MsgNotificationPresenter)

        /**
         * It injects as inject does and returns the same instance passed in, so the call can be
         * chained.
         */
        fun injectRepository(presenter: MsgNotificationPresenter): MsgNotificationPresenter
    }

    /**
     * It declares no members, so the component draws no bindings from it.
     */
    interface Dependency
}

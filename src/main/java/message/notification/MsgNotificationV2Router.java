/*
 * Owns the child routers of the notification screen. One item-binder child is attached in onAttach
 * and stays, while the controller attaches a transient child for the length of each load and
 * removes it afterwards. The constructor also passes the controller's repository into the
 * component when it is present.
 */
package message.notification;

import com.lorvodex.xhs.ui.message.notificationV2.MsgNotificationV2View;

import app.framework.BaseRouter;
import app.notification.binder.component.NotificationItemResult;
import app.child.router.ChildRouter;
import app.child.router.ChildRouterBuilder;
import app.notification.binder.component.NotificationItemBuilder;
import app.notification.model.NotificationBean;

import kotlin.jvm.internal.Reflection;

public final class MsgNotificationV2Router extends BaseRouter<MsgNotificationV2View, MsgNotificationV2Controller, MsgNotificationV2Router, MsgNotificationV2Builder.Component> {
    public final NotificationItemBuilder binderBuilder;
    public final ChildRouterBuilder childBuilder;
    public ChildRouter childRouter;

    /**
     * Builds the item binder around the controller's adapter and registers it for
     * NotificationBean, so the adapter renders notification rows next to the footer type that the
     * controller registers.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        final NotificationItemResult binderRouter = this.binderBuilder.build(((MsgNotificationV2Controller) getController()).getAdapter());
        ((MsgNotificationV2Controller) getController()).getAdapter().register(Reflection.getOrCreateKotlinClass(NotificationBean.class), binderRouter.getBinder());
        attachChild(binderRouter);
    }

    /**
     * Builds a new child on each call and keeps only the newest in childRouter, which is the one
     * detachChildRouter removes.
     */
    public final void attachChildRouter() {
        this.childRouter = this.childBuilder.build();
        ChildRouter childRouter = this.childRouter;
        if (childRouter != null) {
            attachChild(childRouter);
        }
    }

    /**
     * Safe to call again: after the first detach the field is null and later calls do nothing.
     */
    public final void detachChildRouter() {
        ChildRouter childRouter = this.childRouter;
        if (childRouter != null) {
            detachChild(childRouter);
            this.childRouter = null;
        }
    }

    public MsgNotificationV2Router(MsgNotificationV2View view, MsgNotificationV2Controller controller, MsgNotificationV2Builder.Component component) {
        super(view, controller, component);
        this.binderBuilder = new NotificationItemBuilder(component);
        this.childBuilder = new ChildRouterBuilder(component);
        // Injected only when non-null, so the controller's repository must already be set when
        // this router is constructed.
        if (controller.getRepository() != null) {
            component.injectRepository(controller.getRepository());
        }
    }
}

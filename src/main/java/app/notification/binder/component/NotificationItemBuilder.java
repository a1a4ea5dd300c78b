/*
 * Assembles one notification item. build makes a new binder and controller and wraps them with the
 * adapter in a NotificationModule. It then builds a BinderComponentImpl from that module plus the
 * dependency, and returns all three inside a NotificationItemResult. The dependency interface
 * supplies the notification type and activity that injection copies into the controller.
 */
package app.notification.binder.component;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class NotificationItemBuilder extends BaseModuleBuilder<MsgNotificationBinder, NotificationItemResult, NotificationItemBuilder.NotificationDependency> {

    public NotificationItemBuilder(NotificationDependency dependency) {
        super(dependency);
    }

    public final NotificationItemResult build(MultiTypeAdapter adapter) {
        // createBinder is called on each build, so every result gets its own binder and subject
        // streams.
        MsgNotificationBinder binder = createBinder();
        NotificationController controller = new NotificationController();
        BinderComponentImpl.Builder componentBuilder = BinderComponentImpl.builder()
                .setDependency(getDependency())
                .setModule(new NotificationModule(binder, controller, adapter));
        NotificationComponent component = componentBuilder.build();
        return new NotificationItemResult(binder, controller, component);
    }


    public static final class NotificationModule extends BaseModuleBuilderModule<MsgNotificationBinder, NotificationController> {

        public NotificationModule(MsgNotificationBinder binder, NotificationController controller, MultiTypeAdapter adapter) {
            super(binder, controller);
        }

        public final NotificationPresenter presenter() {
            // Returns a new presenter per call; the component's DoubleCheck keeps only the first.
            return new NotificationPresenter(getBinder());
        }
    }


    @Override
    public MsgNotificationBinder createBinder() {
        return new MsgNotificationBinder();
    }


    public interface NotificationDependency {
        /**
         * Both methods must return non-null, or component injection throws.
         */
        String getNotificationType();

        XhsActivity activity();
    }

    public interface NotificationComponent extends BaseComponent<NotificationController> {
    }
}

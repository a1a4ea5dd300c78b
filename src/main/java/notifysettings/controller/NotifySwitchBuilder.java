/*
 * Assembles the switch item. build creates a fresh binder and controller, ties them into a
 * NotifySwitchModule, and builds a component from that module plus the dependency given at
 * construction. NotifySwitchDependency lists what the parent must supply: the switch stream,
 * activity, repository and adapter, which the component copies into the controller on inject.
 */
package notifysettings.controller;

import app.framework.BaseComponent;
import notifysettings.NotifySettingsRepository;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.notifysettings.item.notifyswitch.NotifySwitchItemBinder;

/**
 * 通知设置
 */
public final class NotifySwitchBuilder extends
        BaseModuleBuilder<NotifySwitchItemBinder, NotifySwitchBuildResult, NotifySwitchBuilder.NotifySwitchDependency> {
    public final NotifySwitchBuildResult build() {
        NotifySwitchItemBinder binder = createBinder();
        NotifySwitchController controller = new NotifySwitchController();
        DaggerNotifySwitchComponent.Builder builder = DaggerNotifySwitchComponent.builder();
        builder.setDependency(getDependency());
        // The module receives the same binder and controller instances that go into the returned
        // result.
        NotifySwitchModule notifySwitchModule = new NotifySwitchBuilder.NotifySwitchModule(binder, controller);
        builder.setModule(notifySwitchModule);
        NotifySwitchBuilder.NotifySwitchComponent component = builder.build();
        // build only creates the component and does not call inject, so the controller's fields
        // stay unset until something injects it.
        return  new NotifySwitchBuildResult(binder, controller, component);
    }

     @Override
     public NotifySwitchItemBinder createBinder() {
         // Each call returns a new binder, so each build gets its own.
         NotifySwitchItemBinder notifySwitchItemBinder = new NotifySwitchItemBinder();
         return notifySwitchItemBinder;
    }

    /**
     * Module 定义
     */
    public static final class NotifySwitchModule extends
            BaseModuleBuilderModule<NotifySwitchItemBinder, NotifySwitchController> {
        public NotifySwitchModule(NotifySwitchItemBinder binder,
                                  NotifySwitchController controller) {
            super(binder, controller);
        }

        public final NotifySwitchPresenter presenter() {
            // A new presenter is created on each call; the component's DoubleCheck keeps this to
            // one per component.
            NotifySwitchPresenter notifySwitchPresenter = new NotifySwitchPresenter(getBinder());
            return notifySwitchPresenter;
        }
    }

    /**
     * Component 定义
     */
    public interface NotifySwitchComponent extends
            BaseComponent<NotifySwitchController> {
    }

    /**
     * Component 依赖
     */
    public interface NotifySwitchDependency {
        /**
         * A PublishSubject delivers each value only to subscribers present at that moment and does
         * not replay earlier values.
         */
        io.reactivex.subjects.PublishSubject<Boolean> switchStream();

        XhsActivity activity();

        NotifySettingsRepository notifySettingsRepository();

        MultiTypeAdapter adapter();
    }

    /**
     * 构造器
     */
    public NotifySwitchBuilder(NotifySwitchDependency dependency) {
        // The dependency is passed to the base builder, and build reads it back through
        // getDependency.
        super(dependency);
    }

}

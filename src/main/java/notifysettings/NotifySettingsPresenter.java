/*
 * Router for the notify-settings screen. On construction it injects the controller's repository
 * through the component. On attach it builds a switch item router and a title item router from the
 * same component, registers their binders on the controller's adapter, and attaches both routers
 * as children.
 */
package notifysettings;

import app.framework.BaseRouter;
import notifysettings.controller.NotifySwitchBuilder;
import notifysettings.title.NotifyTitleBuilder;
import app.base.widgets.list.item.builder.BaseItemRouter;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsView;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyBean;

public final class NotifySettingsPresenter extends BaseRouter<NotifySettingsView, NotifySettingsController, NotifySettingsPresenter, NotifySettingsBuilder.NotifySettingsComponent> {
    public NotifySettingsPresenter(NotifySettingsView view, NotifySettingsController controller, NotifySettingsBuilder.NotifySettingsComponent component) {
        super(view, controller, component);
        // This runs in the constructor, so the repository's injected fields are set before
        // onAttach builds any child from this component.
        component.inject(controller.getNotifySettingsRepository());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        NotifySwitchBuilder builder;
        NotifyTitleBuilder builder2;
        BaseItemRouter baseRouter;
        BaseItemRouter baseRouter2;
        builder = new NotifySwitchBuilder(getComponent());
        baseRouter = builder.build();
        builder2 = new NotifyTitleBuilder(getComponent());
        baseRouter2 = builder2.build();
        MultiTypeAdapter adapter = getController().getAdapter();
        // The adapter picks a binder by item class: String items render through the title binder,
        // and NotifyBean items render through the switch binder.
        adapter.register(String.class, baseRouter2.getBinder());
        adapter.register(NotifyBean.class, baseRouter.getBinder());
        // Both children are attached only after both binders are registered, and the title router
        // is attached before the switch router.
        attachChild(baseRouter2);
        attachChild(baseRouter);
    }
}

/*
 * A router that binds the service item binder to ServiceItemController and ServiceItemComponent
 * via BaseRouter's constructor. It adds no members, so every behavior comes from BaseRouter.
 */
package app.setting.main.item;

import app.setting.service.ServiceItemBuilder.ServiceItemComponent;
import app.setting.service.ServiceItemController;
import app.core.widgets.adapter.linker.base.BaseRouter;
import com.lorvodex.xhs.v2.setting.item.service.SettingServiceItemBinder;

public final class SettingServicePresenter extends BaseRouter<SettingServiceItemBinder, ServiceItemController, SettingServicePresenter, ServiceItemComponent> {
    public SettingServicePresenter(SettingServiceItemBinder settingServiceItemBinder, ServiceItemController serviceItemController, ServiceItemComponent component) {
        super(settingServiceItemBinder, serviceItemController, component);
    }
}

/*
 * A router that binds the space item binder to SpaceItemController and SpaceItemComponent via
 * BaseRouter's constructor. It declares no other members, so all of its behavior is inherited.
 */
package app.setting.main.item;

import app.setting.space.SpaceItemBuilder.SpaceItemComponent;
import app.setting.space.SpaceItemController;
import app.core.widgets.adapter.linker.base.BaseRouter;
import com.lorvodex.xhs.v2.setting.item.space.SettingSpaceItemBinder;

public final class SettingSpacePresenter extends BaseRouter<SettingSpaceItemBinder, SpaceItemController, SettingSpacePresenter, SpaceItemComponent> {
    public SettingSpacePresenter(SettingSpaceItemBinder settingSpaceItemBinder, SpaceItemController spaceItemController, SpaceItemComponent spaceItemComponent) {
        super(settingSpaceItemBinder, spaceItemController, spaceItemComponent);
    }
}

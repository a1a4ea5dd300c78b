/*
 * Assembles one space settings row. build() makes a fresh binder and controller and puts them in a
 * module. It builds the component from that module and the builder's dependency, then returns a
 * SettingSpacePresenter holding binder, controller and component. The dependency interface
 * declares no members, yet the component builder still requires a non-null instance.
 */
package app.setting.space;

import com.lorvodex.xhs.v2.setting.item.space.SettingSpaceItemBinder;

import app.framework.BaseComponent;
import app.setting.main.item.SettingSpaceHolder;
import app.setting.main.item.SettingSpacePresenter;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class SpaceItemBuilder extends BaseModuleBuilder<SettingSpaceItemBinder, SettingSpacePresenter, SpaceItemBuilder.SpaceItemDependency> {

    public interface SpaceItemComponent extends BaseComponent<SpaceItemController> {
    }

    public interface SpaceItemDependency {
    }

    public static final class SpaceItemModule extends BaseModuleBuilderModule<SettingSpaceItemBinder, SpaceItemController> {
        public SpaceItemModule(SettingSpaceItemBinder settingSpaceItemBinder, SpaceItemController spaceItemController) {
            super(settingSpaceItemBinder, spaceItemController);
        }

        public final SettingSpaceHolder presenter() {
            // Builds a new holder per call over the module's binder; the component's cached
            // provider keeps only the first one.
            return new SettingSpaceHolder(getBinder());
        }
    }

    @Override
    public SettingSpaceItemBinder createBinder() {
        return new SettingSpaceItemBinder();
    }

    public SpaceItemBuilder(SpaceItemDependency spaceItemDependency) {
        super(spaceItemDependency);
    }

    public final SettingSpacePresenter build() {
        SettingSpaceItemBinder createBinder = createBinder();
        SpaceItemController spaceItemController = new SpaceItemController();
        // getDependency() must be non-null even though no member of it is ever read.
        SpaceItemComponent build = SpaceItemComponentImpl.builder().setDependency(getDependency()).setModule(new SpaceItemModule(createBinder, spaceItemController)).build();
        return new SettingSpacePresenter(createBinder, spaceItemController, build);
    }
}

/*
 * Adapts the module's presenter() method to a Provider. Each get() builds a new holder through the
 * module, and the component's DoubleCheck wrapper turns that into one holder per component.
 */
package app.setting.space;

import app.setting.main.item.SettingSpaceHolder;
import app.setting.space.SpaceItemBuilder.SpaceItemModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpaceItemPresenterFactory implements Factory<SettingSpaceHolder> {
    public final SpaceItemModule module;

    public static SpaceItemPresenterFactory create(SpaceItemModule spaceItemModule) {
        return new SpaceItemPresenterFactory(spaceItemModule);
    }

    public static SettingSpaceHolder providePresenter(SpaceItemModule spaceItemModule) {
        SettingSpaceHolder presenter = spaceItemModule.presenter();
        // A null from presenter() becomes a NullPointerException here instead of surfacing later
        // in the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public SettingSpaceHolder get() {
        return providePresenter(this.module);
    }

    public SpaceItemPresenterFactory(SpaceItemModule spaceItemModule) {
        this.module = spaceItemModule;
    }
}

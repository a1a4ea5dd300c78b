/*
 * Injection wiring for a space row. The constructor turns the module into a cached presenter
 * provider, and inject() only sets that presenter on the controller. The dependency is checked by
 * Builder but not kept after construction.
 */
package app.setting.space;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.setting.main.item.SettingSpaceHolder;
import app.setting.space.SpaceItemBuilder.SpaceItemComponent;
import app.setting.space.SpaceItemBuilder.SpaceItemDependency;
import app.setting.space.SpaceItemBuilder.SpaceItemModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class SpaceItemComponentImpl implements SpaceItemComponent {
    public Provider<SettingSpaceHolder> presenterProvider;

    public final void initialize(SpaceItemModule spaceItemModule, SpaceItemDependency spaceItemDependency) {
        // Wrapping the factory in DoubleCheck means every controller injected through this
        // component shares one holder.
        this.presenterProvider = DoubleCheck.provider(SpaceItemPresenterFactory.create(spaceItemModule));
    }

    @Override // app.setting.space.SpaceItemBuilder.SpaceItemComponent
    public void inject(SpaceItemController spaceItemController) {
        injectController(spaceItemController);
    }

    public final SpaceItemController injectController(SpaceItemController spaceItemController) {
        // Returns the same controller it was given, after setting its presenter.
        ControllerBinder.injectPresenter(spaceItemController, this.presenterProvider.get());
        return spaceItemController;
    }

    public static final class Builder {
        public SpaceItemDependency dependency;
        public SpaceItemModule module;

        public Builder setDependency(SpaceItemDependency spaceItemDependency) {
            // Null is rejected here even though SpaceItemDependency has no members to call.
            Preconditions.checkNotNull(spaceItemDependency);
            this.dependency = spaceItemDependency;
            return this;
        }

        public Builder setModule(SpaceItemModule spaceItemModule) {
            Preconditions.checkNotNull(spaceItemModule);
            this.module = spaceItemModule;
            return this;
        }

        public SpaceItemComponent build() {
            // A missing module or dependency throws IllegalStateException; the module is checked
            // first.
            Preconditions.checkBuilderRequirement(this.module, SpaceItemModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, SpaceItemDependency.class);
            return new SpaceItemComponentImpl(this.module, this.dependency);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public SpaceItemComponentImpl(SpaceItemModule spaceItemModule, SpaceItemDependency spaceItemDependency) {
        initialize(spaceItemModule, spaceItemDependency);
    }
}

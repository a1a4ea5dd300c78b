/*
 * Fills in the dark-skin controller's fields. The nested Builder collects a module and a
 * dependency, and both are required; build then constructs the component, whose constructor sets
 * up a caching provider for the item holder. When inject is called with a controller,
 * injectMembers sets its presenter from that provider. It then copies the activity and the
 * theme-change subject from the dependency into the controller through DarkSkinControllerInjector.
 * The provider is created once per component, so every injection through the same component
 * receives the same holder.
 */
package l.f0.u1.r0.i.r.darkskin;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.setting.main.item.SettingDarkSkinHolder;
import dagger.internal.Preconditions;

public final class DarkSkinComponentImpl implements DarkSkinBuilder.DarkSkinComponent {
    public final DarkSkinBuilder.DarkSkinDependency dependency;
    public Provider<SettingDarkSkinHolder> presenterProvider;

    public DarkSkinComponentImpl(DarkSkinBuilder.DarkSkinModule darkSkinModuleParam, DarkSkinBuilder.DarkSkinDependency dependencyParam) {
        this.dependency = dependencyParam;
        initialize(darkSkinModuleParam, dependencyParam);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final void initialize(DarkSkinBuilder.DarkSkinModule darkSkinModuleParam, final DarkSkinBuilder.DarkSkinDependency dependencyParam) {
        // DoubleCheck wraps the factory, so module.presenter() runs only on the first get() and
        // later calls return that cached holder.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(DarkSkinPresenterFactory.create(darkSkinModuleParam));
    }

    @Override
    public void inject(DarkSkinController controller) {
        injectMembers(controller);
    }

    /**
     * The presenter is set first, then each dependency value in turn; a null activity or subject
     * makes checkNotNull throw, by which point the earlier fields have already been assigned.
     */
    public final DarkSkinController injectMembers(DarkSkinController instance) {
        ControllerBinder.injectPresenter(instance, this.presenterProvider.get());
        XhsActivity activity = this.dependency.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        DarkSkinControllerInjector.injectActivity(instance, activity);
        io.reactivex.subjects.PublishSubject<Boolean> themeChanges = this.dependency.themeChanges();
        Preconditions.checkNotNull(themeChanges, "Cannot return null from a non-@Nullable component method");
        DarkSkinControllerInjector.injectThemeChanges(instance, themeChanges);
        return instance;
    }

    public static final class Builder {
        public DarkSkinBuilder.DarkSkinDependency dependency;
        public DarkSkinBuilder.DarkSkinModule module;

        public Builder() {
        }

        public Builder setModule(DarkSkinBuilder.DarkSkinModule module) {
            // setModule and setDependency reject null right away with NullPointerException, and
            // calling either one again replaces the earlier value.
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setDependency(DarkSkinBuilder.DarkSkinDependency dependencyParam) {
            Preconditions.checkNotNull(dependencyParam);
            this.dependency = dependencyParam;
            return this;
        }

        /**
         * If either setter was never called, this throws IllegalStateException naming the missing
         * class, so no component exists without both parts.
         */
        public DarkSkinBuilder.DarkSkinComponent build() {
            Preconditions.checkBuilderRequirement(this.module, DarkSkinBuilder.DarkSkinModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, DarkSkinBuilder.DarkSkinDependency.class);
            return new DarkSkinComponentImpl(this.module, this.dependency);
        }
    }
}

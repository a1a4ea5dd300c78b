/*
 * Fills in the kid-mode controller's fields. Builder requires both a module and a dependency, and
 * the component built from them caches the holder from KidModePresenterFactory behind a
 * DoubleCheck provider. inject sets the controller's presenter from that provider and then its
 * activity from the dependency via KidModeControllerInjector. Repeated injections through one
 * component share one holder.
 */
package l.f0.u1.r0.i.r.kidmode;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.setting.main.item.SettingKidModeHolder;
import dagger.internal.Preconditions;

public final class KidModeComponentImpl implements KidModeBuilder.KidModeComponent {
    public final KidModeBuilder.KidModeDependency dependency;
    public Provider<SettingKidModeHolder> presenterProvider;

    public KidModeComponentImpl(KidModeBuilder.KidModeModule kidModeModuleParam, KidModeBuilder.KidModeDependency dependencyParam) {
        this.dependency = dependencyParam;
        initialize(kidModeModuleParam, dependencyParam);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final void initialize(KidModeBuilder.KidModeModule kidModeModuleParam, final KidModeBuilder.KidModeDependency dependencyParam) {
        // Only the holder is cached; activity() is called again on each injection.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(KidModePresenterFactory.create(kidModeModuleParam));
    }

    @Override
    public void inject(KidModeController controller) {
        injectMembers(controller);
    }

    public final KidModeController injectMembers(KidModeController instance) {
        // The activity is read from the dependency after the presenter is set; a null activity
        // throws NullPointerException.
        ControllerBinder.injectPresenter(instance, this.presenterProvider.get());
        XhsActivity activity = this.dependency.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        KidModeControllerInjector.injectActivity(instance, activity);
        return instance;
    }

    public static final class Builder {
        public KidModeBuilder.KidModeDependency dependency;
        public KidModeBuilder.KidModeModule module;

        public Builder() {
        }

        /**
         * Both setters reject null at once and return this so the calls can be chained.
         */
        public Builder setModule(KidModeBuilder.KidModeModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setDependency(KidModeBuilder.KidModeDependency dependencyParam) {
            Preconditions.checkNotNull(dependencyParam);
            this.dependency = dependencyParam;
            return this;
        }

        /**
         * A missing module or dependency throws IllegalStateException naming its class.
         */
        public KidModeBuilder.KidModeComponent build() {
            Preconditions.checkBuilderRequirement(this.module, KidModeBuilder.KidModeModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, KidModeBuilder.KidModeDependency.class);
            return new KidModeComponentImpl(this.module, this.dependency);
        }
    }
}

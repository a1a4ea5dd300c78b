/*
 * Wires the dialog controller together. Builder checks that both a module and a dependency were
 * set, and the constructor turns the module's presenter factory into a provider. inject then hands
 * a controller its presenter and its activity. The provider is wrapped in DoubleCheck, so one
 * component gives the same Presenter to every controller it injects. initialize must run before
 * injectDialog, which reads presenterProvider, and the constructor guarantees that order.
 */
package ui.finish.dialog;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.core.arch.mvp.base.Presenter;
import ui.finish.dialog.DialogBuilder.DialogComponent;
import ui.finish.dialog.DialogBuilder.DialogDependency;
import ui.finish.dialog.DialogBuilder.DialogModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerDialogComponent implements DialogComponent {
    public Provider<Presenter> presenterProvider;
    public final DialogDependency dependency;

    public DaggerDialogComponent(DialogModule module, DialogDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final DialogModule module, final DialogDependency dependency) {
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
    }

    @Override
    public void inject(DialogController dialogController) {
        injectDialog(dialogController);
    }

    public final DialogController injectDialog(DialogController instance) {
        ControllerBinder.bind(instance, presenterProvider.get());
        // The dependency must return an activity. A null result throws NullPointerException with
        // this message instead of leaving the controller without one.
        DialogMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.activity(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public DialogModule module;

        public DialogDependency dependency;

        public Builder() {
        }

        public Builder setModule(DialogModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(DialogDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public DialogComponent build() {
            // build throws IllegalStateException if either setter was skipped. The setters
            // themselves reject null.
            Preconditions.checkBuilderRequirement(module, DialogModule.class);
            Preconditions.checkBuilderRequirement(dependency, DialogDependency.class);
            return new DaggerDialogComponent(module, dependency);
        }
    }
}

/*
 * Wires the edit-board screen. The builder requires a module and a parent dependency, and the
 * constructor creates memoizing providers for the presenter and the activity. Injection binds that
 * presenter to an EditBoardController, then stores the activity on it. Unlike the dark-mode
 * component, the presenter here is cached, so repeated injections share one instance. activity()
 * hands the same cached activity to any holder of the component.
 */
package l.f0.u1.r0.editboard;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.Preconditions;

public final class EditBoardComponentImpl implements EditBoardBuilder.EditBoardComponent {
    public Provider<EditBoardPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;

    public EditBoardComponentImpl(EditBoardBuilder.EditBoardModule editBoardModule, EditBoardBuilder.EditBoardDependency editBoardDependency) {
        initialize(editBoardModule, editBoardDependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(EditBoardBuilder.EditBoardModule editBoardModule, EditBoardBuilder.EditBoardDependency editBoardDependency) {
        // Both providers are wrapped in DoubleCheck, so each module method runs at most once per
        // component, and later get() calls return the same object.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(EditBoardPresenterProvider.create(editBoardModule));
        this.activityProvider = dagger.internal.DoubleCheck.provider(ParentActivityProvider.create(editBoardModule));
    }

    @Override
    public void inject(EditBoardController editBoardController) {
        injectEditBoardController(editBoardController);
    }

    @Override
    public XhsActivity activity() {
        return this.activityProvider.get();
    }

    public final EditBoardController injectEditBoardController(EditBoardController editBoardController) {
        // The presenter is bound before the activity is injected, the same order as in the
        // dark-mode component.
        ControllerBinder.bind(editBoardController, this.presenterProvider.get());
        EditBoardControllerInjector.injectActivity(editBoardController, this.activityProvider.get());
        return editBoardController;
    }

    public static final class Builder {
        public EditBoardBuilder.EditBoardModule editBoardModule;
        public EditBoardBuilder.EditBoardDependency editBoardDependency;

        public Builder() {
        }

        public Builder setParentComponent(EditBoardBuilder.EditBoardDependency editBoardDependency) {
            this.editBoardDependency = (EditBoardBuilder.EditBoardDependency) Preconditions.checkNotNull(editBoardDependency);
            return this;
        }

        public Builder setModule(EditBoardBuilder.EditBoardModule editBoardModule) {
            this.editBoardModule = (EditBoardBuilder.EditBoardModule) Preconditions.checkNotNull(editBoardModule);
            return this;
        }

        public EditBoardBuilder.EditBoardComponent build() {
            // Both requirements are checked in build(), so a missing setter call fails here with
            // IllegalStateException rather than when a provider is first used.
            Preconditions.checkBuilderRequirement(this.editBoardModule, EditBoardBuilder.EditBoardModule.class);
            Preconditions.checkBuilderRequirement(this.editBoardDependency, EditBoardBuilder.EditBoardDependency.class);
            return new EditBoardComponentImpl(this.editBoardModule, this.editBoardDependency);
        }
    }
}

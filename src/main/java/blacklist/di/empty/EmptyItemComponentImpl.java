/*
 * Component for the empty-state item, built through its nested builder, which requires both a
 * scope and a dependency. It holds one cached presenter provider made from the scope.
 * inject(controller) hands that presenter to the controller, so repeated injection through one
 * component reuses a single presenter bound to the scope's binder.
 */
package blacklist.di.empty;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class EmptyItemComponentImpl implements EmptyItemBuilder.EmptyItemComponent {
    public Provider<EmptyItemPresenter> presenterProvider;

    public static final class EmptyItemComponentBuilder {
        public EmptyItemBuilder.EmptyItemDependency dependency;
        public EmptyItemBuilder.EmptyItemScope module;

        public EmptyItemComponentBuilder() {
        }

        /**
         * Both parts are required. checkBuilderRequirement throws IllegalStateException naming the
         * missing type, so a component is never created with a null scope or dependency.
         */
        public EmptyItemBuilder.EmptyItemComponent build() {
            Preconditions.checkBuilderRequirement(this.module, EmptyItemBuilder.EmptyItemScope.class);
            Preconditions.checkBuilderRequirement(this.dependency, EmptyItemBuilder.EmptyItemDependency.class);
            return new EmptyItemComponentImpl(this.module, this.dependency);
        }

        public EmptyItemComponentBuilder dependency(EmptyItemBuilder.EmptyItemDependency emptyItemDependency) {
            Preconditions.checkNotNull(emptyItemDependency);
            this.dependency = emptyItemDependency;
            return this;
        }

        public EmptyItemComponentBuilder module(EmptyItemBuilder.EmptyItemScope emptyItemScope) {
            Preconditions.checkNotNull(emptyItemScope);
            this.module = emptyItemScope;
            return this;
        }
    }

    public EmptyItemComponentImpl(EmptyItemBuilder.EmptyItemScope module, EmptyItemBuilder.EmptyItemDependency dependency) {
        initialize(module, dependency);
    }

    public static EmptyItemComponentBuilder builder() {
        return new EmptyItemComponentBuilder();
    }

    public final void initialize(EmptyItemBuilder.EmptyItemScope module, EmptyItemBuilder.EmptyItemDependency dependency) {
        // DoubleCheck wraps the factory so the first get() asks the scope for a presenter and
        // every later get() returns that same one.
        this.presenterProvider = DoubleCheck.provider(EmptyPresenterFactory.create(module));
    }

    /**
     * Sets the controller's presenter and returns the same controller, which allows chaining.
     */
    public final EmptyItemController injectController(EmptyItemController emptyItemController) {
        ControllerBinder.injectPresenter(emptyItemController, this.presenterProvider.get());
        return emptyItemController;
    }

    @Override
    public void inject(EmptyItemController emptyItemController) {
        injectController(emptyItemController);
    }
}

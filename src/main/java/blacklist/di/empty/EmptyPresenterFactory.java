/*
 * Supplies empty-state presenters by asking the stored scope for one on each get(). It keeps no
 * cache itself, so EmptyItemComponentImpl wraps it in DoubleCheck to get one presenter per
 * component.
 */
package blacklist.di.empty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyPresenterFactory implements Factory<EmptyItemPresenter> {
    public final EmptyItemBuilder.EmptyItemScope module;

    public EmptyPresenterFactory(EmptyItemBuilder.EmptyItemScope emptyItemScope) {
        this.module = emptyItemScope;
    }

    public static EmptyPresenterFactory create(EmptyItemBuilder.EmptyItemScope emptyItemScope) {
        return new EmptyPresenterFactory(emptyItemScope);
    }

    public static EmptyItemPresenter providePresenter(EmptyItemBuilder.EmptyItemScope emptyItemScope) {
        EmptyItemPresenter presenter = emptyItemScope.presenter();
        // Turns a null from the scope into a NullPointerException carrying this message, instead
        // of handing null on to the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public EmptyItemPresenter get() {
        return providePresenter(this.module);
    }
}

/*
 * Supplies user-item presenters by asking the stored scope for a new one on each get(). Caching is
 * left to the DoubleCheck wrapper in UserItemComponentImpl.
 */
package blacklist.di.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPresenterFactory implements Factory<UserItemPresenter> {
    public final UserItemBuilder.UserItemScope module;

    public UserPresenterFactory(UserItemBuilder.UserItemScope userItemScope) {
        this.module = userItemScope;
    }

    public static UserPresenterFactory create(UserItemBuilder.UserItemScope userItemScope) {
        return new UserPresenterFactory(userItemScope);
    }

    public static UserItemPresenter providePresenter(UserItemBuilder.UserItemScope userItemScope) {
        UserItemPresenter presenter = userItemScope.presenter();
        // A null from the scope fails here with NullPointerException and this message, instead of
        // reaching the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public UserItemPresenter get() {
        return providePresenter(this.module);
    }
}

/*
 * Component for the blacklisted-user item, assembled by its nested builder from a scope and a
 * dependency, both of which are required. It caches one presenter made from the scope and keeps
 * the dependency. That lets inject(controller) give the controller both the presenter and the
 * activity the dependency supplies.
 */
package blacklist.di.user;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class UserItemComponentImpl implements UserItemBuilder.UserItemComponent {
    /**
     * Kept because the activity is read from it on each injection rather than being cached in a
     * provider.
     */
    public final UserItemBuilder.UserItemDependency dependency;
    public Provider<UserItemPresenter> presenterProvider;

    public static final class UserItemComponentBuilder {
        public UserItemBuilder.UserItemDependency dependency;
        public UserItemBuilder.UserItemScope module;

        public UserItemComponentBuilder() {
        }

        public UserItemBuilder.UserItemComponent build() {
            Preconditions.checkBuilderRequirement(this.module, UserItemBuilder.UserItemScope.class);
            Preconditions.checkBuilderRequirement(this.dependency, UserItemBuilder.UserItemDependency.class);
            return new UserItemComponentImpl(this.module, this.dependency);
        }

        public UserItemComponentBuilder dependency(UserItemBuilder.UserItemDependency userItemDependency) {
            Preconditions.checkNotNull(userItemDependency);
            this.dependency = userItemDependency;
            return this;
        }

        public UserItemComponentBuilder module(UserItemBuilder.UserItemScope userItemScope) {
            Preconditions.checkNotNull(userItemScope);
            this.module = userItemScope;
            return this;
        }
    }

    public UserItemComponentImpl(UserItemBuilder.UserItemScope module, UserItemBuilder.UserItemDependency dependency) {
        // This final field is set once here, and injectController reads it later.
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static UserItemComponentBuilder builder() {
        return new UserItemComponentBuilder();
    }

    public final void initialize(UserItemBuilder.UserItemScope module, UserItemBuilder.UserItemDependency dependency) {
        // Only the presenter is cached through DoubleCheck. The first get() asks the scope for a
        // presenter, and later calls return the same one.
        this.presenterProvider = DoubleCheck.provider(UserPresenterFactory.create(module));
    }

    public final UserItemController injectController(UserItemController userItemController) {
        ControllerBinder.injectPresenter(userItemController, this.presenterProvider.get());
        XhsActivity activity = this.dependency.activity();
        // A null activity from the dependency throws NullPointerException here, so this path never
        // stores null in the controller.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        UserItemInjector.injectActivity(userItemController, activity);
        return userItemController;
    }

    @Override
    public void inject(UserItemController userItemController) {
        injectController(userItemController);
    }
}

/*
 * Builds one blacklisted-user list item. build() makes a new binder and controller, puts them in a
 * scope that can create the item's presenter, assembles a component from that scope and the parent
 * dependency, and returns a linker owning all three. The dependency must supply the activity,
 * which the component later injects into the controller so it can open user pages.
 */
package blacklist.di.user;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.blacklist.item.user.BlackUserItemBinder;

import kotlin.jvm.internal.Intrinsics;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class UserItemBuilder extends BaseModuleBuilder<BlackUserItemBinder, UserItemLinker, UserItemBuilder.UserItemDependency> {

    public interface UserItemComponent extends BaseComponent<UserItemController> {
    }

    public static final class UserItemScope extends BaseModuleBuilderModule<BlackUserItemBinder, UserItemController> {
        public UserItemScope(BlackUserItemBinder blackUserItemBinder, UserItemController userItemController) {
            super(blackUserItemBinder, userItemController);
        }

        /**
         * Creates a fresh presenter over this scope's binder each time it is called. Reuse within
         * one item depends on the component's caching provider.
         */
        public final UserItemPresenter presenter() {
            return new UserItemPresenter(getBinder());
        }
    }

    public interface UserItemDependency {
        /**
         * Read by the component each time it injects a controller. Returning null here makes that
         * injection throw.
         */
        XhsActivity activity();
    }

    public UserItemBuilder(UserItemDependency dependency) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public final UserItemLinker build() {
        BlackUserItemBinder create = createBinder();
        UserItemController userItemController = new UserItemController();
        UserItemComponentImpl.UserItemComponentBuilder builder = UserItemComponentImpl.builder();
        builder.dependency(getDependency());
        // The same binder and controller go into both the scope and the linker, so the presenter's
        // click stream comes from the binder the linker holds.
        builder.module(new UserItemScope(create, userItemController));
        UserItemComponent build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "component");
        return new UserItemLinker(create, userItemController, build);
    }

    @Override
    public BlackUserItemBinder createBinder() {
        return new BlackUserItemBinder();
    }
}

/*
 * Bundles the binder, controller and component that UserItemBuilder.build() creates together for
 * one user item, and passes them unchanged to the base router.
 */
package blacklist.di.user;

import com.lorvodex.xhs.v2.blacklist.item.user.BlackUserItemBinder;

import app.core.widgets.adapter.linker.base.BaseRouter;

public final class UserItemLinker extends BaseRouter<BlackUserItemBinder, UserItemController, UserItemLinker, UserItemBuilder.UserItemComponent> {
    public UserItemLinker(BlackUserItemBinder blackUserItemBinder, UserItemController userItemController, UserItemBuilder.UserItemComponent userItemComponent) {
        super(blackUserItemBinder, userItemController, userItemComponent);
    }
}

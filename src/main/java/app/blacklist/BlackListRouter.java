/*
 * Wires the screen's list. The constructor injects the controller's repository through the
 * component. onAttach builds the empty-state and user item routers, registers a binder for each of
 * the three item classes the repository places in the list (BlackListUser, IconInfo, LoadingItem),
 * and attaches both item routers as children.
 */
package app.blacklist;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.blacklist.BlackListUser;
import com.lorvodex.xhs.v2.blacklist.BlackListView;

import blacklist.di.empty.EmptyItemBuilder;
import blacklist.di.user.UserItemBuilder;
import app.note.share.IconInfo;
import app.framework.BaseRouter;
import app.loading.model.LoadingItem;
import app.loading.binder.LoadingItemBinder;
import app.widgets.adapter.item.ItemRouter;

import kotlin.jvm.internal.Reflection;

public final class BlackListRouter extends BaseRouter<BlackListView, BlackListController, BlackListRouter, BlackListBuilder.BlackListComponent> {
    public BlackListRouter(BlackListView view, BlackListController controller, BlackListBuilder.BlackListComponent component) {
        super(view, controller, component);
        // getRepository throws if the controller's repository is not yet injected, so the
        // controller must be injected before this router is built.
        component.inject(controller.getRepository());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The component is cast to each builder's dependency interface, so it must implement both
        // EmptyItemDependency and UserItemDependency.
        ItemRouter emptyItem = new EmptyItemBuilder((EmptyItemBuilder.EmptyItemDependency) getComponent()).build();
        ItemRouter userItem = new UserItemBuilder((UserItemBuilder.UserItemDependency) getComponent()).build();
        MultiTypeAdapter adapter = getController().getAdapter();
        // The adapter comes from the controller, so the binders are registered on the same
        // instance that bindLoadMore attaches to the RecyclerView.
        adapter.register(Reflection.getOrCreateKotlinClass(BlackListUser.class), userItem.getBinder());
        adapter.register(Reflection.getOrCreateKotlinClass(IconInfo.class), emptyItem.getBinder());
        adapter.register(Reflection.getOrCreateKotlinClass(LoadingItem.class), new LoadingItemBinder());
        attachChild(emptyItem);
        attachChild(userItem);
    }
}

/*
 * Attaches the store top bar's child screen. On attach it builds the child from a builder created
 * with the parent component, adds the child's view to this router's view and attaches the child
 * router.
 */
package app.store;

import com.lorvodex.xhs.v2.storenew.StoreNewView;

import app.framework.BaseRouter;
import app.storefeed.StoreTopChildBuilder;

public final class StoreTopRouter extends BaseRouter<StoreNewView, StoreTopController, StoreTopRouter, StoreBuilder.StoreComponent> {
    @Override
    public void onAttach() {
        super.onAttach();
        // The build result is cast to BaseRouter, so the child builder must return a router or
        // this throws a ClassCastException.
        BaseRouter childRouter = (BaseRouter) childBuilder.build(this.getView());
        this.getView().addView(childRouter.getView());
        this.attachChild(childRouter);
    }

    public final StoreTopChildBuilder childBuilder;

    public StoreTopRouter(StoreNewView view, StoreTopController controller, StoreBuilder.StoreComponent component) {
        super(view, controller, component);
        this.childBuilder = new StoreTopChildBuilder(component);
    }
}

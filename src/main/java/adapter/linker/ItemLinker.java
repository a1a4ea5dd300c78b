/*
 * Pairs a list-item binder with the controller and component that ControllerHost keeps, so code
 * that registers the binder on an adapter can reach the controller through the same object.
 */
package adapter.linker;

import app.core.foundation.framework.base.ControllerHost;
import app.framework.BaseController;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * Router of one kind of list item: it owns the binder that renders the item, the item's
 * controller and the component that injected it. The parent registers {@link #getBinder()} on
 * its MultiTypeAdapter and then attaches this router, so the controller can react to the
 * binder's events while the list is shown.
 *
 * <p>The item routers are one concept that the screens use under several names; the names form
 * one line of subclasses (ItemLinker, ItemRouter, BinderRouter, BaseItemRouter, ItemBinderRouter,
 * BaseModuleRouter, BaseRouter), so a router built as any of them can be held as any other.
 */
public class ItemLinker<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends ControllerHost<C, L, Comp> {
    /**
     * Set once in the constructor; getBinder is final, so every subclass hands out this same
     * instance.
     */
    private final B binder;

    public ItemLinker(B binder, C controller, Comp component) {
        super(controller, component);
        this.binder = binder;
    }

    public final B getBinder() {
        return binder;
    }
}

/*
 * Only passes binder, controller and component on to ItemBinderRouter, keeping its four type
 * parameters, and adds nothing.
 */
package app.arch.item;

import app.framework.BaseController;
import app.framework.itembinder.ItemBinderRouter;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * The list-item router (see {@link adapter.linker.ItemLinker}) under the name some screens use.
 */
public class BaseModuleRouter<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends ItemBinderRouter<B, C, L, Comp> {

    public BaseModuleRouter(B binder, C controller, Comp component) {
        super(binder, controller, component);
    }
}

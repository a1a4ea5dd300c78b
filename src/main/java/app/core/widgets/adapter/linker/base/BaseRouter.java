/*
 * Adds nothing to BaseModuleRouter. It keeps the same four type parameters, and the constructor
 * forwards binder, controller and component unchanged, so code can use either name.
 */
package app.core.widgets.adapter.linker.base;

import app.framework.BaseController;
import app.arch.item.BaseModuleRouter;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * The list-item router (see {@link adapter.linker.ItemLinker}) under the name some screens use.
 */
public class BaseRouter<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends BaseModuleRouter<B, C, L, Comp> {

    public BaseRouter(B binder, C controller, Comp component) {
        super(binder, controller, component);
    }
}

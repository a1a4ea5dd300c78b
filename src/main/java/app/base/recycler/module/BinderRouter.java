package app.base.recycler.module;

import app.framework.BaseController;
import app.widgets.adapter.item.ItemRouter;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * The list-item router (see {@link adapter.linker.ItemLinker}) under the name some screens use.
 */
public class BinderRouter<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends ItemRouter<B, C, L, Comp> {

    public BinderRouter(B binder, C controller, Comp component) {
        super(binder, controller, component);
    }
}

package app.base.widgets.list.item.builder;

import app.framework.BaseController;
import app.base.recycler.module.BinderRouter;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * The list-item router (see {@link adapter.linker.ItemLinker}) under the name some screens use.
 */
public class BaseItemRouter<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends BinderRouter<B, C, L, Comp> {

    public BaseItemRouter(B binder, C controller, Comp component) {
        super(binder, controller, component);
    }
}

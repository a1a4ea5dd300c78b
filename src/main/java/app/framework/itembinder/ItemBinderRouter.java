/*
 * Forwards the binder, controller and component to BaseItemRouter unchanged. Its bounds require a
 * BaseRecyclerBinder binder and a BaseController controller.
 */
package app.framework.itembinder;

import app.framework.BaseController;
import app.base.widgets.list.item.builder.BaseItemRouter;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * The list-item router (see {@link adapter.linker.ItemLinker}) under the name some screens use.
 */
public class ItemBinderRouter<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends BaseItemRouter<B, C, L, Comp> {

    public ItemBinderRouter(B binder, C controller, Comp component) {
        super(binder, controller, component);
    }
}

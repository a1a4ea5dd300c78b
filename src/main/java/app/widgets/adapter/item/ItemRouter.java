/*
 * Adds no behaviour of its own. It passes binder, controller and component straight to ItemLinker,
 * requiring the binder to be a BaseRecyclerBinder and the controller a BaseController.
 */
package app.widgets.adapter.item;

import app.framework.BaseController;
import adapter.linker.ItemLinker;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * The list-item router (see {@link adapter.linker.ItemLinker}) under the name some screens use.
 */
public class ItemRouter<B extends BaseRecyclerBinder, C extends BaseController, L, Comp> extends ItemLinker<B, C, L, Comp> {

    public ItemRouter(B binder, C controller, Comp component) {
        super(binder, controller, component);
    }
}

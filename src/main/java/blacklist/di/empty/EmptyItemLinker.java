/*
 * Holds the binder, controller and component that EmptyItemBuilder.build() creates together for
 * one empty-state item, and passes all three unchanged to the base router.
 */
package blacklist.di.empty;

import com.lorvodex.xhs.v2.blacklist.item.empty.BlackEmptyItemBinder;

import app.core.widgets.adapter.linker.base.BaseRouter;

public final class EmptyItemLinker extends BaseRouter<BlackEmptyItemBinder, EmptyItemController, EmptyItemLinker, EmptyItemBuilder.EmptyItemComponent> {
    public EmptyItemLinker(BlackEmptyItemBinder blackEmptyItemBinder, EmptyItemController emptyItemController, EmptyItemBuilder.EmptyItemComponent emptyItemComponent) {
        super(blackEmptyItemBinder, emptyItemController, emptyItemComponent);
    }
}

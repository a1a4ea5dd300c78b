/*
 * Holds the card binder, its controller and the component that injects it, as assembled by
 * NoteItemBuilder.build; it adds nothing beyond BaseRouter's constructor.
 */
package xhs.album.note.itembinder.controller;

import app.album.note.controller.NoteCardController;
import app.core.widgets.adapter.linker.base.BaseRouter;

public final class NoteItemRouter extends BaseRouter<NoteCardController, NoteItemController, NoteItemRouter, NoteItemBuilder.NoteItemComponent> {

    public NoteItemRouter(final NoteCardController binder,
                      final NoteItemController controller,
                      NoteItemBuilder.NoteItemComponent component) {
        super(binder, controller, component);
    }
}

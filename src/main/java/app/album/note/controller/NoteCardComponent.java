/*
 * Router that hands a NoteCardController binder, a NoteCardController2 controller and the
 * builder's dependency component to BaseRouter; the null checks run only after the superclass
 * constructor has received them.
 */
package app.album.note.controller;

import app.core.widgets.adapter.linker.base.BaseRouter;

import kotlin.jvm.internal.Intrinsics;

public final class NoteCardComponent extends BaseRouter<NoteCardController, NoteCardController2, NoteCardComponent, NoteCardBuilder.NoteCardComponent> {
    public NoteCardComponent(NoteCardController binder, NoteCardController2 controller, NoteCardBuilder.NoteCardComponent dependency) {
        super(binder, controller, dependency);
        Intrinsics.checkNotNullParameter(binder, "binder");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(dependency, "component");
    }
}

/*
 * Fills a DisplayConfig builder with a note's identifiers. When invoked as a one-argument
 * function, it writes noteId into the name field and uuid into the description field.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.DisplayConfig;

public final class NoteFields extends Lambda implements Function1 {
    public final String noteId;
    public final String uuid;

    public NoteFields(String noteId, String uuid) {
        super(1);
        this.noteId = noteId;
        this.uuid = uuid;
    }

    @Override
    public Object invoke(Object obj) {
        // A builder of any other type fails this cast with ClassCastException, and no fields are
        // set.
        invoke((DisplayConfig.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DisplayConfig.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setName(this.noteId);
        builder.setDescription(this.uuid);
    }
}

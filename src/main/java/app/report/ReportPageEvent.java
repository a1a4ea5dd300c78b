package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.PageEvent;
import app.proto.model.PageInstance;

/**
 * Tags the event with the report page and the note id. reportComment uses it, and its effect
 * matches the other page field callbacks.
 */
public final class ReportPageEvent extends Lambda implements Function1 {
    public final String noteId;

    public ReportPageEvent(String noteId) {
        super(1);
        this.noteId = noteId;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PageEvent.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPage(PageInstance.report_page);
        builder.setNoteId(this.noteId);
    }
}

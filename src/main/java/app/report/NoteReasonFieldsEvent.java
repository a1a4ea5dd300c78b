/*
 * Sets name, description and theme on a DisplayConfig builder from a note id, a uuid and a reason
 * label. The untyped invoke only casts and delegates, returning Unit to satisfy Function1.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.DisplayConfig;

public final class NoteReasonFieldsEvent extends Lambda implements Function1 {
    public final String name;
    public final String noteId;
    public final String uuid;

    public NoteReasonFieldsEvent(String noteId, String uuid, String name) {
        super(1);
        this.noteId = noteId;
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DisplayConfig.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DisplayConfig.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setName(this.noteId);
        builder.setDescription(this.uuid);
        // The label is mapped each time this runs. A null label passes the constructor but throws
        // inside toReportType's parameter check.
        builder.setTheme(ReportHelper.INSTANCE.toReportType(this.name));
    }
}

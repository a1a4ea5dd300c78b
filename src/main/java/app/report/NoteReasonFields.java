/*
 * Fills a DisplayConfig builder for a report that carries a reason. noteId goes to the name, uuid
 * to the description, and the reason label is turned into a theme through ReportHelper.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.DisplayConfig;

public final class NoteReasonFields extends Lambda implements Function1 {
    public final String name;
    public final String noteId;
    public final String uuid;

    /**
     * The parameter order is noteId, uuid, name, so the label comes last even though its field is
     * declared first.
     */
    public NoteReasonFields(String noteId, String uuid, String name) {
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
        // A label that toReportType does not list, including an empty one, sets the theme to
        // ReportReason.OTHER.
        builder.setTheme(ReportHelper.INSTANCE.toReportType(this.name));
    }
}

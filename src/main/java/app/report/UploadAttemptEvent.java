/*
 * Describes an image-upload attempt inside a note report: the item's category is a report image,
 * the status is an upload attempt, and the priority is the image-in-note-report visibility.
 * ReportHelper attaches it when a note is reported without a reason.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;
import app.proto.model.Visibility;

public final class UploadAttemptEvent extends Lambda implements Function1 {
    public UploadAttemptEvent() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.report_image);
        builder.setStatus(ActionType.target_upload_attempt);
        builder.setPriority(Visibility.image_in_note_report);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ItemInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    /**
     * It holds no fields, so a single instance serves every call and the constructor need not be
     * used elsewhere.
     */
    public static final UploadAttemptEvent INSTANCE = new UploadAttemptEvent();
}

/*
 * Describes a successful image upload in a note report: category report image, status upload
 * success, and the image-in-note-report visibility. It differs from UploadAttemptEvent only in the
 * status, and ReportHelper.reportComment is its caller.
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

public final class UploadSuccessEvent extends Lambda implements Function1 {
    public UploadSuccessEvent() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.report_image);
        builder.setStatus(ActionType.target_upload_success);
        builder.setPriority(Visibility.image_in_note_report);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ItemInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    /**
     * Since invoking it changes no state of its own, this one shared instance can be reused across
     * calls.
     */
    public static final UploadSuccessEvent INSTANCE = new UploadSuccessEvent();
}

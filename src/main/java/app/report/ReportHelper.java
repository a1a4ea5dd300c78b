/*
 * Builds and sends report tracking events. Each public report method creates a fresh
 * ShareSheetBuilder, attaches one-argument lambdas that fill the note, page and action sections
 * (plus the reason index when a reason is given), and only then calls send. toReportType turns a
 * reason label into a ReportReason for the theme lambdas. Because every call gets its own builder,
 * calls share no mutable state beyond the stateless singleton.
 */
package app.report;

import app.tracker.ShareSheetBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.proto.model.ReportReason;

public final class ReportHelper {
    /**
     * The class has no fields, so this single instance can be shared freely.
     */
    public static final ReportHelper INSTANCE = new ReportHelper();

    // Maps a displayed report reason label to its tracker report type.
    public final ReportReason toReportType(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Matching is exact and case-sensitive on the whole string, and eight labels each map to
        // their own constant.
        switch (name) {
            case "造谣，伪科学":
                return ReportReason.PSEUDOSCIENCE;
            case "侵权投诉":
                return ReportReason.OTHER_ILLEGAL;
            case "广告内容":
                return ReportReason.ADS;
            case "搬运抄袭":
                return ReportReason.PLAGIARISM;
            case "色情低俗":
                return ReportReason.PORN;
            case "违法违规":
                return ReportReason.ILLEGAL;
            case "不友善内容":
                return ReportReason.MALICE;
            case "虚假互动数据":
                return ReportReason.FAKE;
            // Any other label, such as an empty string or one with extra spaces, falls back to
            // OTHER rather than failing.
            default:
                return ReportReason.OTHER;
        }
    }

    /**
     * Sends an upload-attempt event for a note: NoteFields fills the display config and PageFields
     * marks the report page. No reason index is attached. A null argument throws before any
     * builder is created.
     */
    public final void reportNote(String uuid, String noteId) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.setNoteFields(new NoteFields(noteId, uuid));
        shareSheetBuilder.setPageFields(new PageFields(noteId));
        shareSheetBuilder.setEvent(UploadAttemptEvent.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Pairs a reason index with NoteReasonFields and SubmitAttemptEvent. index is passed through
     * unchanged, and name becomes the theme only when NoteReasonFields is invoked.
     */
    public final void reportNoteWithReason(String name, String uuid, String noteId, int index) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.setReasonIndex(new ReasonIndexSetter(index));
        shareSheetBuilder.setNoteFields(new NoteReasonFields(noteId, uuid, name));
        shareSheetBuilder.setPageFields(new PageNoteFields(noteId));
        shareSheetBuilder.setEvent(SubmitAttemptEvent.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * It has the same shape as reportNote, but its action is UploadSuccessEvent, the image-upload
     * success action.
     */
    public final void reportComment(String uuid, String noteId) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.setNoteFields(new NoteFieldsEvent(noteId, uuid));
        shareSheetBuilder.setPageFields(new ReportPageEvent(noteId));
        shareSheetBuilder.setEvent(UploadSuccessEvent.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * It has the same shape as reportNoteWithReason, but it ends with ReasonSelectEvent, so the
     * recorded action is selecting a report reason rather than a submit attempt.
     */
    public final void reportCommentWithReason(String name, String uuid, String noteId, int index) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.setReasonIndex(new ReasonEventIndex(index));
        shareSheetBuilder.setNoteFields(new NoteReasonFieldsEvent(noteId, uuid, name));
        shareSheetBuilder.setPageFields(new PageFieldsEvent(noteId));
        shareSheetBuilder.setEvent(ReasonSelectEvent.INSTANCE);
        shareSheetBuilder.send();
    }
}

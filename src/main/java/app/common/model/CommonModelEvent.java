package app.common.model;

/**
 * An action on a note from the shared note model (LIKE_NOTE, COLLECT_NOTE_TO_BOARD, ...) and the
 * note it was taken on.
 */
public final class CommonModelEvent {
    private final String action;
    private final String noteId;

    public CommonModelEvent(String action, String noteId) {
        this.action = action;
        this.noteId = noteId;
    }

    public String getAction() {
        return action;
    }

    public String getNoteId() {
        return noteId;
    }
}

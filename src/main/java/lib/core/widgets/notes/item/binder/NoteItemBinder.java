/*
 * Holder for the payload enum; the class has no instances and no state.
 */
package lib.core.widgets.notes.item.binder;

/**
 * The note card binder's partial-update markers, handed to the adapter as diff payloads.
 */
public final class NoteItemBinder {

    private NoteItemBinder() {
    }

    public enum NotePayloadType {
        /** Only the like state and count of the note changed. */
        LIKE
    }
}

/*
 * Immutable event that carries the deleted note to its subscribers.
 */
package libs.xhs.entities.event;

import com.lorvodex.entities.NoteItemBean;

/**
 * Posted on the RxBus once the server deleted a note, carrying the deleted note.
 */
public class NoteDeletedEvent {
    private final NoteItemBean noteItemBean;

    public NoteDeletedEvent(NoteItemBean noteItemBean) {
        this.noteItemBean = noteItemBean;
    }

    public NoteItemBean getNoteItemBean() {
        return noteItemBean;
    }
}

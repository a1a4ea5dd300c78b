package module.service.api.post.note;

import android.content.Context;

/**
 * What the publishing module offers to start a new note from outside it.
 */
public interface PostNoteService {

    /**
     * Opens the note editor. source names where the user started (the home tab name), fromLogin
     * whether the user came straight from logging in, requestCode the editor's result request.
     */
    void startPostNote(Context context, String source, boolean fromLogin, int requestCode);
}

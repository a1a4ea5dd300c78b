/*
 * Builds an explicit intent to NoteDetailActivity that carries the note id under the extra key
 * "id".
 */
package app.core.matrix.common.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvodex.matrix.v2.notedetail.NoteDetailActivity;

/**
 * Opens one note's detail page by its id.
 */
public final class NoteJumper {

    private NoteJumper() {
    }

    public static void openNote(Context context, String noteId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", noteId);
        Intent intent = new Intent(context, NoteDetailActivity.class).putExtras(bundle);
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

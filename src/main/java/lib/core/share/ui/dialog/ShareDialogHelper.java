/*
 * Builds a plain-text send intent from the note and opens the chooser, then calls show, success
 * and dismiss in that order right after the chooser starts; a null note gets only onFail.
 */
package lib.core.share.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import com.lorvodex.entities.NoteItemBean;

import lib.core.share.ShareCallback;

/**
 * Offers a note for sharing through the system share sheet: the note's title and its app link
 * (xhsdiscover://item/<id>). The callback hears the sheet show; the system does not report the
 * chosen channel, so a sheet that opened counts as a success of SHARE_TYPE_SYSTEM.
 */
public final class ShareDialogHelper {
    public static final int SHARE_TYPE_SYSTEM = 0;
    public static final int FAIL_NO_NOTE = 1;

    private ShareDialogHelper() {
    }

    public static void showShareDialog(Activity activity, NoteItemBean note, ShareCallback callback) {
        if (note == null) {
            // No show or dismiss is sent on this path, so the callback hears only the failure.
            callback.onFail(FAIL_NO_NOTE, SHARE_TYPE_SYSTEM);
            return;
        }
        String link = "xhsdiscover://item/" + note.getId();
        String title = note.title;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Example: the title "Trip" sends "Trip", a space, then the link; a null or empty title
        // sends the link alone.
        send.putExtra(Intent.EXTRA_TEXT, title != null && title.length() > 0 ? title + " " + link : link);
        callback.onShareViewShow();
        // A null chooser title lets the system use its default heading.
        activity.startActivity(Intent.createChooser(send, null));
        callback.onSuccess(SHARE_TYPE_SYSTEM);
        callback.onShareViewDismiss();
    }
}

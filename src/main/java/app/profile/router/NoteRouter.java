/*
 * Static helper that opens the note composer with its guide from the profile tab, through
 * HomeUtils.startPostNote2.
 */
package app.profile.router;

import android.content.Context;

import app.image.util.HomeUtils;

/**
 * Opens note pages from the profile tab.
 */
public final class NoteRouter {
    private NoteRouter() {
    }

    /**
     * The note composer with its guide, opened from the profile tab (3).
     */
    public static void openNoteGuide(Context context) {
        HomeUtils.startPostNote2(context, 3, true);
    }
}

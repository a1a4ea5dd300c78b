/*
 * Setters that fill NoteCardController2's activity, album repository and select subject; the
 * controller's click handlers read these fields without null checks, so they must be set before
 * clicks arrive.
 */
package app.album.note.controller;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import album.notes.model.AlbumNotesModel;

import kotlin.Unit;

public final class NoteCardControllerInjector {
    public static void injectActivity(NoteCardController2 instance, XhsActivity xhsActivity) {
        instance.activity = xhsActivity;
    }

    public static void injectAlbumRepository(NoteCardController2 instance, AlbumNotesModel albumRepository) {
        instance.albumRepository = albumRepository;
    }

    public static void injectSelect(NoteCardController2 instance, io.reactivex.subjects.PublishSubject<Unit> subject) {
        instance.select = subject;
    }
}

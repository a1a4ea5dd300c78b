/*
 * Field setters that DaggerNoteItemComponent uses to copy the activity, repo and select subject
 * onto a NoteItemController; each one only assigns the public field, and the caller does the null
 * checks.
 */
package xhs.album.note.itembinder.controller;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.album.collections.notes.CollectionsNoteStore;

import kotlin.Unit;

public final class NoteItemMembersInjector {

  public static void injectRepo(NoteItemController instance, CollectionsNoteStore repo) {
    instance.repo = repo;
  }

  public static void injectActivity(NoteItemController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectSelectSubject(NoteItemController instance, io.reactivex.subjects.PublishSubject<Unit> selectSubject) {
    instance.selectSubject = selectSubject;
  }
}

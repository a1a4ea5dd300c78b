/*
 * Static setters that DaggerCollectionsComponent calls to fill AlbumCollectionsController's fields
 * before onAttach runs. Each one writes a single field, so the non-null guarantee comes from the
 * providers' checkNotNull, and the controller's getters throw if a field is read before its setter
 * ran.
 */
package app.album.collections;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.album.collections.notes.CollectionsNoteStore;

import kotlin.Unit;

public final class AlbumCollectionsInjector {
  public static void injectActivity(AlbumCollectionsController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(AlbumCollectionsController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTargetBoardId(AlbumCollectionsController instance,
      String targetBoardId) {
    instance.targetBoardId = targetBoardId;
  }

  public static void injectRepo(AlbumCollectionsController instance, CollectionsNoteStore repo) {
    instance.repo = repo;
  }

  public static void injectSelectSubject(AlbumCollectionsController instance,
      io.reactivex.subjects.PublishSubject<Unit> select) {
    instance.select = select;
  }
}

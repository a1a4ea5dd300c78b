/*
 * Static setters that each write one injected object straight into a field of
 * AlbumBoardController, called one after another by AlbumComponent2.injectMembers; each assigns
 * the value as given, with no null check.
 */
package album.collect;

import obtanor.adapter.BoardItemBinder;
import obtanor.adapter.EmptyNoteBinder;
import album.notes.model.AlbumNotesModel;
import album.movecollect.ObtaNorAdapter.BoardClickInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.MembersInjector;
import kotlin.Unit;

public final class AlbumControllerInjector {
  public static void injectActivity(AlbumBoardController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(AlbumBoardController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Takes the EmptyNoteBinder that injectMembers reads from injectorProvider and stores it as
   * albumEmptyNoteItemBinder.
   */
  public static void injectEventSubjectA(AlbumBoardController instance, EmptyNoteBinder albumEmptyNoteItemBinder) {
    instance.albumEmptyNoteItemBinder = albumEmptyNoteItemBinder;
  }

  /**
   * Takes the BoardItemBinder that injectMembers reads from presenterProvider and stores it as
   * albumHeaderView.
   */
  public static void injectPresenterB(AlbumBoardController instance, BoardItemBinder albumHeaderView) {
    instance.albumHeaderView = albumHeaderView;
  }

  public static void injectAlbumRepository(AlbumBoardController instance, AlbumNotesModel albumRepository) {
    instance.albumRepository = albumRepository;
  }

  /**
   * The subject given here is the same object that AlbumComponent2.moveEventSubject returns.
   */
  public static void injectEventSubjectB(AlbumBoardController instance,
      io.reactivex.subjects.PublishSubject<BoardClickInfo> moveEventSubject) {
    instance.moveEventSubject = moveEventSubject;
  }

  public static void injectDetailSubject(AlbumBoardController instance,
      io.reactivex.subjects.PublishSubject<Unit> selectSubject) {
    instance.selectSubject = selectSubject;
  }
}

/*
 * Drives the board page by wiring presenter events, the header binder's clicks and two subjects to
 * repository calls, then pushing each result into the multi-type adapter. Every repository
 * operation yields a pair of new item list and diff. apply observes that pair on the main thread,
 * dispatches it, then resyncs the presenter's load state and selection count. onAttach registers
 * the binders and sets up the list before anything loads. The managing flag is the controller's
 * only state; it is read by every notes load and changed only through setManaging.
 */
package album.collect;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.board.EditBoardActivity;

import java.util.List;

import album.movecollect.ObtaNorAdapter;
import album.notes.model.AlbumNotesModel;
import app.framework.BaseController;
import app.log.ErrorLogger;
import app.ui.ObservableExtKt;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import l.f0.u1.r0.b.albumdetail.BoardOwnershipKt;
import l.f0.u1.r0.b.albumdetail.ContentBean;
import obtanor.adapter.BoardItemBinder;
import obtanor.adapter.EmptyNoteBinder;

/**
 * The board page: the board's header and its notes in a two-column grid, pull to refresh and
 * paging, following the board or (on the owner's board) editing it and managing its notes:
 * selecting notes, removing them from the board or moving them to another board picked in the
 * move dialog. The board is named by the "album_id" extra, else by the last segment of the page
 * link.
 */
public final class AlbumBoardController extends BaseController<AlbumViewController, AlbumBoardController, MoveCollectPresenter> {
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    public EmptyNoteBinder albumEmptyNoteItemBinder;
    public BoardItemBinder albumHeaderView;
    public AlbumNotesModel albumRepository;
    /** The board picked in the move dialog. */
    public PublishSubject<ObtaNorAdapter.BoardClickInfo> moveEventSubject;
    /** Fires after a note's selection changed. */
    public PublishSubject<Unit> selectSubject;
    /**
     * Passed to every loadAlbumNotes call; it stays false on a board the user can't edit, because
     * setManaging returns early there.
     */
    private boolean managing;

    public final XhsActivity getActivity() {
        return activity;
    }

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public final AlbumNotesModel getAlbumRepository() {
        return albumRepository;
    }

    public final boolean isManaging() {
        return managing;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // The binders and the list must be in place before the first result arrives.
        adapter.register(AlbumDetail.class, albumHeaderView);
        adapter.register(ContentBean.class, albumEmptyNoteItemBinder);
        getPresenter().setupRecyclerView(adapter);
        getPresenter().initRefreshColors();
        bindEvents();
        // The board loads on each resume: as the page opens, and again on coming back from
        // another page, such as Edit after it saved the board.
        ObservableExtKt.subscribeWithCrash(activity.lifecycle(), this, event -> {
            // Only the lifecycle event that maps to case 1 reloads; every other event is ignored.
            switch (LifecycleSwitchMap.$SwitchMap$base$lifecycle$LifecycleEvent[event.ordinal()]) {
                case 1:
                    refresh();
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The board's id from the intent; null when it names none.
     */
    public final String boardIdFromIntent() {
        String id = activity.getIntent().getStringExtra("album_id");
        // Without the extra, a link such as /board/42 yields "42"; with neither a link nor the
        // extra the result is null, and refresh then loads nothing.
        if (id == null) {
            Uri link = activity.getIntent().getData();
            id = link != null ? link.getLastPathSegment() : null;
        }
        return id;
    }

    private String boardId() {
        // Prefers the id of the loaded board over the intent, so removals and moves name the board
        // on screen; before the first load it falls back to the intent.
        AlbumDetail detail = albumRepository.getAlbumDetail();
        return detail != null ? detail.getAlbumData().getId() : boardIdFromIntent();
    }

    private void bindEvents() {
        ObservableExtKt.subscribeWithCrash(getPresenter().pageEvents(), this, unit -> {
            activity.finish();
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(getPresenter().stateEvents(), this, unit -> {
            setManaging(!managing);
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(getPresenter().clickEvents(), this, unit -> {
            // Removal runs only when at least one note is selected; with none the click does
            // nothing.
            if (albumRepository.getSelectedNoteCount() > 0) {
                apply(albumRepository.unCollectNotes(boardId()));
            }
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(getPresenter().retryEvents(), this, unit -> {
            AlbumDetail detail = albumRepository.getAlbumDetail();
            if (detail != null && albumRepository.getSelectedNoteCount() > 0) {
                // The move dialog needs the loaded board and a non-empty selection; the board
                // picked there arrives on moveEventSubject.
                getLinker().showDialog(detail);
            }
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(moveEventSubject, this, picked -> {
            String target = picked.getDetail().getId();
            // Picking the current board again is skipped, so notes are never moved onto the board
            // they are already on.
            if (!target.equals(boardId())) {
                apply(albumRepository.moveNotes(boardId(), target));
            }
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(selectSubject, this, unit -> {
            getPresenter().setSelectedCount(albumRepository.getSelectedNoteCount());
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(albumHeaderView.getClickSubject(), this, click -> {
            onHeaderClick(click.type);
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(getPresenter().swipeRefreshEvents(), this, unit -> {
            refresh();
            return Unit.INSTANCE;
        });
        ObservableExtKt.subscribeWithCrash(
                getPresenter().observeLoadMore(10, () -> !albumRepository.getLoading().get()), this, unit -> {
                    AlbumDetail detail = albumRepository.getAlbumDetail();
                    if (detail != null) {
                        apply(albumRepository.loadAlbumNotes(false, managing, detail));
                    }
                    return Unit.INSTANCE;
                });
    }

    private void onHeaderClick(BoardItemBinder.ClickType type) {
        AlbumDetail detail = albumRepository.getAlbumDetail();
        if (detail == null) {
            return;
        }
        ObtaNorDetail board = detail.getAlbumData();
        // Any header click other than EDIT_ALBUM toggles following, based on the loaded board's
        // current followed state.
        if (type == BoardItemBinder.ClickType.EDIT_ALBUM) {
            EditBoardActivity.Companion.launchEdit(activity, board);
        } else if (board.isFollowed()) {
            apply(albumRepository.unfollowBoard(board.getId()));
        } else {
            apply(albumRepository.followBoard(board.getId()));
        }
    }

    /**
     * Manage mode is only for the owner's board; leaving it clears the selection count shown.
     */
    public final void setManaging(boolean manage) {
        AlbumDetail detail = albumRepository.getAlbumDetail();
        // With no board loaded yet, or one the user can't edit, the flag and the presenter stay
        // unchanged.
        if (detail == null || !isOwnBoard(detail)) {
            return;
        }
        managing = manage;
        getPresenter().updateLoadState(true, manage);
        // Leaving manage mode shows zero; entering it shows the repository's current count, e.g. 3
        // notes still selected shows 3.
        getPresenter().setSelectedCount(manage ? albumRepository.getSelectedNoteCount() : 0);
        apply(albumRepository.setManageMode(manage));
    }

    private static boolean isOwnBoard(AlbumDetail detail) {
        // Both the detail's edit flag and BoardOwnershipKt.isMyBoard must hold; if either is
        // false, manage mode is unavailable.
        return detail.isEdit() && BoardOwnershipKt.isMyBoard(detail.getAlbumData());
    }

    /**
     * Loads the board, then its first page of notes.
     */
    public final void refresh() {
        // Reads the intent, not boardId(), so the page reloads the board it was opened for.
        String id = boardIdFromIntent();
        if (id == null) {
            // With no id the spinner is stopped and nothing is requested.
            getPresenter().stopRefresh(true);
            return;
        }
        getPresenter().startRefresh(true);
        // The detail is shown as soon as it arrives. The first notes page then loads on the io
        // scheduler from the detail the repository now holds, so notes never load before their
        // board.
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> board = albumRepository.loadAlbumDetail(null, id)
                .doOnNext(update -> dispatch(update))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(update -> albumRepository.loadAlbumNotes(true, managing, albumRepository.getAlbumDetail()));
        // doFinally may run on the io thread, so stopping the spinner is posted to the main
        // thread; it runs on success, error and disposal alike.
        apply(board.doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> getPresenter().stopRefresh(true))));
        // Runs as soon as the load is started; apply sets the real load state once results arrive.
        getPresenter().updateLoadState(false, false);
    }

    private void apply(Observable<? extends Pair<? extends List<? extends Object>, DiffUtil.DiffResult>> update) {
        // AutoDispose ties the subscription to this controller, so a result that arrives after it
        // detaches is dropped. Errors are only logged, and the list keeps its old items.
        update.observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(pair -> {
                    dispatch(pair);
                    AlbumDetail detail = albumRepository.getAlbumDetail();
                    if (detail != null) {
                        // Recomputed after every result, because the detail, and with it
                        // ownership, may have changed.
                        getPresenter().updateLoadState(isOwnBoard(detail), managing);
                    }
                    getPresenter().setSelectedCount(albumRepository.getSelectedNoteCount());
                }, error -> ErrorLogger.INSTANCE.logError(error));
    }

    private void dispatch(Pair<? extends List<? extends Object>, DiffUtil.DiffResult> update) {
        // Items must be replaced before the diff is dispatched, so the adapter's contents match
        // the notifications it receives.
        adapter.setItems(update.getFirst());
        update.getSecond().dispatchUpdatesTo(adapter);
    }
}

/*
 * Handles clicks on note cards as selection changes. Once attached it subscribes to the
 * presenter's card, like and checkbox click streams; each click first runs a handler that looks
 * the item up by position in the adapter and, for an AlbumNoteItemBean, asks the repo to toggle
 * that note's selection, then emits Unit on the shared select subject. The repo's answer, a new
 * item list paired with a DiffUtil result, is applied to the adapter on the main thread.
 */
package xhs.album.note.itembinder.controller;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean;

import app.album.select.SelectItemDelegate.SelectClickInfo;
import app.album.collections.notes.CollectionsNoteStore;
import app.framework.BaseController;
import app.ui.ObservableExtKt;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardLikeItemComponent;

import java.util.List;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The controller to handle [onAttach] life cycle event and able
 * to access [NoteItemPresenter] for [NoteCardController]
 */
public final class NoteItemController extends
        BaseController<NoteItemPresenter, NoteItemController, NoteItemRouter> {

    public CollectionsNoteStore repo;

    public XhsActivity activity;

    /**
     * This controller only pushes Unit onto this subject, once after each handled click of any of
     * the three kinds.
     */
    public io.reactivex.subjects.PublishSubject<Unit> selectSubject;

    /**
     * The flag passed to the repo comes from the item's status: for example position 3 with status
     * 1 calls toggleNoteSelection(3, true), and any other status passes false. Items that are not
     * AlbumNoteItemBean are ignored.
     */
    public final void onSelectClick(SelectClickInfo it) {
        Object item = ((NoteItemPresenter)NoteItemController.this.getPresenter()).getAdapter().getItems().get(it.getPosition());
        AlbumNoteItemBean itemBean = (AlbumNoteItemBean)(item instanceof AlbumNoteItemBean ? item : null);
        if(itemBean != null) {
            Observable result;
            if(itemBean.getStatus() == 1) {
                result = repo.toggleNoteSelection(it.getPosition(), true);
            } else {
                result = repo.toggleNoteSelection(it.getPosition(), false);
            }

            // The result is observed on the main thread because dispatchUpdatesToRecyclerView
            // changes the adapter and notifies the RecyclerView.
            ObservableExtKt.subscribeWithCrash(
                result
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                NoteItemController.this,
                (Function1) pair -> {
                    dispatchUpdatesToRecyclerView((Pair) pair);
                    return Unit.INSTANCE;
                }
            );
        }
    }

    /**
     * Card taps lead to the same selection toggle as checkbox taps; the bean passed on is the one
     * found at that position in the adapter.
     */
    public final void onNoteClick(NoteCardItemComponent.ClickInfo it) {
        Object item = ((NoteItemPresenter)NoteItemController.this.getPresenter()).getAdapter().getItems().get(it.getPosition());
        NoteItemBean noteBean = (NoteItemBean)(item instanceof NoteItemBean ? item : null);

        if(noteBean != null && noteBean instanceof AlbumNoteItemBean) {
            onSelectClick(new SelectClickInfo(it.getPosition(), (AlbumNoteItemBean)noteBean));
        }
    }

    /**
     * Like taps are handled exactly like card taps: an album note at that position has its
     * selection toggled.
     */
    public final void onLikeOrUnLikeClick(NoteCardLikeItemComponent.ClickInfo it) {
        Object item = ((NoteItemPresenter)NoteItemController.this.getPresenter()).getAdapter().getItems().get(it.getPosition());
        NoteItemBean noteBean = (NoteItemBean)(item instanceof NoteItemBean ? item : null);

        if(noteBean != null && noteBean instanceof AlbumNoteItemBean) {
            onSelectClick(new SelectClickInfo(it.getPosition(), (AlbumNoteItemBean) noteBean));
        }
    }

    /**
     * The new list must be set on the adapter before the diff is dispatched, so the change
     * notifications the diff sends refer to items the adapter already holds.
     */
    public final void dispatchUpdatesToRecyclerView(
        Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {

        ((NoteItemPresenter)NoteItemController.this.getPresenter()).getAdapter().setItems(it.getFirst());
        it.getSecond().dispatchUpdatesTo((RecyclerView.Adapter)((NoteItemPresenter) NoteItemController.this.getPresenter()).getAdapter());
    }

    /**
     * Subscribes to the note, like and checkbox clicks once
     * [NoteItemController] is attached; each click also notifies the select subject.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);

        // doOnNext runs the click handler before the subscriber emits on the select subject, so
        // the toggle request is issued first; its list update comes back later on the main thread
        // and may land after the select signal.
        ObservableExtKt.subscribeWithCrash(((NoteItemPresenter)getPresenter())
            .clickObservable()
            .doOnNext(new ConsumerWrapper(it -> {
                onNoteClick((NoteCardItemComponent.ClickInfo) it);
                return Unit.INSTANCE;
            })),
            this, (Function1) it -> {
                selectSubject().onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            });

        ObservableExtKt.subscribeWithCrash(((NoteItemPresenter)getPresenter())
            .likeObservable()
            .doOnNext(new ConsumerWrapper(it -> {
                onLikeOrUnLikeClick((NoteCardLikeItemComponent.ClickInfo) it);
                return Unit.INSTANCE;
            })),
            this, (Function1) it -> {
                selectSubject().onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            });

        ObservableExtKt.subscribeWithCrash(((NoteItemPresenter)getPresenter())
            .selectObservable()
            .doOnNext(new ConsumerWrapper(it -> {
                onSelectClick((SelectClickInfo) it);
                return Unit.INSTANCE;
            })),
            this, (Function1) it -> {
                selectSubject().onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            });
    }

    public final io.reactivex.subjects.PublishSubject<Unit> selectSubject() {
        return this.selectSubject;
    }
}

/*
 * Drives the collections screen once injection has filled its adapter, repo, activity, select
 * subject and target board id. onAttach registers item binders, hands the adapter to the
 * presenter, wires paging, back clicks, add-button clicks and selection updates, then starts a
 * refreshing load. Each load result arrives as a list plus a DiffUtil result, is observed on the
 * main thread and applied while the staggered grid's scroll state is kept. The add button asks the
 * repo to move notes to the target board; on success a toast is shown and the activity finishes.
 * Load and move failures are only logged through ErrorLogger.
 */
package app.album.collections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.log.ErrorLogger;
import app.framework.BaseController;
import l.f0.u1.r0.b.albumdetail.ContentBean;
import l.f0.u1.r0.b.albumdetail.ObtaNorMarker;
import xhs.album.note.itembinder.NoteItemBinder;
import app.album.collections.notes.CollectionsNoteStore;
import obtanor.adapter.EmptyNoteBinder;
import app.ui.ObservableExtKt;
import app.notification.style.ToastUtils;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AlbumCollectionsController extends BaseController<CollectionsPresenter, AlbumCollectionsController, CollectionsRouter> {

    /**
     * Board that the add-button handler passes to repo.moveNotesToBoard; injected before onAttach.
     */
    public String targetBoardId;

    /**
     * Source of note pages, the loading flag and the selected count; every load and the move go
     * through it.
     */
    public CollectionsNoteStore repo;

    public MultiTypeAdapter adapter;

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * set the field; the other getters follow the same rule, and CollectionsRouter.onAttach reads
     * the adapter through this.
     */
    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return adapter;
    }

    public final String getTargetBoardId() {
        String str = this.targetBoardId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetBoardId");
        }
        return str;
    }

    public final CollectionsNoteStore getRepo() {
        CollectionsNoteStore collectionsNoteStore = this.repo;
        if (collectionsNoteStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repo");
        }
        return collectionsNoteStore;
    }

    public XhsActivity activity;

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return xhsActivity;
    }

    /**
     * Each emission makes the controller re-read repo's selected count and push it to the
     * presenter's label.
     */
    public io.reactivex.subjects.PublishSubject<Unit> select;

    @Override
    public void onAttach(Bundle bundle) {
        // Binders are registered and the adapter bound before the first load, so the items
        // delivered by refreshAlbums have binders and a RecyclerView to land in.
        super.onAttach(bundle);
        setupAdapter();
        bindPresenterEvents();
        refreshAlbums();
    }

    public final void setupAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // ObtaNorMarker items render with NoteItemBinder and ContentBean items with
        // EmptyNoteBinder; CollectionsRouter adds a third binder for NoteItemBean.
        multiTypeAdapter.register(ObtaNorMarker.class, new NoteItemBinder());
        multiTypeAdapter.register(ContentBean.class, new EmptyNoteBinder());
        ((CollectionsPresenter) getPresenter()).bindAdapter(multiTypeAdapter);
        // Mask 1 makes loadPage$default ignore the 0 and pass its default of 10 to
        // RecyclerPager.paginate together with CanLoadMore; every emission of the resulting stream
        // calls loadMore.
        ObservableExtKt.subscribeWithCrash(CollectionsPresenter.loadPage$default((CollectionsPresenter) getPresenter(), 0, new CanLoadMore(), 1, (Object) null), this, new LoadMoreFunction(this));
        io.reactivex.subjects.PublishSubject<Unit> cVar = this.select;
        if (cVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("select");
        }
        // Subscribed only after bindAdapter, so the label set to zero there is overwritten by real
        // counts from then on.
        ObservableExtKt.subscribeWithCrash(cVar, this, new SelectSubjectFunction());
    }

    public final void bindPresenterEvents() {
        // Back icon finishes the activity; the add button triggers the move to targetBoardId.
        ObservableExtKt.subscribeWithCrash(((CollectionsPresenter) getPresenter()).observeBackClicks(), this, new FinishOnClick());
        ObservableExtKt.subscribeWithCrash(((CollectionsPresenter) getPresenter()).addButtonClicks(), this, new RetryOnClick());
    }

    public final void refreshAlbums() {
        loadAlbums(true);
    }

    /**
     * z goes straight to repo.refreshNotes: true from refreshAlbums, false from loadMore. Results
     * are observed on the main thread because dispatchUpdatesToRecyclerView touches the adapter
     * and layout manager, and failures go to ErrorLogger without any message to the user.
     */
    public final void loadAlbums(boolean z) {
        Observable observeOn = getRepo().refreshNotes(z).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "repo.loadAlbumData(isRef…dSchedulers.mainThread())");
        ObservableExtKt.subscribeWithProvider(observeOn, this, new DispatchUpdatesFunction(this), new LoadErrorLogger(ErrorLogger.INSTANCE));
    }

    public final void loadMore() {
        loadAlbums(false);
    }

    // Applies the new items and diff while keeping the grid's scroll position.
    public final void dispatchUpdatesToRecyclerView(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
        Parcelable parcelable;
        // The layout state is saved before the items change and restored afterwards, so inserted
        // or changed rows do not shift the grid; if the layout manager is missing or not
        // staggered, nothing is saved or restored.
        StaggeredGridLayoutManager staggeredLayoutManager = ((CollectionsPresenter) getPresenter()).getStaggeredLayoutManager();
        if (staggeredLayoutManager != null) {
            parcelable = staggeredLayoutManager.onSaveInstanceState();
        } else {
            parcelable = null;
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // setItems must come before dispatchUpdatesTo so the adapter already reports the new list
        // when the diff's notifications ask for positions.
        multiTypeAdapter.setItems(pair.getFirst());
        DiffUtil.DiffResult second = pair.getSecond();
        MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        if (multiTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        second.dispatchUpdatesTo((RecyclerView.Adapter) multiTypeAdapter2);
        if (parcelable != null) {
            StaggeredGridLayoutManager staggeredLayoutManager2 = ((CollectionsPresenter) getPresenter()).getStaggeredLayoutManager();
            if (staggeredLayoutManager2 != null) {
                staggeredLayoutManager2.onRestoreInstanceState(parcelable);
            }
        }
    }

    /**
     * Back-icon handler: finishes the hosting activity with no confirmation.
     */
    final class FinishOnClick extends Lambda implements Function1 {
        FinishOnClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            Intrinsics.checkParameterIsNotNull(unit, "it");
            ((AppCompatActivity) AlbumCollectionsController.this.getActivity()).finish();
        }
    }

    /**
     * Add-button handler: starts the move of notes to targetBoardId; success goes to
     * ShowErrorAndFinish, and a failure is only logged, leaving the screen open.
     */
    final class RetryOnClick extends Lambda implements Function1 {
        RetryOnClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            Intrinsics.checkParameterIsNotNull(unit, "it");
            ObservableExtKt.subscribeWithProvider(AlbumCollectionsController.this.getRepo().moveNotesToBoard(AlbumCollectionsController.this.getTargetBoardId()), AlbumCollectionsController.this, new ShowErrorAndFinish(), new ChainErrorLogger(ErrorLogger.INSTANCE));
        }

        /**
         * Runs after a successful move: shows a toast from a string resource, then finishes the
         * activity; the pair it receives is not read beyond the null check.
         */
        final class ShowErrorAndFinish extends Lambda implements Function1 {
            ShowErrorAndFinish() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Pair) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                Intrinsics.checkParameterIsNotNull(pair, "it");
                ToastUtils.show(((AppCompatActivity) AlbumCollectionsController.this.getActivity()).getResources().getString(2131822608));
                ((AppCompatActivity) AlbumCollectionsController.this.getActivity()).finish();
            }
        }
    }

    /**
     * Function reference to the controller's loadMore, called on each paging emission; getName,
     * getOwner and getSignature only describe that target.
     */
    final class LoadMoreFunction extends FunctionReference implements Function0 {
        LoadMoreFunction(AlbumCollectionsController albumCollectionsController) {
            super(0, albumCollectionsController);
        }

        @Override
        public final String getName() {
            return "loadMore";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AlbumCollectionsController.class);
        }

        @Override
        public final String getSignature() {
            return "loadMore()V";
        }

        @Override
        public Object invoke() {
            callLoadMore();
            return Unit.INSTANCE;
        }

        public final void callLoadMore() {
            ((AlbumCollectionsController) this.receiver).loadMore();
        }
    }

    // Paging is allowed only while no load is running.
    final class CanLoadMore extends Lambda implements Function0 {
        CanLoadMore() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Boolean.valueOf(canLoadMore());
        }

        /**
         * Reads repo's loading flag at call time, so each paging check sees the load currently in
         * flight rather than a value captured at subscribe time.
         */
        public final boolean canLoadMore() {
            return !AlbumCollectionsController.this.getRepo().getLoading().get();
        }
    }

    /**
     * Handler for the select subject: passes repo's current selected count to the presenter, which
     * rewrites the label and the add button state.
     */
    final class SelectSubjectFunction extends Lambda implements Function1 {
        SelectSubjectFunction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            ((CollectionsPresenter) AlbumCollectionsController.this.getPresenter()).updateSelectedCount(AlbumCollectionsController.this.getRepo().getSelectedCount());
        }
    }

    /**
     * Function reference that forwards each load result to the receiver controller's
     * dispatchUpdatesToRecyclerView after a null check.
     */
    final class DispatchUpdatesFunction extends FunctionReference implements Function1 {
        DispatchUpdatesFunction(AlbumCollectionsController albumCollectionsController) {
            super(1, albumCollectionsController);
        }

        @Override
        public final String getName() {
            return "dispatchUpdatesToRecyclerView";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AlbumCollectionsController.class);
        }

        @Override
        public final String getSignature() {
            return "dispatchUpdatesToRecyclerView(Lkotlin/Pair;)V";
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Pair) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
            Intrinsics.checkParameterIsNotNull(pair, "p1");
            ((AlbumCollectionsController) this.receiver).dispatchUpdatesToRecyclerView(pair);
        }
    }
}

/*
 * Runs a paged user list screen. On attach it wires the header's left icon to finish the activity,
 * binds the swipe-to-refresh and load-more streams, and loads the first page. Each load asks the
 * repository for a new item list plus a DiffUtil result, and applyDiff hands both to the adapter.
 * The volatile loading flag is shared by refresh and tryToLoadMoreData so that only one request
 * runs at a time. It is set before subscribing and cleared on success, on error and in doFinally.
 * The activity, adapter and repository fields must be injected before onAttach, or their accessors
 * throw UninitializedPropertyAccessException.
 */
package app.blacklist;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.R;

import java.util.List;

import app.framework.BaseController;
import app.log.ErrorLogger;
import app.widgets.recycler.RecyclerPager;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.ObservableExtKt;

public final class BlackListController extends BaseController<BlackListPresenter, BlackListController, BlackListRouter> {
    /**
     * Set by ControllerMembersInjector, like adapter and repository below; every read path here
     * checks for null and throws UninitializedPropertyAccessException naming the field.
     */
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    /**
     * Read by NotLoading to gate load-more events and checked by both loaders; volatile so a write
     * in one callback is visible to reads on any thread.
     */
    public volatile boolean loading;
    public BlackListRepository repository;

    /**
     * Sets the new list before dispatching the diff, because the diff's notifications describe the
     * change from the previous list to pair.getFirst() and the adapter must already hold those
     * items when it receives them.
     */
    public final void applyDiff(final Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.setItems(pair.getFirst());
            DiffUtil.DiffResult second = pair.getSecond();
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            if (multiTypeAdapter2 != null) {
                second.dispatchUpdatesTo(multiTypeAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                // Not reached: the call above always throws, and this statement only marks the
                // branch as ending.
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Appends the next page. It returns at once while loading is set; otherwise it sets the flag,
     * shows the loading footer through showLoading, then subscribes to tryToLoadMore. On success
     * the returned list replaces the footer with the new users; on error hideLoading removes the
     * footer. The unit argument is ignored and only lets the method act as the load-more stream's
     * consumer.
     */
    public final void tryToLoadMoreData(Unit unit) {
        if (!this.loading) {
            this.loading = true;
            BlackListRepository blackListRepository = this.repository;
            if (blackListRepository != null) {
                applyDiff(blackListRepository.showLoading());
                BlackListRepository blackListRepository2 = this.repository;
                if (blackListRepository2 != null) {
                    // doOnSubscribe re-asserts the flag and doFinally clears it on completion,
                    // error or disposal, so a request disposed with the controller's lifecycle
                    // still releases the guard.
                    Observable<Pair<List<Object>, DiffUtil.DiffResult>> observable = blackListRepository2.tryToLoadMore().doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public final void accept(Disposable disposable) {
                            BlackListController.this.loading = true;
                        }
                    }).doFinally(new Action() {
                        @Override
                        public final void run() {
                            BlackListController.this.loading = false;
                        }
                    });
                    // AutoDispose ends the subscription when this controller's scope ends, so
                    // these callbacks do not run on a detached screen.
                    ObservableSubscribeProxy<Pair<List<Object>, DiffUtil.DiffResult>> observableRxAs = ((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)));
                    observableRxAs.subscribe(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
                        @Override
                        public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                            BlackListController.this.applyDiff(pair);
                            BlackListController.this.loading = false;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            BlackListController blackListController = BlackListController.this;
                            // The footer is dropped without adding users. lastRid only advances in
                            // the success path, so the next load-more event asks for the same page
                            // again.
                            blackListController.applyDiff(blackListController.getRepository().hideLoading());
                            BlackListController.this.loading = false;
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
    }

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Streams are bound before refresh, so bindLoadMore has already attached the adapter to the
     * RecyclerView when the first page's diff arrives.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The header's left icon click finishes the hosting activity through FinishOnClick.
        ObservableExtKt.subscribeWithCrash(((ObservableSubscribeProxy) getPresenter().leftIconClicks().as(AutoDispose.autoDisposable(this))), new FinishOnClick());
        bindRefresh();
        bindLoadMore();
        refresh();
    }

    /**
     * Attaches the adapter and layout through the presenter, then subscribes to RecyclerPager
     * load-more events gated by NotLoading, so events only pass while no request runs. Each event
     * calls tryToLoadMoreData through LoadMoreFunction, and stream errors go to
     * ErrorLogger.logError.
     */
    public final void bindLoadMore() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            getPresenter().bindAdapter(multiTypeAdapter);
            Observable<Unit> loadMoreEvents = RecyclerPager.loadMoreEvents$default(getPresenter().getRecyclerView(), 0, new NotLoading(), 1, null);
            ((ObservableSubscribeProxy) loadMoreEvents.as(AutoDispose.autoDisposable(this))).subscribe(new FunctionConsumer(new LoadMoreFunction(this)), new FunctionConsumer(new ErrorLogFunction(ErrorLogger.INSTANCE)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final BlackListRepository getRepository() {
        BlackListRepository blackListRepository = this.repository;
        if (blackListRepository != null) {
            return blackListRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }

    /**
     * Tints the spinner with R.color.xhsTheme_colorRed_1 from the activity's resources, then maps
     * each swipe to ReloadOnRefresh. Needs the activity injected first.
     */
    public final void bindRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = getPresenter().getSwipeRefreshLayout();
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            swipeRefreshLayout.setColorSchemeColors(xhsActivity.getResources().getColor(R.color.xhsTheme_colorRed_1));
            // Every swipe calls refresh, which only stops the spinner while a request is in flight.
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) RxSwipeRefreshLayout.refreshes(swipeRefreshLayout).as(AutoDispose.autoDisposable(this)), new ReloadOnRefresh());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Reloads the first page. While any request, including a page load, is running it only stops
     * the spinner.
     */
    public final void refresh() {
        if (!this.loading) {
            this.loading = true;
            // The spinner is shown explicitly so that the refresh called from onAttach also
            // displays it, not only swipes.
            getPresenter().setRefreshing(true);
            BlackListRepository blackListRepository = this.repository;
            if (blackListRepository != null) {
                // refreshBlackList resets the repository's cursor, so a completed refresh replaces
                // every item and restarts paging from the first page.
                Observable<Pair<List<Object>, DiffUtil.DiffResult>> observable = blackListRepository.refreshBlackList().doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        BlackListController.this.loading = true;
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        BlackListController.this.loading = false;
                    }
                });
                ObservableSubscribeProxy<Pair<List<Object>, DiffUtil.DiffResult>> observableRxAs = ((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)));
                observableRxAs.subscribe(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
                    @Override
                    public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                        // The spinner stops before the diff is applied. On error, the handler
                        // below stops the spinner and leaves the current items untouched.
                        BlackListController.this.getPresenter().setRefreshing(false);
                        BlackListController.this.applyDiff(pair);
                        BlackListController.this.loading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        BlackListController.this.getPresenter().setRefreshing(false);
                        BlackListController.this.loading = false;
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        } else {
            getPresenter().setRefreshing(false);
        }
    }

    /**
     * Inner rather than static so it can reach the enclosing controller's getActivity. The Object
     * overload adapts the untyped Function1 call to the typed one.
     */
    public final class FinishOnClick extends Lambda implements Function1 {
        public FinishOnClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            getActivity().finish();
        }
    }

    /**
     * Gate for the load-more stream. It reads the shared loading field on every call rather than
     * capturing a value, so it follows the flag as requests start and end.
     */
    public final class NotLoading extends Lambda implements Function0 {
        public NotLoading() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            return Boolean.valueOf(isNotLoading());
        }

        public final boolean isNotLoading() {
            return !loading;
        }
    }

    /**
     * Static function reference bound to one controller through receiver. Name, owner and
     * signature describe tryToLoadMoreData for Kotlin reflection, and invoke forwards the event to
     * that method.
     */
    public static final class LoadMoreFunction extends FunctionReference implements Function1 {
        public LoadMoreFunction(BlackListController blackListController) {
            super(1, blackListController);
        }

        @Override
        public final String getName() {
            return "tryToLoadMoreData";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(BlackListController.class);
        }

        @Override
        public final String getSignature() {
            return "tryToLoadMoreData(Lkotlin/Unit;)V";
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            ((BlackListController) this.receiver).tryToLoadMoreData(unit);
        }
    }

    /**
     * Runs on each swipe event, ignores the payload and delegates to refresh, whose loading check
     * decides whether a request starts.
     */
    public final class ReloadOnRefresh extends Lambda implements Function1 {
        public ReloadOnRefresh() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            refresh();
        }
    }
}

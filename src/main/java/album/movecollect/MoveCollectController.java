/*
 * Drives a dialog that lists boards loaded from AlbumNotesModel. On attach it registers the item
 * binder with one MultiTypeAdapter, gives that adapter to the presenter, wires the view's events
 * and requests the first page; the presenter's load-more stream triggers later pages. Each load
 * emits a pair of items and a DiffResult, which is applied to the adapter on the main thread. A
 * board click is republished on moveEventSubject and then closes the dialog; close and add-board
 * clicks also dismiss it. AutoDispose ties every subscription to this controller's lifecycle.
 */
package album.movecollect;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil.DiffResult;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.base.MatrixDialog;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.board.EditBoardActivity;

import album.notes.model.AlbumNotesModel;
import app.framework.BaseController;
import app.log.ErrorLogger;
import app.ui.ObservableExtKt;
import app.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

public final class MoveCollectController extends BaseController<MoveCollectPresenter, MoveCollectController, MoveCollectRouter> {

    @Inject public ObtaNorDetail obtaNorDetail;

    /**
     * Supplies board pages through loadObtanor(initial), and its loading flag decides whether a
     * load-more event may fire.
     */
    @Inject public AlbumNotesModel albumRepository;

    @Inject public XhsActivity activity;

    @Inject public MatrixDialog dialog;

    /**
     * Board clicks are republished here for other listeners; this controller only calls onNext on
     * it.
     */
    @Inject public io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo> moveEventSubject;

    /**
     * Created in the constructor, registered for ObtaNorDetail items in setupAdapter, and its
     * click stream is bound in bindEvents.
     */
    public final ObtaNorAdapter albumItemBinder;

    /**
     * The one adapter shown by the view; every load result replaces its whole item list.
     */
    public final MultiTypeAdapter adapter;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        // setupAdapter runs first so the adapter can bind ObtaNorDetail items and the view holds
        // it before any loaded list arrives; loadBoards(true) then requests the first page.
        super.onAttach(savedInstanceState);
        setupAdapter();
        bindEvents();
        loadBoards(true);
    }

    public final void setupAdapter() {
        adapter.register(ObtaNorDetail.class, albumItemBinder);
        getPresenter().setAdapter(adapter);
        // More boards are requested only while no load is running
        Function0<Boolean> function0 = new Function0<Boolean>() {
            public Boolean invoke() {
                return Boolean.valueOf(this.isLoadMoreAllowed());
            }

            // Reads the flag on every call, so the answer reflects the repository's current state
            // rather than its state at setup.
            public final boolean isLoadMoreAllowed() {
                return !MoveCollectController.this.getAlbumRepository().getLoading().get();
            }
        };
        ((ObservableSubscribeProxy) getPresenter().loadMore(function0).as(AutoDispose.autoDisposable(this))).subscribe(new Consumer<Unit>() {
            // Each load-more event fetches a following page with initial=false; errors on this
            // stream are only logged and do not close the dialog.
            public final void accept(Unit it) {
                MoveCollectController.this.loadBoards(false);
            }
        }, (Consumer) (new ConsumerWrapper((Function1)(new LogErrorReference(ErrorLogger.INSTANCE))))


        );
    }

    /**
     * Fetches one page: initial=true comes from onAttach and false from load-more. Results are
     * observed on the main thread because applying them changes the RecyclerView adapter;
     * BoardsUpdateAction applies each pair and LogErrorFunction logs failures.
     */
    public final void loadBoards(boolean initial) {
        AlbumNotesModel repository = this.albumRepository;
        // Fails with Kotlin's uninitialized-property exception if injection has not set the
        // repository.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumRepository");
        }

        Observable boards = repository.loadObtanor(initial).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(boards, "albumRepository.loadMyWi…dSchedulers.mainThread())");
        ((ObservableSubscribeProxy) boards.as(AutoDispose.autoDisposable(this))).subscribe((Consumer) (new ConsumerWrapper((Function1)(new MoveCollectController.BoardsUpdateAction(this)))), (Consumer) (new ConsumerWrapper((Function1)(new LogErrorFunction(ErrorLogger.INSTANCE)))));
    }

    public final void bindEvents() {
        // doAfterNext runs after the click has reached the subscriber, so AlbumClickAction
        // publishes it on moveEventSubject before the dialog is dismissed.
        Observable albumClicks = this.albumItemBinder.getClicks().doAfterNext((Consumer) (new Consumer<ObtaNorAdapter.BoardClickInfo>() {
            public final void accept(ObtaNorAdapter.BoardClickInfo it) {
                MoveCollectController.this.getDialog().dismiss();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(albumClicks, "albumItemBinder.albumCli…ialog.dismiss()\n        }");
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) albumClicks.as(AutoDispose.autoDisposable(this)), new AlbumClickAction());
        // Close clicks only dismiss the dialog; add-board clicks below first launch
        // EditBoardActivity from the host activity and then dismiss.
        ObservableSubscribeProxy dismissClicks = (ObservableSubscribeProxy) this.getPresenter().getDismissClicks().as(AutoDispose.autoDisposable(this));
        Function1 dismissAction = new Function1 () {
		public Object invoke(Object value) {
            this.invoke((Unit) value);
            return Unit.INSTANCE;
        }

            public final void invoke(@NotNull Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                MoveCollectController.this.getDialog().dismiss();
            }
        };
        ObservableExtKt.subscribeWithCrash(dismissClicks, dismissAction);
        ObservableSubscribeProxy editClicks = (ObservableSubscribeProxy) this.getPresenter().getEditClicks().as(AutoDispose.autoDisposable(this));
        Function1 editAction = new Function1 () {
		public Object invoke(Object value) {
            this.invoke((Unit) value);
            return Unit.INSTANCE;
        }

            public final void invoke(@NotNull Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                EditBoardActivity.Launcher companion = EditBoardActivity.Companion;
                companion.launch(MoveCollectController.this.getActivity());
                MoveCollectController.this.getDialog().dismiss();
            }
        };
        ObservableExtKt.subscribeWithCrash(editClicks, editAction);
    }

    public static final void callLoadBoards(MoveCollectController controller, boolean initial) {
        controller.loadBoards(initial);
    }

    /**
     * Static bridge for BoardsUpdateAction, which holds the controller only as an untyped receiver
     * and casts it back.
     */
    public static final void callDispatchUpdatesToRecyclerView(MoveCollectController controller, Pair update) {
        controller.dispatchUpdatesToRecyclerView(update);
    }

    /**
     * The pair's first element becomes the adapter's full list, and its DiffResult then tells the
     * RecyclerView which rows changed. The items are set first so the adapter already reports the
     * new contents when it is notified.
     */
    public final void dispatchUpdatesToRecyclerView(Pair<? extends List<? extends Object>, ? extends DiffResult> update) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        List items = (List)update.getFirst();
        multiTypeAdapter.setItems((List)items);
        DiffResult diffResult = (DiffResult)update.getSecond();
        RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter)this.adapter;
        diffResult.dispatchUpdatesTo(recyclerAdapter);
        // With more than four boards the list gets a fixed height
        if(adapter.getItems().size() > 4){
            // For example, 5 items apply the fixed height, while exactly 4 leave the panel height
            // untouched.
            MoveCollectPresenter presenter = getPresenter();
            XhsActivity currentActivity = this.activity;
            if (currentActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }
            // Converts 260 dp to pixels using the injected activity, which must be set by this
            // point.
            int height = ScreenUtils.dpToPxFromContext(currentActivity, 260.0F);
            presenter.setPanelHeight(height);
        }
    }

    /**
     * These getters throw the uninitialized-property exception naming the field instead of
     * returning null, so injection must finish before any event handler runs.
     */
    @NotNull
    public final XhsActivity getActivity() {
        XhsActivity currentActivity = this.activity;
        if (currentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        return currentActivity;
    }

    @NotNull
    public final MatrixDialog getDialog() {
        MatrixDialog currentDialog = this.dialog;
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        return currentDialog;
    }

    @NotNull
    public final AlbumNotesModel getAlbumRepository() {
        AlbumNotesModel repository = this.albumRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumRepository");
        }
        return repository;
    }

    @NotNull
    public final io.reactivex.subjects.PublishSubject<ObtaNorAdapter.BoardClickInfo> getMoveEventSubject() {
        io.reactivex.subjects.PublishSubject subject = this.moveEventSubject;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveEventSubject");
        }
        return subject;
    }

    /**
     * Arity-1 lambda subscribed in bindEvents; it forwards each clicked board's info to
     * moveEventSubject.
     */
    private final class AlbumClickAction extends Lambda implements Function1 {
        AlbumClickAction() {
            super(1);
        }

        public Object invoke(Object value) {
            this.invoke((ObtaNorAdapter.BoardClickInfo) value);
            return Unit.INSTANCE;
        }

        public final void invoke(ObtaNorAdapter.BoardClickInfo it) {
            MoveCollectController.this.getMoveEventSubject().onNext(it);
        }

    }
    /**
     * Bound reference to dispatchUpdatesToRecyclerView on the controller given to the constructor,
     * which is stored as the FunctionReference receiver. Its name, owner and signature describe
     * that target to Kotlin reflection, and invoke requires a non-null Pair.
     */
    private final class BoardsUpdateAction extends FunctionReference implements Function1 {

        public final void invoke(Pair p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            MoveCollectController.callDispatchUpdatesToRecyclerView( (MoveCollectController) this.receiver, p1);
        }

        @NotNull
        public final String getName() {
            return "dispatchUpdatesToRecyclerView";
        }

        @NotNull
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MoveCollectController.class);
        }

        @NotNull
        public final String getSignature() {
            return "dispatchUpdatesToRecyclerView(Lkotlin/Pair;)V";
        }

        public Object invoke(Object value) {
            this.invoke((Pair) value);
            return Unit.INSTANCE;
        }

        BoardsUpdateAction(MoveCollectController controller) {
            super(1, controller);
        }
    }


    /**
     * Creates the binder and adapter eagerly so both final fields exist before injection and
     * onAttach use them.
     */
    public MoveCollectController() {
        ObtaNorAdapter itemBinder = new ObtaNorAdapter();
        this.albumItemBinder = itemBinder;
        this.adapter = new MultiTypeAdapter(0, null, 3, null);
    }
}

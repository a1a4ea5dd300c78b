/*
 * Layer between the controller and MoveCollectDialogView. Each method forwards to the view, either
 * exposing its load-more, close and add-board events as Observables or passing in the adapter and
 * the list height.
 */
package album.movecollect;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.album.movedialog.MoveCollectDialogView;

import app.arch.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MoveCollectPresenter extends BasePresenter<MoveCollectDialogView> {


    /**
     * Passes the fixed value 6 and the caller's gate to the view's load-more stream; the
     * controller's gate returns false while a load is running.
     */
    public final Observable<Unit> loadMore(@NotNull Function0<Boolean> function) {
        Intrinsics.checkParameterIsNotNull(function, "function");
        return ((MoveCollectDialogView)this.getView()).loadMoreEvents(6, function);
    }

    /**
     * Each emission is an add-board click, for which the controller opens EditBoardActivity and
     * closes the dialog.
     */
    @NotNull
    public final Observable<Unit> getEditClicks() {
        return ((MoveCollectDialogView)this.getView()).addBoardClicks();
    }

    /**
     * The controller calls this only once the list holds more than four items.
     */
    public final void setPanelHeight(int height) {
        ((MoveCollectDialogView)this.getView()).setRecyclerHeight(height);
    }

    @NotNull
    public final Observable<Unit> getDismissClicks() {
        return ((MoveCollectDialogView)this.getView()).closeClicks();
    }

    public final void setAdapter( MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        ((MoveCollectDialogView)this.getView()).setAdapter(adapter);
    }

    /**
     * The view must be non-null; BasePresenter keeps it for getView, which every method here
     * depends on.
     */
    public MoveCollectPresenter(@NotNull MoveCollectDialogView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}

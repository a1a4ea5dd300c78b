/*
 * On attach, reads the mode and the board from the launching intent, has the presenter label and
 * fill the form, then maps the presenter's title, submit and delete click streams to finish, save
 * and delete. Save and delete both attach the loading child through the router before the network
 * call and handle the answer on the main thread. Every subscription goes through AutoDispose, tied
 * to this controller. boardDetail is the shared state: submit writes the form into it before
 * sending the update, and delete returns it as the result.
 */
package l.f0.u1.r0.editboard;

import android.content.Intent;
import android.os.Bundle;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;
import java.util.Map;

import app.framework.BaseController;
import app.net.service.ServiceLocator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the edit board screen. The activity's "action" extra is 0 to create a board and 1 to
 * edit the ObtaNorDetail passed as "data". Saving sends the form to the board service while a
 * loading dialog child is attached; the saved board goes back to the caller as the "data" result.
 */
public final class EditBoardController extends BaseController<EditBoardPresenter, EditBoardController, EditBoardRouter> {
    /**
     * Must be set before onAttach runs, because onAttach reads it through getActivity, which
     * throws if it is null.
     */
    public XhsActivity activity;
    /**
     * The board being edited; null while creating.
     */
    public ObtaNorDetail boardDetail;
    public int editType;

    public final XhsActivity getActivity() {
        XhsActivity current = this.activity;
        if (current == null) {
            // Throws UninitializedPropertyAccessException naming "activity", so a missing activity
            // fails here rather than as a null pointer later.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return current;
    }

    public static ObtaNorDetail getBoardDetail(EditBoardController controller) {
        return controller.boardDetail;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // A missing extra reads as 0, so the screen falls back to create mode.
        this.editType = intent.getIntExtra("action", 0);
        // Can be null both while creating and when the caller sent no board; submit and delete
        // each check for that.
        this.boardDetail = intent.getParcelableExtra("data");
        EditBoardPresenter presenter = getPresenter();
        // The title string depends on editType; the save label is the same in both modes.
        presenter.setActionBarLabels(getActivity().getString(this.editType == 0 ? R.string.edit_board_title_create : R.string.edit_board_title_edit),
                getActivity().getString(R.string.edit_board_save));
        presenter.bindBoard(this.editType, getActivity().getString(R.string.edit_board_default_name), this.boardDetail);

        // Tapping the title closes the screen without saving and without setting a result.
        subscribe(presenter.observeTitleClicks(), new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                getActivity().finish();
            }
        });
        subscribe(presenter.observeSubmitClicks(), new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                submit();
            }
        });
        subscribe(presenter.observeDeleteClicks(), new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                delete();
            }
        });
    }

    /**
     * An empty name stops here (the presenter shows the tip). A new board is created; an edited
     * board takes the form's values locally before the update is sent.
     */
    public final void submit() {
        EditBoardPresenter presenter = getPresenter();
        if (!presenter.validateTitle()) {
            return;
        }
        BoardFormData form = presenter.collectFormData();
        Map<String, Object> options = new HashMap<>();
        options.put("name", form.getName());
        options.put("desc", form.getDesc());
        // The service takes privacy as 1 for a private board and 0 otherwise.
        options.put("privacy", form.getPrivacy() ? 1 : 0);
        // Attached before subscribing so the loading child covers the whole request; both
        // consumers below are handed this controller.
        attachLoading();
        // Edit mode without a board also creates, since there is no id to update.
        if (this.editType == 0 || this.boardDetail == null) {
            subscribe(ServiceLocator.boardService().createBoard(options).observeOn(AndroidSchedulers.mainThread()),
                    new SaveSuccessConsumer<ObtaNorDetail>(this), new SaveErrorConsumer<Throwable>(this));
        } else {
            // The fields change before the server answers, so if the update fails, boardDetail
            // still holds the form's values.
            ObtaNorDetail detail = this.boardDetail;
            detail.name = form.getName();
            detail.desc = form.getDesc();
            detail.setPrivacy(form.getPrivacy() ? 1 : 0);
            // Only an update sends board_id; a create sends just name, desc and privacy.
            options.put("board_id", detail.getId());
            subscribe(ServiceLocator.boardService().updateBoard(options).observeOn(AndroidSchedulers.mainThread()),
                    new SubmitSuccessConsumer<ObtaNorDetail>(this), new SubmitErrorConsumer<Throwable>(this));
        }
    }

    /**
     * Deletes the edited board and returns it to the caller; does nothing while creating.
     */
    public final void delete() {
        // Captured so the success callback returns this board, the one sent for deletion, and
        // ignores the server's result.
        final ObtaNorDetail detail = this.boardDetail;
        if (detail == null) {
            return;
        }
        attachLoading();
        subscribe(ServiceLocator.boardService().deleteBoard(detail.getId()).observeOn(AndroidSchedulers.mainThread()),
                new Consumer<ObtaNorDetail>() {
                    @Override
                    public void accept(ObtaNorDetail result) {
                        // getLinker may return null, so the loading child is detached only when a
                        // router exists; attachLoading makes the same check.
                        EditBoardRouter router = getLinker();
                        if (router != null) {
                            router.detachBoardChild();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("data", detail);
                        // -1 is Activity.RESULT_OK; the caller receives the deleted board in the
                        // data extra.
                        getActivity().setResult(-1, intent);
                        getActivity().finish();
                    }
                }, new SubmitErrorConsumer<Throwable>(this));
    }

    private void attachLoading() {
        EditBoardRouter router = getLinker();
        if (router != null) {
            router.attachBoardChild();
        }
    }

    private <T> void subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        // AutoDispose ties the subscription to this controller's scope, so it is disposed with the
        // controller.
        ObservableSubscribeProxy<T> proxy = observable.as(AutoDispose.<T>autoDisposable(this));
        proxy.subscribe(onNext);
    }

    private <T> void subscribe(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        ObservableSubscribeProxy<T> proxy = observable.as(AutoDispose.<T>autoDisposable(this));
        proxy.subscribe(onNext, onError);
    }
}

/*
 * Success callback that removes the dialog child, records a save through BoardTracker and shows a
 * toast. It then finishes the activity with the received board under the "data" extra.
 */
package l.f0.u1.r0.editboard;

import android.content.Intent;

import com.lorvodex.entities.ObtaNorDetail;

import l.f0.e.c.BoardTracker;
import app.notification.style.ToastUtils;

import io.reactivex.functions.Consumer;

public final class SaveSuccessConsumer<T> implements Consumer<ObtaNorDetail> {
    public final EditBoardController controller;

    public SaveSuccessConsumer(EditBoardController editBoardController) {
        this.controller = editBoardController;
    }

    @Override
    public final void accept(ObtaNorDetail obtaNorDetail) {
        EditBoardRouter editBoardRouter = (EditBoardRouter) this.controller.getLinker();
        if (editBoardRouter != null) {
            editBoardRouter.detachBoardChild();
        }
        BoardTracker.trackSaveSuccess();
        ToastUtils.show(this.controller.getActivity().getString(2131825102));
        Intent intent = new Intent();
        intent.putExtra("data", obtaNorDetail);
        // -1 is Activity.RESULT_OK. The board is returned as received, whereas
        // SubmitSuccessConsumer first overwrites its privacy and index.
        this.controller.getActivity().setResult(-1, intent);
        this.controller.getActivity().finish();
    }
}

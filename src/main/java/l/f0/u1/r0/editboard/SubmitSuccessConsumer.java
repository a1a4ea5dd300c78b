/*
 * Success callback that removes the dialog child and records a submit through BoardTracker. It
 * copies privacy and index from the controller's local board onto the received board, logs it, and
 * finishes the activity with RESULT_OK and that board under "data".
 */
package l.f0.u1.r0.editboard;

import android.content.Intent;

import com.lorvodex.entities.ObtaNorDetail;

import l.f0.e.c.BoardTracker;
import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class SubmitSuccessConsumer<T> implements Consumer<ObtaNorDetail> {
    public final EditBoardController controller;

    public SubmitSuccessConsumer(EditBoardController editBoardController) {
        this.controller = editBoardController;
    }

    @Override
    public final void accept(ObtaNorDetail obtaNorDetail) {
        EditBoardRouter editBoardRouter = (EditBoardRouter) this.controller.getLinker();
        if (editBoardRouter != null) {
            editBoardRouter.detachBoardChild();
        }
        BoardTracker.trackSubmitSuccess();
        // privacy and index are kept from the local board, not from the server response
        ObtaNorDetail localDetail = EditBoardController.getBoardDetail(this.controller);
        // Without a local board both values fall back to 0. Example: a local privacy of 1 replaces
        // whatever privacy the response carried.
        obtaNorDetail.setPrivacy(localDetail != null ? localDetail.getPrivacy() : 0);
        // The log runs after privacy is overwritten but before index is, so it shows the local
        // privacy and the received index.
        AppLogger.logDebug("EditBoard", "from net:" + obtaNorDetail);
        ObtaNorDetail localDetail2 = EditBoardController.getBoardDetail(this.controller);
        obtaNorDetail.setIndex(localDetail2 != null ? localDetail2.getIndex() : 0);
        Intent intent = new Intent();
        intent.putExtra("data", obtaNorDetail);
        this.controller.getActivity().setResult(-1, intent);
        this.controller.getActivity().finish();
    }
}

/*
 * Error callback that removes the dialog child through the controller's EditBoardRouter. Nothing
 * happens when no router is linked, and the activity stays open.
 */
package l.f0.u1.r0.editboard;

import io.reactivex.functions.Consumer;

public final class SaveErrorConsumer<T> implements Consumer<Throwable> {
    public final EditBoardController controller;

    public SaveErrorConsumer(EditBoardController editBoardController) {
        this.controller = editBoardController;
    }

    @Override
    public final void accept(Throwable th) {
        EditBoardRouter editBoardRouter = (EditBoardRouter) this.controller.getLinker();
        if (editBoardRouter != null) {
            editBoardRouter.detachBoardChild();
        }
    }
}

package l.f0.u1.r0.editboard;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class EditBoardControllerInjector implements MembersInjector<EditBoardController> {
    /**
     * A plain field write. injectEditBoardController calls it after binding the presenter.
     */
    public static void injectActivity(EditBoardController editBoardController, XhsActivity xhsActivity) {
        editBoardController.activity = xhsActivity;
    }
}

/*
 * Sets EditBoardController's public activity field in one of two ways. EditBoardComponentImpl uses
 * the static injectActivity. injectMembers instead reads the activity from the Provider given at
 * construction, calling it on each injection.
 */
package l.f0.u1.r0.editboard;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditBoardControllerInjector implements MembersInjector<EditBoardController> {
    public final Provider<XhsActivity> activityProvider;

    public EditBoardControllerInjector(Provider<XhsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public void injectMembers(EditBoardController editBoardController) {
        injectActivity(editBoardController, this.activityProvider.get());
    }

    public static void injectActivity(EditBoardController editBoardController, XhsActivity xhsActivity) {
        editBoardController.activity = xhsActivity;
    }
}

/*
 * Factory that hands the edit-board module's XhsActivity to EditBoardComponentImpl, which wraps it
 * in DoubleCheck. get() calls the static provideActivity with the module kept from construction.
 */
package l.f0.u1.r0.editboard;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentActivityProvider implements Factory<XhsActivity> {
    public final EditBoardBuilder.EditBoardModule component;

    public ParentActivityProvider(EditBoardBuilder.EditBoardModule editBoardModule) {
        this.component = editBoardModule;
    }

    public static XhsActivity provideActivity(EditBoardBuilder.EditBoardModule editBoardModule) {
        XhsActivity activity = editBoardModule.activity();
        // A null activity from the module fails here with this message instead of reaching
        // EditBoardController.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static ParentActivityProvider create(EditBoardBuilder.EditBoardModule editBoardModule) {
        return new ParentActivityProvider(editBoardModule);
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.component);
    }
}

/*
 * Factory that asks an EditBoardModule for the board presenter. get() calls the static
 * providePresenter with the module kept from construction. EditBoardComponentImpl wraps this
 * factory in DoubleCheck, so the module is asked only once.
 */
package l.f0.u1.r0.editboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditBoardPresenterProvider implements Factory<EditBoardPresenter> {
    public final EditBoardBuilder.EditBoardModule component;

    public EditBoardPresenterProvider(EditBoardBuilder.EditBoardModule editBoardModule) {
        this.component = editBoardModule;
    }

    public static EditBoardPresenterProvider create(EditBoardBuilder.EditBoardModule editBoardModule) {
        return new EditBoardPresenterProvider(editBoardModule);
    }

    public static EditBoardPresenter providePresenter(EditBoardBuilder.EditBoardModule editBoardModule) {
        EditBoardPresenter presenter = editBoardModule.presenter();
        // A null presenter from the module fails here with this message.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public EditBoardPresenter get() {
        return providePresenter(this.component);
    }
}

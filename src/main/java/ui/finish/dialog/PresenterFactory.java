/*
 * Dagger factory that gets a Presenter from DialogModule.presenter() and produces a new one on
 * each get(). A null result throws NullPointerException with the message shown.
 * DaggerDialogComponent wraps it in DoubleCheck, so only one Presenter is made per component.
 */
package ui.finish.dialog;

import app.core.arch.mvp.base.Presenter;
import ui.finish.dialog.DialogBuilder.DialogModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<Presenter> {
    public final DialogModule module;

    public PresenterFactory(DialogModule module) {
        this.module = module;
    }

    public static PresenterFactory create(DialogModule module) {
        return new PresenterFactory(module);
    }

    public static Presenter providePresenter(DialogModule instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Presenter get() {
        return providePresenter(module);
    }
}

/*
 * Supplies the MoveCollectPresenter for injection by asking the router module for it and rejecting
 * null. get calls the static providePresenter every time, so the module is queried on each request
 * unless a wrapper such as DoubleCheck caches the first result.
 */
package album.movecollect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public final class PresenterFactory implements Factory<MoveCollectPresenter> {
    public final MoveCollectBuilder.MoveCollectRouter module;

    @NotNull
    public static final PresenterFactory create(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        return new PresenterFactory(module);
    }

    @NotNull
    public static final MoveCollectPresenter providePresenter(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        MoveCollectPresenter presenter = module.presenter();
        // A null presenter throws NullPointerException with this message.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (MoveCollectPresenter)presenter;
    }

    @NotNull
    @Override
    public MoveCollectPresenter get() {
        return providePresenter(this.module);
    }

    public PresenterFactory(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        this.module = module;
    }
}

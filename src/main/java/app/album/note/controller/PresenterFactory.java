/*
 * Dagger factory that gets a NoteCardPresenter from a NoteCardPresenterHolder module. get() asks
 * the module again each time, so caching is left to the DoubleCheck wrapper that
 * NoteCardComponentImpl puts around it.
 */
package app.album.note.controller;

import app.album.note.controller.NoteCardBuilder.NoteCardPresenterHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<NoteCardPresenter> {
    private final NoteCardPresenterHolder module;

    public static NoteCardPresenter providePresenter(NoteCardPresenterHolder instance) {
        NoteCardPresenter presenter = instance.presenter();
        // A null from presenter() throws NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static PresenterFactory create(NoteCardPresenterHolder module) {
        return new PresenterFactory(module);
    }

    @Override
    public NoteCardPresenter get() {
        return providePresenter(this.module);
    }

    public PresenterFactory(NoteCardPresenterHolder module) {
        this.module = module;
    }
}

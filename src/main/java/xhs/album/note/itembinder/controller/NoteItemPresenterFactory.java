/*
 * Dagger factory whose get calls the module's presenter method on every call; the component wraps
 * it in DoubleCheck so that call happens once.
 */
package xhs.album.note.itembinder.controller;

public final class NoteItemPresenterFactory implements dagger.internal.Factory<NoteItemPresenter> {
  public final NoteItemBuilder.NoteItemPresenterModule module;

  public NoteItemPresenterFactory(NoteItemBuilder.NoteItemPresenterModule module) {
    this.module = module;
  }

  @Override
  public NoteItemPresenter get() {
    return providePresenter(module);
  }

  public static NoteItemPresenterFactory create(NoteItemBuilder.NoteItemPresenterModule module) {
    return new NoteItemPresenterFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching the controller.
   */
  public static NoteItemPresenter providePresenter(NoteItemBuilder.NoteItemPresenterModule module) {
    NoteItemPresenter presenter = module.presenter();
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

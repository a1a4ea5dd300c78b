/*
 * Supplies the target board id string by calling the module's getTargetBoardId(); the component
 * caches it through DoubleCheck and injects it into the controller for the add-button move.
 */
package app.album.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CollectionsBuilder.CollectionsModule#getTargetBoardId()
 */
public final class BoardIdProvider implements Factory<String> {
  public final CollectionsBuilder.CollectionsModule module;

  public BoardIdProvider(CollectionsBuilder.CollectionsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBoardId(module);
  }

  public static BoardIdProvider create(CollectionsBuilder.CollectionsModule module) {
    return new BoardIdProvider(module);
  }

  /**
   * A null id from the module fails here instead of reaching repo.moveNotesToBoard.
   */
  public static String provideBoardId(CollectionsBuilder.CollectionsModule instance) {
    return Preconditions.checkNotNull(instance.getTargetBoardId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

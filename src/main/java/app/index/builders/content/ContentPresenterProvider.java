/*
 * Dagger factory for the top-bar presenter: get calls ContentModule.presenter, which builds a new
 * StoreTopBarController around the module's view, and rejects null.
 */
package app.index.builders.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentPresenterProvider implements Factory<StoreTopBarController> {
  public final ContentModule component;

  public ContentPresenterProvider(ContentModule component) {
    this.component = component;
  }

  public static ContentPresenterProvider create(ContentModule component) {
    return new ContentPresenterProvider(component);
  }

  public static StoreTopBarController providePresenter(ContentModule instance) {
    StoreTopBarController proxyResult = instance.presenter();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreTopBarController get() {
    // Each call builds another presenter; ContentComponentImpl's DoubleCheck wrapper is what keeps
    // a single one.
    return providePresenter(component);
  }
}

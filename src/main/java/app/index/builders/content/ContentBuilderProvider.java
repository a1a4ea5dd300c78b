/*
 * Dagger factory for IndexRouteHandler: get delegates to the static provideRouteHandler, which
 * asks ContentModule for a new handler and rejects null.
 */
package app.index.builders.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBuilderProvider implements Factory<IndexRouteHandler> {
  public final ContentModule component;

  public ContentBuilderProvider(ContentModule component) {
    this.component = component;
  }

  public static ContentBuilderProvider create(ContentModule component) {
    return new ContentBuilderProvider(component);
  }

  public static IndexRouteHandler provideRouteHandler(ContentModule instance) {
    IndexRouteHandler proxyResult = instance.provideRouteHandler();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexRouteHandler get() {
    // Nothing is cached here, so each call builds a fresh handler unless the caller wraps this
    // factory in DoubleCheck, as ContentComponentImpl does.
    return provideRouteHandler(component);
  }
}

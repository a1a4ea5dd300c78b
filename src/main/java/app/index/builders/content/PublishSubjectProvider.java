/*
 * Dagger factory for a PublishSubject of Unit: get calls ContentModule.providePublishSubject,
 * which creates a fresh subject on each call, and rejects null.
 */
package app.index.builders.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class PublishSubjectProvider implements Factory<PublishSubject<Unit>> {
  public final ContentModule component;

  public PublishSubjectProvider(ContentModule component) {
    this.component = component;
  }

  public static PublishSubjectProvider create(ContentModule component) {
    return new PublishSubjectProvider(component);
  }

  public static PublishSubject<Unit> providePublishSubject(ContentModule instance) {
    PublishSubject<Unit> proxyResult = instance.providePublishSubject();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Unit> get() {
    // ContentComponentImpl memoises this and exposes it through getPublishSubject; the store
    // dependencies take theirs from the interface default instead.
    return providePublishSubject(component);
  }
}

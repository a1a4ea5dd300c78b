/*
 * Dagger factory for a BehaviorSubject of Unit: get calls ContentModule.provideNoteSubject, which
 * creates a fresh empty subject per call, and rejects null.
 */
package app.index.builders.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;

public final class NoteSubjectProvider implements Factory<BehaviorSubject<Unit>> {
  public final ContentModule component;

  public NoteSubjectProvider(ContentModule component) {
    this.component = component;
  }

  public static NoteSubjectProvider create(ContentModule component) {
    return new NoteSubjectProvider(component);
  }

  public static BehaviorSubject<Unit> provideNoteSubject(ContentModule instance) {
    BehaviorSubject<Unit> proxyResult = instance.provideNoteSubject();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<Unit> get() {
    // Each call creates a separate subject, so callers that need to share one must hold a memoised
    // provider.
    return provideNoteSubject(component);
  }
}

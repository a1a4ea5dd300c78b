/*
 * Dagger factory that yields the bubble BehaviorSubject by calling
 * ContentModule.provideBubbleSubject each time get runs. ContentComponentImpl wraps it in
 * DoubleCheck, so one subject is shared per component.
 */
package app.index.builders.content;

import com.lorvodex.matrix.v2.store.entities.StoreBubble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class BubbleSubjectProvider implements Factory<BehaviorSubject<StoreBubble>> {
  public final ContentModule component;

  public BubbleSubjectProvider(ContentModule component) {
    this.component = component;
  }

  public static BubbleSubjectProvider create(ContentModule component) {
    return new BubbleSubjectProvider(component);
  }

  public static BehaviorSubject<StoreBubble> provideBubbleSubject(ContentModule instance) {
    BehaviorSubject<StoreBubble> proxyResult = instance.provideBubbleSubject();
    // If the module returns null, this throws NullPointerException with the given message, so null
    // never reaches consumers.
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<StoreBubble> get() {
    return provideBubbleSubject(component);
  }
}

/*
 * Each accepted value is passed to the wrapped Kotlin function, and the result is dropped after a
 * null check.
 */
package app.index.builders.content;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx consumer.
public final class FunctionConsumer implements Consumer {
  public final Function1 function;

  public FunctionConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object p) {
    Object result = this.function.invoke(p);
    // Unit-returning Kotlin functions pass this check; a null result throws IllegalStateException.
    Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
  }
}

/*
 * Rx consumer that writes any value, such as a request error, to the debug log as a string.
 */
package message.item.presenter;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class LogConsumer<T>
  implements Consumer<Object>
{
  public static final LogConsumer INSTANCE = new LogConsumer<>();
  
  @Override
  public final void accept(Object value)
  {
    AppLogger.logDebug("BaseMsgV2ItemPresenter", String.valueOf(value));
  }
}

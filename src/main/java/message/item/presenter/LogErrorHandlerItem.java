/*
 * Same behavior as LogErrorHandler, logging a Throwable as an error under the presenter's tag; it
 * handles failures of item like requests.
 */
package message.item.presenter;

import app.log.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogErrorHandlerItem
  extends Lambda<Unit>
  implements Function1<Throwable, Unit>
{
  public static final LogErrorHandlerItem INSTANCE = new LogErrorHandlerItem();
  
  public LogErrorHandlerItem()
  {
    super(1);
  }
  
  /**
   * Logs only; nothing is shown to the user and the item's liked flag stays unchanged.
   */
  public final void logError(Throwable error)
  {
    AppLogger.logErrorException("BaseMsgV2ItemPresenter", error);
  }
  
  @Override
  public Unit invoke(Throwable error)
  {
    logError(error);
    return Unit.INSTANCE;
  }
}

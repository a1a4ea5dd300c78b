/*
 * Kotlin one-argument function that logs a Throwable as an error under the presenter's tag and
 * returns Unit; it handles failures of item unlike requests.
 */
package message.item.presenter;

import app.log.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogErrorHandler
  extends Lambda<Unit>
  implements Function1<Throwable, Unit>
{
  public static final LogErrorHandler INSTANCE = new LogErrorHandler();
  
  public LogErrorHandler()
  {
    super(1);
  }
  
  /**
   * Passes the throwable to the app logger as is; nothing is rethrown or shown to the user.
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

/*
 * Error handler for deep link requests: it logs the throwable, shows the common request error
 * toast and cancels the TaskStarter when one was given.
 */
package app.deeplink;

import app.notification.style.ToastUtils;
import app.router.TaskStarter;
import app.log.AppLogger;
import com.lorvodex.xhs.R;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
   public final TaskStarter starter;

   public ErrorConsumer(TaskStarter starter) {
      this.starter = starter;
   }

   @Override
   public final void accept(Throwable throwable) {
      AppLogger.error(throwable);
      ToastUtils.show(R.string.request_error_common);
      TaskStarter pending = this.starter;
      if (pending != null) {
         pending.cancel();
      }

   }
}

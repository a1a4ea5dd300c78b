/*
 * Shares one Handler on the main looper, so posted runnables run on the UI thread; delays are
 * given in whole seconds.
 */
package guide.anim.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class MainHandler {
  public static final Handler HANDLER;

  private MainHandler() {
  }

  public static final void cancel(Runnable r) {
    Intrinsics.checkParameterIsNotNull(r, "r");
    // Removes every pending post of this same runnable instance.
    HANDLER.removeCallbacks(r);
  }

  public static final boolean postDelayed(Runnable r, int durationSeconds) {
    Intrinsics.checkParameterIsNotNull(r, "r");
    // Seconds become milliseconds, so 3 gives 3000; the result is true when the runnable was
    // queued.
    long delayMillis = TimeUnit.SECONDS.toMillis((long)durationSeconds);
    return HANDLER.postDelayed(r, delayMillis);
  }

  static {
    new MainHandler();
    HANDLER = new Handler(Looper.getMainLooper());
  }
}

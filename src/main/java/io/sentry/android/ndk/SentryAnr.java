/*
 * Connects native ANR detection to a Java monitor. init starts an AppNotRespondingMonitor, then
 * hands its sentinel buffer to native code. Each hang the monitor reports goes through handleAnr
 * to the details collector.
 */
package io.sentry.android.ndk;

import io.sentry.android.xingin.XYSentry;
import io.sentry.core.IHub;

import java.nio.ByteBuffer;

public final class SentryAnr {

  private native void installAnrDetection(@SuppressWarnings("NullableProblems") ByteBuffer sentinelBuffer);

  public final AnrDetailsCollector collector = new AnrDetailsCollector();

  public SentryAnr() {
  }

  private void handleAnr(Thread thread, IHub hub) {
    // Collection is skipped while XYSentry has no client, since the application context comes from
    // the client's configuration.
    if (XYSentry.getClient() != null) {
      collector.collectAnrErrorDetails$sentry_android_ndk_release(XYSentry.getClient().getConfig().getApplicationContext(), hub, thread);
    }
  }

   public void init(IHub hub) {
    AppNotRespondingMonitor monitor = new AppNotRespondingMonitor(thread -> {
      handleAnr(thread, hub);
    });
    monitor.start();
    installAnrDetection(monitor.getSentinelBuffer());
  }
}

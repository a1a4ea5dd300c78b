package app.image.tracking;

import android.net.Uri;

import app.net.trace.NetErrorMapper;
import app.net.trace.NetTraceReporter;
import app.device.ElapsedClock;

import io.sentry.core.Sentry;

/** loging fresco data request process.  */
public final class FrescoDataSubscriber<T> implements l.o.e.e<T> {

  /**
   * Set once at construction; every callback below writes into this same tracker.
   */
  public final FrescoRequestTracker tracker;

  public FrescoDataSubscriber(FrescoRequestTracker mFrescoTracker) {
    this.tracker = mFrescoTracker;
  }

  // records the decoded image's kind, size and sample size on the tracker
  public final void logImageResult(T result) {
    String info = "RESULT_IS_NULL";
    // A null result, or an l.o.d.h.a whose c() is null, falls through to the RESULT_IS_NULL
    // branch; any other non-null result returns early.
    if (result != null && (!(result instanceof l.o.d.h.a) || ((l.o.d.h.a) result).c() != null)) {
      if (result instanceof l.o.d.h.a) {
        Object value = ((l.o.d.h.a) result).c();
        if (value instanceof l.o.k.k.d) {
          tracker.setRequestSource("CloseableStaticBitmap");
          tracker.setSourceWidth(((l.o.k.k.d) value).getWidth());
          tracker.setSourceHeight(((l.o.k.k.d) value).getHeight());
          tracker.setSampleSize(((l.o.k.k.d) value).e());
        } else if (value instanceof l.o.k.k.a) {
          tracker.setRequestSource("CloseableAnimatedImage");
          tracker.setSourceWidth(((l.o.k.k.a) value).getWidth());
          tracker.setSourceHeight(((l.o.k.k.a) value).getHeight());
          tracker.setSampleSize(((l.o.k.k.a) value).e());
        }
      }

      // Reached for every non-null result, even one whose value matches neither type, in which
      // case the tracker's source, size and sample fields stay unset.
      return;
    }

    tracker.setRequestSource(info);
    NetLogger.INSTANCE.logInfo("FRESCO-ERROR", "Failed:\n Error: Image Result is null ");
  }

  @Override
  public void onCancellation(l.o.e.c<T> dataSource) {
    tracker.setRequestStatus(FrescoRequestTracker.RequestStatus.CANCELED);
  }

  @Override
  public void onFailure(l.o.e.c<T> dataSource) {
    tracker.setRequestStatus(FrescoRequestTracker.RequestStatus.FAILED);

    // The exception code and throwable are recorded only when the data source holds a cause.
    if (dataSource.c() != null) {
      tracker.setFailureExceptionCode(NetErrorMapper.instance.classifyThrowable(dataSource.c()));
      tracker.setFailureException(dataSource.c());
    }

    // Written before reportLinkTrace so the reported tracker carries it; trackerToMap emits this
    // value as fcplend.
    tracker.setRequestStartTime(ElapsedClock.INSTANCE.getElapsedRealtime());
    NetTraceReporter.INSTANCE.reportLinkTrace(tracker);

    Throwable failure = dataSource.c();
    NetLogger.INSTANCE.logError(
      "FRESCO-ERROR",
      "Failed:\n Error:" + (failure != null ? failure.getClass().getName() : null) + '\n' + "Info:" + tracker
    );

    if (dataSource.c() != null) {
      // Any exception from the url lookup or Sentry is swallowed so it cannot escape the failure
      // callback.
      try {
        l.o.k.r.c request = tracker.getImageRequest();
        Uri uri = request != null ? request.p() : null;
        Sentry.setExtra("url", String.valueOf(uri));
        Throwable cause = dataSource.c();
        if (cause != null) {
          Sentry.captureException(cause);
          NetLogger.INSTANCE.logInfo("FRESCO-INFO", "report to sentry.. ");
        }
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void onNewResult(l.o.e.c<T> dataSource) {
    // Results where a() is false leave the tracker untouched and are not reported.
    if (dataSource.a()) {
      tracker.setRequestStatus(FrescoRequestTracker.RequestStatus.SUCCESS);
      tracker.setRequestStartTime(ElapsedClock.INSTANCE.getElapsedRealtime());
      // Runs before reportLinkTrace so the image kind and size are part of the report.
      logImageResult(dataSource.e());
      NetTraceReporter.INSTANCE.reportLinkTrace(tracker);
    }
  }

  @Override
  public void onProgressUpdate(l.o.e.c<T> dataSource) {
  }
}

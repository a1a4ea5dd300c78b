/*
 * Records the outcome of one Fresco data source onto the FrescoRequestTracker given at
 * construction. Fresco drives it through onNewResult, onFailure or onCancellation. On success or
 * failure it sets the status and an elapsed-clock reading, adds image or error details, then
 * passes the tracker to NetTraceReporter.reportLinkTrace. Cancellation only sets the status and
 * reports nothing.
 */
package app.image.tracking;

import android.net.Uri;

import app.net.trace.NetErrorMapper;
import app.net.trace.NetTraceReporter;
import app.device.ElapsedClock;

import io.sentry.core.Sentry;

/** loging fresco data request process.  */
public final class FrescoDataSubscriber<T> implements com.facebook.datasource.DataSubscriber<T> {

  public final FrescoRequestTracker tracker;

  public FrescoDataSubscriber(FrescoRequestTracker tracker) {
    this.tracker = tracker;
  }

  // records the decoded image's kind, size and sample size on the tracker
  public final void logImageResult(T result) {
    String info = "RESULT_IS_NULL";
    // The outer test passes for any non-null result except a CloseableReference whose get() is
    // null, so only those two null cases reach RESULT_IS_NULL and the info log.
    if (result != null && (!(result instanceof com.facebook.common.references.CloseableReference) || ((com.facebook.common.references.CloseableReference) result).get() != null)) {
      if (result instanceof com.facebook.common.references.CloseableReference) {
        Object value = ((com.facebook.common.references.CloseableReference) result).get();
        if (value instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
          tracker.setRequestSource("CloseableStaticBitmap");
          tracker.setSourceWidth(((com.facebook.imagepipeline.image.CloseableStaticBitmap) value).getWidth());
          tracker.setSourceHeight(((com.facebook.imagepipeline.image.CloseableStaticBitmap) value).getHeight());
          tracker.setSampleSize(((com.facebook.imagepipeline.image.CloseableStaticBitmap) value).getSizeInBytes());
        } else if (value instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
          tracker.setRequestSource("CloseableAnimatedImage");
          tracker.setSourceWidth(((com.facebook.imagepipeline.image.CloseableAnimatedImage) value).getWidth());
          tracker.setSourceHeight(((com.facebook.imagepipeline.image.CloseableAnimatedImage) value).getHeight());
          tracker.setSampleSize(((com.facebook.imagepipeline.image.CloseableAnimatedImage) value).getSizeInBytes());
        }
      }

      // A non-null result that is not a CloseableReference, or one holding another image type,
      // returns here and leaves source, size and dimensions unset.
      return;
    }

    tracker.setRequestSource(info);
    NetLogger.INSTANCE.logInfo("FRESCO-ERROR", "Failed:\n Error: Image Result is null ");
  }

  @Override
  public void onCancellation(com.facebook.datasource.DataSource<T> dataSource) {
    tracker.setRequestStatus(FrescoRequestTracker.RequestStatus.CANCELED);
  }

  @Override
  public void onFailure(com.facebook.datasource.DataSource<T> dataSource) {
    tracker.setRequestStatus(FrescoRequestTracker.RequestStatus.FAILED);

    // The NetErrorMapper code and the throwable are stored only when a cause exists; trackerToMap
    // exports them as fexcode and fexname.
    if (dataSource.getFailureCause() != null) {
      tracker.setFailureExceptionCode(NetErrorMapper.instance.classifyThrowable(dataSource.getFailureCause()));
      tracker.setFailureException(dataSource.getFailureCause());
    }

    // The elapsed-realtime reading taken at completion goes through setRequestStartTime, and
    // trackerToMap emits it as fcplend.
    tracker.setRequestStartTime(ElapsedClock.INSTANCE.getElapsedRealtime());
    NetTraceReporter.INSTANCE.reportLinkTrace(tracker);

    Throwable failure = dataSource.getFailureCause();
    NetLogger.INSTANCE.logError(
      "FRESCO-ERROR",
      "Failed:\n Error:" + (failure != null ? failure.getClass().getName() : null) + '\n' + "Info:" + tracker
    );

    if (dataSource.getFailureCause() != null) {
      // Any exception raised while building or sending the Sentry event is caught and dropped, so
      // onFailure still returns normally.
      try {
        com.facebook.imagepipeline.request.ImageRequest request = tracker.getImageRequest();
        Uri uri = request != null ? request.getSourceUri() : null;
        // String.valueOf turns a missing request or URI into the text "null" instead of skipping
        // the extra.
        Sentry.setExtra("url", String.valueOf(uri));
        Throwable cause = dataSource.getFailureCause();
        if (cause != null) {
          Sentry.captureException(cause);
          NetLogger.INSTANCE.logInfo("FRESCO-INFO", "report to sentry.. ");
        }
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void onNewResult(com.facebook.datasource.DataSource<T> dataSource) {
    // Intermediate results are ignored. Only a finished data source is marked SUCCESS and
    // reported.
    if (dataSource.isFinished()) {
      tracker.setRequestStatus(FrescoRequestTracker.RequestStatus.SUCCESS);
      tracker.setRequestStartTime(ElapsedClock.INSTANCE.getElapsedRealtime());
      T result = dataSource.getResult();
      logImageResult(result);
      // logImageResult must read the reference before it is closed here. The tracker then keeps
      // only the copied numbers and the type label.
      if (result instanceof com.facebook.common.references.CloseableReference) ((com.facebook.common.references.CloseableReference) result).close();
      NetTraceReporter.INSTANCE.reportLinkTrace(tracker);
    }
  }

  @Override
  public void onProgressUpdate(com.facebook.datasource.DataSource<T> dataSource) {
  }
}

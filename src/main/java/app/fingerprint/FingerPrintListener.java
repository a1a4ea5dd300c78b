/*
 * Receives the progress of fingerprint runs; FingerPrint calls onPrepare, onStart, then
 * onCompleted or onFailed, each with the run's id.
 */
package app.fingerprint;

/** Told of each step of a fingerprint run (ids identify the run). */
public interface FingerPrintListener {

    void onPrepare();

    void onStart(long reportId);

    void onCompleted(long reportId);

    void onFailed(long reportId, Throwable error);

    void onReportStart(long reportId);

    void onReportSuccess(long reportId);

    void onReportFailed(long reportId, Throwable error);
}
